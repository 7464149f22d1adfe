// Stand-in for the Smaato ad SDK's VAST parse error (com.smaato.sdk), which can't be had here: only
// the members the merged consumers call.
package com.smaato.sdk.video.vast.parser;

public class ParseError {
}
