// Stand-in for the Smaato ad SDK's VAST build result (com.smaato.sdk), which can't be had here.
// The app only passes it along.
package com.smaato.sdk.video.vast.buildlight;

public final class VastResult<T> {
}
