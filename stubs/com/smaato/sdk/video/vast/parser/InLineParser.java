// Stand-in for the Smaato ad SDK's VAST parser (com.smaato.sdk), which can't be had here: only the
// members the merged consumers call; no VAST is parsed here, so it does nothing.
package com.smaato.sdk.video.vast.parser;

import java.util.List;
import com.smaato.sdk.video.vast.model.InLine;

public final class InLineParser {
    public static void l(InLine.Builder builder, List errors, ParseResult result) {
    }

    public static void e(InLine.Builder builder, List errors, ParseResult result) {
    }

    public static void f(InLine.Builder builder, List errors, ParseResult result) {
    }

    public static void b(List items, List errors, ParseResult result) {
    }
}
