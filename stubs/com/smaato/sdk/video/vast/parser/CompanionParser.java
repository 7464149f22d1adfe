// Stand-in for the Smaato ad SDK's VAST companion parser (which can't be had here): the static that
// takes one parse result into the companion and error lists. No VAST is parsed here, so it keeps
// nothing.
package com.smaato.sdk.video.vast.parser;

import java.util.List;

public final class CompanionParser {
    private CompanionParser() {
    }

    public static void g(List<?> companions, List<?> errors, ParseResult<?> result) {
    }
}
