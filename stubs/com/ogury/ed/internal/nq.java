// Stand-in for an internal part of the Ogury ad SDK (com.ogury.ed.internal), which can't be had
// here. The app only passes it along.
package com.ogury.ed.internal;

public class nq {
}
