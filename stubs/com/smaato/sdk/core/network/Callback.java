// Stand-in for the Smaato ad SDK's network callback (com.smaato.sdk), which can't be had here.
package com.smaato.sdk.core.network;

import java.io.IOException;

public interface Callback {
    void onResponse(f_2 call, Response response);

    void onFailure(f_2 call, IOException failure);
}
