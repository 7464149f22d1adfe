// Stand-in for the Smaato ad SDK's MRAID placement type (com.smaato.sdk), which can't be had here:
// only the members the merged consumers call; it shows and fetches no ad.
package com.smaato.sdk.richmedia.mraid.dataprovider;

public class PlacementType {
}
