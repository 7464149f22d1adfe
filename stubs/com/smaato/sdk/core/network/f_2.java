// Stand-in for the Smaato ad SDK's network call (com.smaato.sdk), which can't be had here. With
// no ad server there is nothing to fetch, so the call fails.
package com.smaato.sdk.core.network;

import java.io.IOException;

public class f_2 {
    public Response call() throws IOException {
        throw new IOException("no ad network here");
    }
}
