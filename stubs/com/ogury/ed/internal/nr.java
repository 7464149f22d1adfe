// Stand-in for an internal class of the Ogury ad SDK (com.ogury), which can't be had here. It holds only the members the app's
// merged listeners call.
package com.ogury.ed.internal;

public class nr {
}
