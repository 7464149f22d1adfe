// Stand-in for the consent SDK's callback (com.lansano.otpublishers.headless, a renamed package
// no artifact provides): told of a request that succeeded.
package com.lansano.otpublishers.headless.Public;

import com.lansano.otpublishers.headless.Public.Response.OTResponse;

public interface OTCallback {
    void onSuccess(OTResponse response);
}
