// Stand-in for the Smaato ad SDK's one-of-two value (com.smaato.sdk), which can't be had here. The
// app only passes it along.
package com.smaato.sdk.core.util;

public class Either {
}
