/*
 * Carries what an SDK list screen reads: whether descriptions show, colour strings, labels and
 * styling objects.
 */
package com.lansano.otpublishers.headless.UI.DataModels

import com.lansano.otpublishers.headless.UI.UIProperty.a_2
import com.lansano.otpublishers.headless.UI.UIProperty.c
import com.lansano.otpublishers.headless.UI.UIProperty.x_2
import com.lansano.otpublishers.headless.UI.UIProperty.y_2

/**
 * Every colour field is nullable, and the title, description and allow-all text share type c.
 * Among the property objects, only otPCUIProperty may be null.
 */
data class SDKListData(
    val showSdkDescription: Boolean,

    val backButtonColor: String?,
    val backgroundColor: String?,
    val filterOnColor: String?,
    val filterOffColor: String?,
    val dividerColor: String?,
    val toggleThumbColorOn: String?,
    val toggleThumbColorOff: String?,
    val toggleTrackColor: String?,
    val consentLabel: String,
    val summaryTitle: c,
    val summaryDescription: c,
    val searchBarProperty: a_2,
    val allowAllToggleTextProperty: c,
    val otSdkListUIProperty: y_2,
    val otPCUIProperty: x_2?

)
