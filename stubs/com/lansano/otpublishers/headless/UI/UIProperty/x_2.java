// Stand-in for the consent SDK (com.lansano.otpublishers.headless, a renamed package no artifact
// provides), which can't be had here: its preference centre properties, which the data models only hold.
package com.lansano.otpublishers.headless.UI.UIProperty;

public class x_2 {
}
