/*
 * Stand-in for the HyBid ad SDK's ad-information icon actions (the ad SDK can't be had here).
 */
package net.pubnative.lite.sdk.models;

public enum ContentInfoIconAction {
}
