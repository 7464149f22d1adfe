// Stand-in for an internal part of the Ogury ad SDK (com.ogury.ed.internal), which can't be had
// here; the app only passes it along. It holds only the members the app's merged runnables use.
package com.ogury.ed.internal;

public class nq {
}
