// Stand-in for a consent SDK vendor list model (com.lansano.otpublishers.headless, a renamed
// package no artifact provides), which can't be had here. The app only passes it along.
package com.lansano.otpublishers.headless.UI.DataModels;

public class k_2 {
}
