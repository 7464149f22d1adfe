// Stand-in for the Smaato ad SDK's VAST parse result (com.smaato.sdk), which can't be had here.
// The app only passes it along.
package com.smaato.sdk.video.vast.parser;

public final class ParseResult<T> {
}
