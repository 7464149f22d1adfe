// Stand-in for the consent SDK's response (com.lansano.otpublishers.headless, a renamed package
// no artifact provides). The app only passes it along.
package com.lansano.otpublishers.headless.Public.Response;

public class OTResponse {
}
