// Stand-in for the Smaato ad SDK's rich-media web view's helper class (com.smaato.sdk), which can't
// be had here: only the members the merged consumers call.
package com.smaato.sdk.richmedia.widget;

public class RichMediaWebView$c {
    public static int b;
}
