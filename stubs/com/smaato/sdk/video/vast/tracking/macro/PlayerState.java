// Stand-in for the Smaato ad SDK's player state for tracking macros (com.smaato.sdk), which can't
// be had here: only the members the merged consumers call.
package com.smaato.sdk.video.vast.tracking.macro;

public class PlayerState {
}
