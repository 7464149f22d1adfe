// Stand-in for a consent SDK list item (com.lansano.otpublishers.headless, a renamed package no
// artifact provides): the app's merged click listener reads only its value a.
package com.lansano.otpublishers.headless.UI.DataModels;

public class i_2 {
    public String a;
}
