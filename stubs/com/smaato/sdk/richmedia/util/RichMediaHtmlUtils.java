// Stand-in for the Smaato ad SDK's rich-media HTML helper (com.smaato.sdk), which can't be had
// here: only the members the merged consumers call; it shows and fetches no ad.
package com.smaato.sdk.richmedia.util;

public class RichMediaHtmlUtils {
    public static void c(StringBuilder html, Boolean flag) {
    }
}
