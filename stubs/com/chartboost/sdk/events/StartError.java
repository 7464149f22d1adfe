// Stand-in for an internal part of the Chartboost ad SDK (com.chartboost.sdk.events), which can't
// be had here. The app only passes it along.
package com.chartboost.sdk.events;

public class StartError {
}
