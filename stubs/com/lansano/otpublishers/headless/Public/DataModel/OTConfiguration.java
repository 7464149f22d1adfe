// Stand-in for the consent SDK (com.lansano.otpublishers.headless, a renamed package no artifact
// provides), which can't be had here: the app's settings for its screens, which the TV dialog only
// hands on.
package com.lansano.otpublishers.headless.Public.DataModel;

public class OTConfiguration {
}
