/*
 * Shows a pre-prompt asking the user to rate the app, styled from a RatingPromptStyle held in a
 * fragment-scoped view model. onCreate copies any style set on the fragment into the view model,
 * onCreateView binds four required views, onStart sizes and tints the window, and onViewCreated
 * wires the stars, buttons and label text and records the showing in the "data" preferences.
 * Tapping rate, or StarRatingListener on four or more stars, calls openAppStore, which marks the
 * rating in preferences, opens the store listing and dismisses. Analytics events mark the display
 * and the close.
 */
package app.review.prompt

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import com.appsflyer.R
import review.PrePromptRateCta
import app.review.ui.ReviewRatingBinding
import io.torverel.app.review.util.CustomRatingBar
import kotlin.math.min
import app.review.SharedState
import app.support2.dpToPx
import app.support2.getTintedDrawable
import app.ui.click.DispatchClickListener

class RatingPromptDialog : DialogFragment() {
    /**
     * Must be set before onCreate to take effect; a fragment rebuilt by the system starts with
     * null here and relies on the view model's retained style.
     */
    var style: RatingPromptStyle? = null

    lateinit var viewModel: RatingPromptViewModel
        private set

    private var binding: ReviewRatingBinding? = null
    private var rateClicked = false

    fun openAppStore() {
        rateClicked = true

        // With no context the method returns before dismissing, so the dialog stays open.
        val context: Context = context ?: return
        // Once rated, the map screen offers neither this prompt nor the in-app review again.
        context.getSharedPreferences("data", Context.MODE_PRIVATE).edit().putBoolean("hasTappedRate", true).apply()
        val appPackage = SharedState.app.appPackage

        // The market scheme is tried first; if no activity handles it, the https store page is
        // tried, and if that fails too nothing opens but the dialog is still dismissed.
        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackage")).apply {
            // Starting an activity from a non-Activity context needs a new task.
            if (context !is Activity) {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            try {
                context.startActivity(this)
            } catch (ex: ActivityNotFoundException) {
                "https://play.google.com/store/apps/details?id=$appPackage".let {
                    Intent(Intent.ACTION_VIEW, Uri.parse(it)).apply {
                        if (context !is Activity) {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }

                        try {
                            context.startActivity(this)
                        } catch (exception: ActivityNotFoundException) {
                            // Do nothing
                        }
                    }
                }
            }
        }

        // Allows dismissal even after the host's state has been saved.
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fragment-scoped view model outlives configuration changes, so a style is only copied
        // in when one was set, leaving a retained style untouched.
        viewModel = ViewModelProvider(this).get(RatingPromptViewModel::class.java).apply {
            this@RatingPromptDialog.style?.let { style = it }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Has to run before the dialog's content is set, which happens after onCreateDialog.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so the dialog width comes from onStart instead of the layout.
        val view = inflater.inflate(2131558609, null, false)
        // Id of the required view being looked up, reported if it is missing
        var missingId = 2131362088
        val notNowText = ViewBindings.findChildViewById<TextView>(view, 2131362088)
        if (notNowText != null) {
            missingId = 2131362090
            val rateButton = ViewBindings.findChildViewById<TextView>(view, 2131362090)
            if (rateButton != null) {
                missingId = 2131362965
                val ratingBar = ViewBindings.findChildViewById<CustomRatingBar>(view, 2131362965)
                if (ratingBar != null) {
                    missingId = R.id.title
                    val titleText = ViewBindings.findChildViewById<TextView>(view, R.id.title)
                    if (titleText != null) {
                        val root = view as ConstraintLayout
                        binding = ReviewRatingBinding(root, rateButton, notNowText, ratingBar, titleText)
                        return root
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Tracks pre_prompt_close unless the activity is only being recreated.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val activity = activity
        if (activity != null && !activity.isChangingConfigurations) {
            SharedState.analytics.tracker.trackEvent("pre_prompt_close", null)
        }
    }

    override fun onStart() {
        super.onStart()

        val screenWidth = resources.displayMetrics.widthPixels
        // Caps the dialog at 340 dp in pixels, or the screen width if narrower: with 340 dp at
        // 1020 px on a 720 px screen, the width is 720.
        val width = min(screenWidth, requireContext().dpToPx(340f))
        dialog?.window?.let { window ->
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Done here because the dialog's window exists by onStart.
            window.setBackgroundDrawable(
                requireContext().getTintedDrawable(
                    2131231438, viewModel.style.backgroundColor)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.titleText?.run {
            text = getString(2131952150, SharedState.app.appName)
            setTextColor(viewModel.style.titleColor)
        }

        binding?.ratingBar?.onStarClickedListener = StarRatingListener(this)

        binding?.rateButton?.run {
            // A null tint means the background resource is used as is.
            if (viewModel.style.rateButtonTintColor != null) {
                background = requireContext().getTintedDrawable(
                    viewModel.style.rateButtonBackground,
                    viewModel.style.rateButtonTintColor!!
                )
            } else {
                setBackgroundResource(viewModel.style.rateButtonBackground)
            }
            setTextColor(viewModel.style.rateButtonTextColor)
            setOnClickListener {
                openAppStore()
            }
            (this@RatingPromptDialog.context ?: return).let {
                val prefs = it.getSharedPreferences("data", Context.MODE_PRIVATE)
                val coreActionCount = prefs.getLong("coreActionsCount", 0L)

                // Power users are matched before casual users
                val conditions = SharedState.config?.let { config ->
                    when {
                        // With power threshold 10 and casual threshold 3, a count of 5 picks the
                        // casual config and 2 picks none.
                        coreActionCount >= config.powerUserConfig.coreActionsCounter -> config.powerUserConfig
                        coreActionCount >= config.casualUserConfig.coreActionsCounter -> config.casualUserConfig
                        else -> null
                    }
                }

                // No config, or no matching tier, falls back to the RATE call to action.
                val rateCta = conditions?.prePromptRateCta
                    ?: PrePromptRateCta.RATE
                val textResId = rateCta.textResId
                val withAppName = rateCta.withAppName

                // Some call-to-action texts take the app name as a format argument.
                text = if (withAppName) {
                    getString(textResId,  SharedState.app.appName)
                } else {
                    getString(textResId)
                }
            }
        }

        binding?.notNowText?.run {
            setTextColor(viewModel.style.notNowTextColor)
            setOnClickListener(DispatchClickListener(this@RatingPromptDialog, 5))
        }

        // Counted once a showing: a view recreated after a configuration change (saved state
        // present) is the same showing.
        if (savedInstanceState == null) context?.let {
            val currentSession = it.getSharedPreferences("data", Context.MODE_PRIVATE)
                .getLong("currentSession", 0L)
            it.getSharedPreferences("data", Context.MODE_PRIVATE).edit().putLong("lastSessionPrePromptWasDisplayed", currentSession).apply()

            val currentCoreActionCount = it.getSharedPreferences("data", Context.MODE_PRIVATE)
                .getLong("coreActionsCount", 0L)
            it.getSharedPreferences("data", Context.MODE_PRIVATE).edit().putLong("coreActionCountWhenPrePromptWasTriggered", currentCoreActionCount).apply()

            val previousPrePromptShowCount =
                it.getSharedPreferences("data", Context.MODE_PRIVATE).getInt("prePromptShowCount",0)
            // The show count is read, then stored plus one: 0 becomes 1 on the first showing.
            it.getSharedPreferences("data", Context.MODE_PRIVATE).edit().putInt("prePromptShowCount", previousPrePromptShowCount + 1).apply()

            SharedState.analytics.tracker.trackEvent("pre_prompt_displayed", null)
        }
    }
}
