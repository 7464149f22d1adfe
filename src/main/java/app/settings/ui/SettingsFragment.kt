/*
 * Shows the settings screen as a Compose view and routes each row's click to a fragment method.
 * Most rows open a web page in a custom tab, open a store page through a view intent, show a
 * consent screen or hand work to the view model. The app bundles row either opens the app bundles
 * web view or asks to log out, depending on whether a bundles id exists, and both paths share one
 * refresh handler. While the view is started, each emission of the view model's app bundles
 * request flow refreshes the banner ad and the map's loop controls.
 */
package app.settings.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import app.domain.usecase.AppBundlesActivationAction
import app.map.MapFragment
import app.repository.SurusRefreshHandler
import app.locations.saved.HiltFragment
import app.ui.openCustomTab
import app.ui.createComposeView
import appbundles.ui.ActionAdapter
import appbundles.ui.ActivateLoggedInAction
import appbundles.ui.LogoutClickListener
import com.torverel.appbundles.internal.AppBundlesWebViewFragment
import com.torverel.ivorysdk.core.Ivory_Java
import com.ixteren.R
import com.ixteren.presentation.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SettingsFragment : HiltFragment() {
    /**
     * Scoped to this fragment, so the same view model instance survives configuration changes.
     */
    private val viewModel: SettingsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The route receives method references rather than the fragment, so each UI click calls
        // back into the matching handler below.
        return createComposeView {
            SettingsRoute(
                viewModel = viewModel,
                onCloseClicked = ::onCloseClicked,
                onFaqClicked = ::onFaqClicked,
                onRateClicked = ::onRateClicked,
                onTermsClicked = ::onTermsClicked,
                onPrivacyClicked = ::onPrivacyClicked,
                onPrivacyCenterClicked = ::onPrivacyCenterClicked,
                onContactSupportClicked = ::onContactClicked,
                onAppBundlesClicked = ::onAppBundlesClicked,
                onManageSubscriptionsClicked = ::onRestorePurchasesClicked,
            )
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED: it is cancelled on stop,
            // restarts on the next start, and ends with the view's lifecycle.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The emitted value is ignored; each emission only triggers the banner ad and loop
                // control refresh, and each step is skipped if the host is not MainActivity or no
                // map fragment is found.
                viewModel.appBundlesRequestsFlow.collect {
                    (activity as? MainActivity)?.setupBannerAd()
                    MapFragment.findMapFragment(parentFragmentManager)?.updateLoopControls()
                }
            }
        }
    }

    private fun onCloseClicked() {
        parentFragmentManager.popBackStack()
    }

    private fun onFaqClicked() {
        // When the fragment is detached, context is null and the click does nothing.
        context?.let { ctx ->
            (ctx as FragmentContextWrapper).openCustomTab("https://support.example/hc/en-us")
        }
    }

    /** The rate row: the app's page in the store. */
    private fun onRateClicked() {
        // Building the link from the package name makes it point at whatever app is installed.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${requireContext().packageName}")))
    }

    private fun onTermsClicked() {
        context?.let { ctx ->
            (ctx as FragmentContextWrapper).openCustomTab("https://company.example/terms-of-service/")
        }
    }

    private fun onPrivacyClicked() {
        Ivory_Java.ConsentHelper.ShowPrivacyPolicyWebView()
    }

    private fun onPrivacyCenterClicked() {
        Ivory_Java.ConsentHelper.ShowPrivacyCenter()
    }

    private fun onContactClicked() {
        // If the fragment has no activity, nothing is launched.
        activity?.let { activity ->
            viewModel.viewModelScope.launch {
                // Runs in the view model's scope, so the call is not cancelled when this
                // fragment's view is destroyed.
                viewModel.contactSupport(activity)
            }
        }
    }

    private fun onAppBundlesClicked() {
        // Only an AppCompatActivity host can show the dialog and web view; any other host makes
        // the click a no-op.
        val activity = activity as? AppCompatActivity ?: return
        val onCompletion = AppBundlesClickLambda(viewModel)
        val activationUseCase = viewModel.appBundlesActivationUseCase
        activationUseCase.analytics.tracker.logEvent(null, "appbundles_activate_clicked")
        val activationAction = AppBundlesActivationAction(activationUseCase, onCompletion)
        val repository = activationUseCase.repository
        val ivory = Ivory_Java.Instance
        val appBundlesId = ivory.UserProfile.GetAppBundlesId()
        val isBundledProduct = ivory.SURUS.IsAppBundlesBundledProduct()
        // One handler built from the activation action and the repository, passed to the web view
        // branch and to the logout button alike.
        val listener = SurusRefreshHandler(activationAction, repository)
        cj.p_2.b(activity, "appbundles_activate_clicked")
        // Any id of zero or below, such as 0 or -1, means no bundles id yet, so the web view opens
        // instead of the logout dialog.
        if (appBundlesId <= 0) {
            // No app bundles id yet: open the app bundles web view
            val loggedInAction = ActivateLoggedInAction(activity, listener, true)
            AppBundlesWebViewFragment.show(activity, ActionAdapter(loggedInAction))
        } else if (!activity.isFinishing && !activity.isDestroyed) {
            // The bundled-product flag read above only picks which logout message the dialog
            // shows.
            val messageRes = if (isBundledProduct) {
                R.string.app_bundles_logout_message_bundled
            } else {
                R.string.app_bundles_logout_message
            }
            AlertDialog.Builder(activity)
                .setMessage(messageRes)
                .setPositiveButton(R.string.app_bundles_logout, LogoutClickListener(listener))
                .setNegativeButton(R.string.cancel, null)
                .show()
        }
    }

    /** The manage-purchases row: restores the purchases, then opens the store's subscriptions page for this app. */
    private fun onRestorePurchasesClicked() {
        // The view model call comes first and is not awaited before the subscriptions page opens.
        viewModel.onRestorePurchasesClicked()
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions?package=${requireContext().packageName}")))
    }

}
