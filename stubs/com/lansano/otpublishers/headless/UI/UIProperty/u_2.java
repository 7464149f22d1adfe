// Stand-in for the consent SDK's banner properties (com.lansano.otpublishers.headless, a renamed
// package no artifact provides), which can't be had here: the link property l. It holds only the
// members the app's merged listeners call.
package com.lansano.otpublishers.headless.UI.UIProperty;

public class u_2 {
    public final Link l = new Link();

    /** A link: b is its address. */
    public static class Link {
        public String b;
    }
}
