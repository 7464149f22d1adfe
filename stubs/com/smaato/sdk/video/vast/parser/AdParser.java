// Stand-in for the Smaato ad SDK's VAST parser (com.smaato.sdk), which can't be had here: only the
// members the merged consumers call; no VAST is parsed here, so it does nothing.
package com.smaato.sdk.video.vast.parser;

public class AdParser {
    public static void b(ParseError error) {
    }
}
