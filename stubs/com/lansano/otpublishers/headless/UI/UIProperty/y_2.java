// Stand-in for the consent SDK (com.lansano.otpublishers.headless, a renamed package no artifact
// provides), which can't be had here: its SDK list properties, which the data models only hold.
package com.lansano.otpublishers.headless.UI.UIProperty;

public class y_2 {
}
