// Stand-in for the Smaato ad SDK's VAST parse result (which can't be had here). No members are
// called on it.
package com.smaato.sdk.video.vast.parser;

public final class ParseResult<T> {
}
