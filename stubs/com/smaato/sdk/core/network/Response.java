// Stand-in for the Smaato ad SDK's network response (com.smaato.sdk), which can't be had here:
// only close, which the app calls.
package com.smaato.sdk.core.network;

import java.io.Closeable;

public class Response implements Closeable {
    @Override
    public void close() {
    }
}
