// Stand-in for the consent SDK's UI event (com.lansano.otpublishers.headless, a renamed package
// no artifact provides): an event type code, built by the app's merged click listeners.
package com.lansano.otpublishers.headless.Internal.Event;

public class b {
    public final int type;

    public b(int type) {
        this.type = type;
    }

    public String b;
    public int c;
    public String d;
    public String e;
}
