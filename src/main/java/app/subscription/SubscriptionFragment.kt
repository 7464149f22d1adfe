package app.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import app.domain.usecase.SubscriptionAnalytics
import app.ui.ComposeViews
import com.ixteren.R
import com.ixteren.presentation.MainActivity
import javax.inject.Inject

class SubscriptionFragment : BaseSubscriptionFragment() {

    /**
     * Scoped to this fragment, so it survives configuration changes and is cleared when the
     * fragment is finally destroyed.
     */
    private val viewModel: SubscriptionViewModel by viewModels()
    @Inject lateinit var analytics: SubscriptionAnalytics

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeViews.createComposeView(this) {
        // Back and close do the same thing: both pop this fragment off the back stack.
        SubscriptionRoute(
            vm = viewModel,
            onBack = { parentFragmentManager.popBackStack() },
            analytics = viewModel,
            onBuy = { productId ->
                activity?.let {
                    viewModel.subscribeUseCase(it, productId, PurchaseSuccessReference(viewModel))
                }
            },
            onClose = { parentFragmentManager.popBackStack() }
        )
    }

    override fun onDetach() {
        super.onDetach()
        (activity as? MainActivity)?.setupBannerAd()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Logged every time the view is created, including recreation after a configuration
        // change.
        analytics.repository.logEvent(null, "sub_screen_shown_android")
        // Hiding the system UI runs on the UI thread 100 ms after the view is created.
        view.postDelayed({
            hideSystemUI()
        }, 100)
    }

    object SubscriptionFragmentUtils {

        /**
         * Returns false when no fragment has this tag, when it is another type, or when it is not
         * visible.
         */
        fun isShowing(fm: FragmentManager): Boolean =
            (fm.findFragmentByTag("SubscriptionFragment") as? SubscriptionFragment)?.isVisible == true

        fun show(fm: FragmentManager) {
            // The tag must match the one isShowing looks up. Using add keeps the fragment
            // underneath, and the back stack entry lets back remove it. The four animations are,
            // in order, enter, exit, pop enter and pop exit. commitAllowingStateLoss does not
            // throw after state is saved, but the transaction can be lost if the state is
            // restored.
            fm.beginTransaction()
                .setCustomAnimations(
                    R.anim.slide_in_up_modal,
                    R.anim.slide_out_down_modal,
                    R.anim.slide_in_down_back,
                    R.anim.slide_out_up_back
                )
                .add(R.id.container, SubscriptionFragment(), "SubscriptionFragment")
                .addToBackStack("SubscriptionFragment")
                .commitAllowingStateLoss()
        }
    }
}
