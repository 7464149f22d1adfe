// Stand-in for the Smaato ad SDK's VAST parser (com.smaato.sdk), which can't be had here: only the
// members the merged consumers call; no VAST is parsed here, so it does nothing.
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

public class RegistryXmlParser {
    public static void d(String name, String value, Consumer consumer) {
    }
}
