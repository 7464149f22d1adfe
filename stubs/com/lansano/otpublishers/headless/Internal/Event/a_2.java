// Stand-in for the consent SDK's UI event listener type (com.lansano.otpublishers.headless, a
// renamed package no artifact provides): UI.Helper.g_2.s hands it each UI event.
package com.lansano.otpublishers.headless.Internal.Event;

public interface a_2 {

    void a(b event);
}
