// Stand-in for the consent SDK's UI event listener type (com.lansano.otpublishers.headless, a
// renamed package no artifact provides). The app's merged click listeners only hand it to
// UI.Helper.g_2.s; no members are called on it.
package com.lansano.otpublishers.headless.Internal.Event;

public interface a_2 {

    void a(b event);
}
