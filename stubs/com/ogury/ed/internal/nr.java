// Stand-in for an internal class of the Ogury ad SDK (com.ogury), which can't be had here. The app
// only passes it along.
package com.ogury.ed.internal;

public class nr {
}
