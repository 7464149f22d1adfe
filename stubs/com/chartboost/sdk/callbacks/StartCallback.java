// Stand-in for the Chartboost ad SDK's start callback (com.chartboost), which can't be had here.
// The app only passes it along.
package com.chartboost.sdk.callbacks;

/**
 * Lacks Chartboost's onStartCompleted method.
 */
public interface StartCallback {
}
