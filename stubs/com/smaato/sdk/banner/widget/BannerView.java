// Stand-in for the Smaato ad SDK's banner view (com.smaato.sdk), which can't be had here. The app
// only passes it along.
package com.smaato.sdk.banner.widget;

public class BannerView {
}
