// Stand-in for the Smaato ad SDK's VAST linear parser (com.smaato.sdk), which can't be had here.
// It holds only the member scheduling.SwitchingTask calls; with no ads nothing is parsed, so it
// does nothing.
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.vast.model.Linear;

import java.util.List;

public final class LinearParser {
    public static void b(Linear.Builder builder, List errors, ParseResult result) {
    }

    public static void a(Linear.Builder builder, List errors, ParseResult result) {
    }

    public static void c(Linear.Builder builder, List errors, ParseResult result) {
    }

    public static void f(Linear.Builder builder, List errors, ParseResult result) {
    }
}
