// Stand-in for the Smaato ad SDK's VAST scenario (com.smaato.sdk), which can't be had here. The app
// only passes it along.
package com.smaato.sdk.video.vast.model;

public class VastScenario {
}
