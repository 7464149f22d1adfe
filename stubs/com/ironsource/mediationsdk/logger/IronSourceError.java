// Stand-in for the ironSource ad SDK's error (com.ironsource), which can't be had here. The app
// only passes it along.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
}
