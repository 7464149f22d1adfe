// Stand-in for a native ad's view visibility of the ironSource ad SDK (com.ironsource), which can't
// be had here. The app only passes it along.
package com.ironsource.sdk.data;

public class ViewVisibilityParams {
}
