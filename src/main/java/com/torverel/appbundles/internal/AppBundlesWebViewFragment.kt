/*
 * Shows a full-screen dialog whose WebView opens the login page at AppBundlesData.baseURL, passing
 * a redirect URI in this class's own scheme. When the page navigates to that scheme, the
 * WebViewClient intercepts it and onTokenAcquired takes over: it stores the auth_token query
 * parameter in AppBundlesData.authToken, dismisses the dialog, then calls the callback handed to
 * show. The callback lives only in the fragment instance, so onCreate's retain and dismiss logic
 * decides whether a recreated fragment can still deliver it. The close button dismisses without
 * ever calling the callback.
 */
package com.torverel.appbundles.internal

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.ixteren.R

class AppBundlesWebViewFragment : DialogFragment(R.layout.mm_appbundles_web_fragment) {

    private var webView: WebView? = null

    /**
     * Assigned by show before the fragment is added; the empty default means a fragment created
     * any other way calls nothing.
     */
    private var tokenAcquired: () -> Unit = {}

    private val url: String
        get() = "${AppBundlesData.baseURL}/login?redirect_uri=${REDIRECT_URI}"

    companion object {
        private const val SCHEME = "app-bundles"
        private const val REDIRECT_URI = "$SCHEME://auth"

        /**
         * Returns without showing anything or calling tokenAcquired when the activity is null,
         * finishing or destroyed; commitAllowingStateLoss lets the add go through even after the
         * activity saved its state.
         */
        fun show(activity: AppCompatActivity?, tokenAcquired: () -> Unit) {
            if (activity == null || activity.isFinishing || activity.isDestroyed) {
                return
            }

            val fragment = AppBundlesWebViewFragment()
            fragment.tokenAcquired = tokenAcquired

            activity.supportFragmentManager
                .beginTransaction()
                .add(fragment, "appBundles")
                .commitAllowingStateLoss()
        }
    }

    private fun onTokenAcquired(uri: Uri) {
        // getQueryParameter gives null when the redirect has no auth_token, so authToken can be
        // cleared here and the callback still runs.
        AppBundlesData.authToken = uri.getQueryParameter("auth_token")
        // The dialog is dismissed before the callback runs, so the caller gets control with the
        // login screen already closing.
        dismissAllowingStateLoss()
        tokenAcquired()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView(webView: WebView) {
        val settings = webView.settings
        settings.javaScriptEnabled = true
        // Replaces the WebView's default user agent with the JVM's http.agent system property.
        settings.userAgentString = System.getProperty("http.agent")
        // Blocks any insecure subresource on a secure page instead of loading it.
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW

        // Catches the redirect to the app's own scheme, which carries the auth token
        webView.webViewClient = object : WebViewClient() {

            // String overload; it and the request overload below run the same scheme check, and
            // returning true keeps the WebView from trying to load the custom-scheme URL itself.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                url ?: return false
                val uri = Uri.parse(url)
                if (uri?.scheme == SCHEME) {
                    onTokenAcquired(uri)
                    return true
                }
                return false
            }

            @RequiresApi(21)
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                if (request?.url?.scheme == SCHEME) {
                    onTokenAcquired(request.url)
                    return true
                }
                return false
            }
        }
        webView.loadUrl(url)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Kept through a rotation, so the caller's tokenAcquired stays with it; onCreate then does
        // not run again. One restored after the process died has lost its caller, so it closes.
        @Suppress("DEPRECATION")
        retainInstance = true
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Clearing the translucent-status flag keeps the dialog's content from being laid out
        // under the status bar.
        dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (window != null) {
            // Done in onStart, once the dialog window exists: the window fills the screen on a
            // white background, resizes when the keyboard opens so form fields stay reachable, and
            // starts with the keyboard hidden.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window.setBackgroundDrawable(ColorDrawable(Color.WHITE))
            window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
            )
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        webView = view.findViewById(R.id.web_view)
        // Without a web_view in the layout, the header color and the close button are left unset
        // too.
        if (webView == null) {
            return
        }
        setupWebView(webView!!)

        // -1 means no header color is configured; any other value is applied to top_background.
        AppBundlesData.loginScreenHeaderColor.takeIf { it != -1 }
            ?.let { color ->
                view.findViewById<View>(R.id.top_background)!!.setBackgroundColor(color)
            }
        view.findViewById<ImageButton>(R.id.button_close)!!.setOnClickListener {
                dismissAllowingStateLoss()
            }
    }
}
