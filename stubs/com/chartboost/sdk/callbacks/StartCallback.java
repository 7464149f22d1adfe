// Stand-in for the Chartboost ad SDK's start callback (com.chartboost), which can't be had here. It holds only the members the app's
// merged listeners call.
package com.chartboost.sdk.callbacks;

public interface StartCallback {
}
