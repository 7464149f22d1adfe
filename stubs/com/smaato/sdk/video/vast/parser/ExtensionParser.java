// Stand-in for the VAST extension parser of the Smaato ad SDK (com.smaato.sdk), which can't be
// had here; no VAST is parsed here, so it does nothing.
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.vast.model.Extension;

import java.util.List;

public final class ExtensionParser {
    public static void c(Extension.Builder builder, List<?> errors, ParseResult<?> result) {
    }
}
