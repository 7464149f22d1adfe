// Stand-in for the consent SDK (com.lansano.otpublishers.headless, a renamed package no artifact
// provides), which can't be had here: the consent state of one SDK row.
package com.lansano.otpublishers.headless.UI.DataModels;

public enum g_2 {
}
