// Stand-in for the Smaato ad SDK's VAST media delivery (com.smaato.sdk), which can't be had here:
// only the members the merged consumers call.
package com.smaato.sdk.video.vast.model;

public class Delivery {
}
