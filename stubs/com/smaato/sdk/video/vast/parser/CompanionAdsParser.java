// Stand-in for the Smaato ad SDK's VAST companion-ads parser (com.smaato.sdk), which can't be had
// here. It holds only the member scheduling.SwitchingTask calls; with no ads nothing is parsed,
// so it does nothing.
package com.smaato.sdk.video.vast.parser;

import java.util.List;

public final class CompanionAdsParser {
    public static void b(List companions, List errors, ParseResult result) {
    }
}
