// Stand-in for the Smaato ad SDK's VAST tree builder (com.smaato.sdk), which can't be had here.
// It holds only the member scheduling.SwitchingTask calls; with no ads no tree is built, so it
// does nothing.
package com.smaato.sdk.video.vast.buildlight;

import com.smaato.sdk.video.fi.NonNullConsumer;

import java.util.Set;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.video.vast.parser.ParseResult;

public final class VastTreeBuilder {
    public static void a(Set errors, NonNullConsumer consumer, VastResult result) {
    }

    public static void b(VastTreeBuilder builder, NonNullConsumer consumer, Logger logger, ParseResult result) {
    }
}
