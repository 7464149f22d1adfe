// Stand-in for the Smaato ad SDK's VAST parser (com.smaato.sdk), which can't be had here: only the
// members the merged consumers call; no VAST is parsed here, so it does nothing.
package com.smaato.sdk.video.vast.parser;

import java.util.List;
import com.smaato.sdk.video.vast.model.Icon;

public final class IconParser {
    public static void g(Icon.Builder builder, List errors, ParseResult result) {
    }
}
