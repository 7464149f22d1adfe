// Stand-in for an internal part of the Chartboost ad SDK (com.chartboost.sdk.events), which can't
// be had here; the app only passes it along. It holds only the members the app's merged runnables
// use.
package com.chartboost.sdk.events;

public class StartError {
}
