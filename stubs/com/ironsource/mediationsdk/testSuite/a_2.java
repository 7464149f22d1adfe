// Stand-in for the test suite of the ironSource ad SDK (com.ironsource), which can't be had here.
// It holds only the members the app's merged runnables call; with no ads here it does nothing.
package com.ironsource.mediationsdk.testSuite;

public class a_2 {
    public static void b(a_2 suite) {
    }
}
