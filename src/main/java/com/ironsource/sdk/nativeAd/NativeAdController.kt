/*
 * Declares the contract for a native ad controller: a caller sets a listener, loads an ad for an
 * activity with JSON parameters, then shows it, forwards clicks and visibility changes, and
 * destroys it. Load results and show or click events come back through the listener callbacks.
 */
package com.ironsource.sdk.nativeAd

import android.app.Activity
import com.ironsource.sdk.data.ViewVisibilityParams
import org.json.JSONException
import org.json.JSONObject

internal interface NativeAdController {
    interface NativeAdListener {
        fun onAdLoaded(adData: LayersPage)
        fun onAdLoadFailed(reason: String)

        fun onAdShown()
        fun onAdClicked()
    }

    fun setListener(listener: NativeAdListener?)
    fun getListener(): NativeAdListener?

    fun loadAd(activity: Activity, loadParams: JSONObject)
    fun show()
    fun handleClick(clickParams: JSONObject)
    fun updateViewVisibility(viewVisibilityParams: ViewVisibilityParams)
    fun destroy()


    /**
     * Implementations may throw JSONException while registering the view holder.
     */
    @Throws(JSONException::class)
    fun registerViewHolder(viewHolder: NativeAdViewHolder)
}
