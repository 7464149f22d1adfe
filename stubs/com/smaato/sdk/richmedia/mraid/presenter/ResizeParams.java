// Stand-in for the Smaato ad SDK's MRAID resize parameters (com.smaato.sdk), which can't be had
// here: only the members the merged consumers call; it shows and fetches no ad.
package com.smaato.sdk.richmedia.mraid.presenter;

public class ResizeParams {
}
