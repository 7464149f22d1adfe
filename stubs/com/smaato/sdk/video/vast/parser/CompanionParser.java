// Stand-in for the Smaato ad SDK's VAST companion parser (which can't be had here): the statics
// that take one parse result into the companion and error lists and report a parse error. No VAST
// is parsed here, so they keep nothing.
package com.smaato.sdk.video.vast.parser;

import java.util.List;
import com.smaato.sdk.video.vast.model.Companion;

public final class CompanionParser {
    public static void c(Companion.Builder builder, List<?> errors, ParseResult<?> result) {
    }

    public static void g(List<?> companions, List<?> errors, ParseResult<?> result) {
    }

    public static void h(ParseError error) {
    }

    public static void e(Companion.Builder builder, List<?> errors, ParseResult<?> result) {
    }
}
