/*
 * Shows a subscription paywall as a fragment whose content is Compose, with the product picker
 * hosted as a classic Android view inside it. SubscriptionRoute collects SubscriptionViewModel's
 * stateFlow and chooses a loading, error or product screen, or closes the fragment on
 * SubscriptionPurchasedState. User actions leave through callbacks: close and not-now pop the back
 * stack, and a purchase tap starts the view model's purchase flow with the host activity. show
 * adds the fragment under a fixed tag that isShowing later looks up by the same string, so the two
 * must stay in step.
 */
package app.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import app.billing.databinding.SubscriptionPaywallBinding
import app.billing.ui.SubscriptionPaywallView
import app.domain.usecase.SubscriptionAnalytics
import app.locations.saved.HiltFragment
import app.ui.createComposeView
import com.ixteren.R
import com.ixteren.presentation.MainActivity
import com.torverel.billing.view.SubscriptionOptionView
import com.torverel.ivorysdk.core.Ivory_Java
import javax.inject.Inject

class SubscriptionFragment : HiltFragment() {

    /**
     * viewModels() scopes the view model to this fragment, so one instance outlives view
     * recreation and acts both as the state source and as the paywall's listener.
     */
    private val viewModel: SubscriptionViewModel by viewModels()
    /**
     * Field-injected lateinit; reading it before injection throws
     * UninitializedPropertyAccessException, and its only use here is in onViewCreated.
     */
    @Inject lateinit var analytics: SubscriptionAnalytics

    /**
     * The returned view is built by createComposeView. The lambdas passed to SubscriptionRoute
     * connect Compose events to the parent fragment manager and the host activity.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = createComposeView {
        SubscriptionRoute(
            viewModel = viewModel,
            onCloseClicked = { parentFragmentManager.popBackStack() },
            subscriptionTrayListener = viewModel,
            onPurchaseClicked = { productId ->
                activity?.let {
                    // A purchase needs the host activity. If the fragment currently has none, the
                    // tap does nothing. The view model is handed along wrapped in
                    // PurchaseSuccessReference.
                    viewModel.subscribe.launchPurchase(it, productId, PurchaseSuccessReference(viewModel))
                }
            },
            onNotNowClicked = { parentFragmentManager.popBackStack() }
        )
    }

    /**
     * Once detached, the fragment asks a MainActivity host to set up its banner ad; any other host
     * is left alone.
     */
    override fun onDetach() {
        super.onDetach()
        (activity as? MainActivity)?.setupBannerAd()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Logs the screen-shown event with a null first argument, then hides the system bars after
        // a 100 ms delay posted on the root view.
        analytics.repository.logEvent(null, "sub_screen_shown_android")
        view.postDelayed({
            hideSystemUI()
        }, 100)
    }

    /**
     * Hides the status and navigation bars of the host window; a swipe from an edge shows them
     * for a moment.
     */
    private fun hideSystemUI() {
        // The delayed call can run after the fragment has lost its activity; in that case it
        // returns without touching any window.
        val window = activity?.window ?: return
        WindowCompat.getInsetsController(window, window.decorView).apply {
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            hide(WindowInsetsCompat.Type.systemBars())
        }
    }

    companion object {

        /**
         * True only when a SubscriptionFragment is registered under the tag and currently visible.
         * A missing fragment, another type under that tag, or a hidden fragment all give false.
         */
        fun isShowing(fm: FragmentManager): Boolean =
            (fm.findFragmentByTag("SubscriptionFragment") as? SubscriptionFragment)?.isVisible == true

        fun show(fm: FragmentManager) {
            // Uses add rather than replace, so the screen below stays in the container, and the
            // back-stack entry lets popBackStack remove the paywall. The four animations are
            // enter, exit, pop-enter and pop-exit, in that order. commitAllowingStateLoss lets the
            // commit go through even after state was saved, though the transaction may then be
            // lost on restore.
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

@Composable
fun SubscriptionRoute(
    viewModel: SubscriptionViewModel,
    onCloseClicked: () -> Unit,
    subscriptionTrayListener: SubscriptionPaywallView.Listener,
    onPurchaseClicked: (String) -> Unit,
    onNotNowClicked: () -> Unit,
) {
    // collectAsState recomposes this route each time stateFlow emits a new state.
    val uiState = viewModel.stateFlow.collectAsState()

    when (val state = uiState.value) {
        SubscriptionUiState.Loading -> {
            LoadingScreen()
        }

        SubscriptionUiState.SubscriptionErrorState -> {
            ErrorScreen()
        }

        is SubscriptionUiState.SubscriptionLoadedState -> {
            SubscriptionScreen(
                state,
                onCloseClicked,
                subscriptionTrayListener,
                onPurchaseClicked,
                onNotNowClicked,
            )
        }

        SubscriptionUiState.SubscriptionPurchasedState -> {
            // The purchased state draws nothing. It closes the screen by calling onCloseClicked
            // directly from composition.
            onCloseClicked()
        }

        else -> {
        }
    }
}

@Composable
fun ErrorScreen() {

}

/**
 * Lays out the loaded paywall as a Scaffold. The bottom bar holds the product picker, and the
 * scrolling body shows the header and four feature rows.
 */
@Composable
fun SubscriptionScreen(
    state: SubscriptionUiState.SubscriptionLoadedState,
    onCloseClicked: () -> Unit,
    subscriptionTrayListener: SubscriptionPaywallView.Listener,
    onPurchaseClicked: (String) -> Unit,
    onNotNowClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val interactionSource = remember { MutableInteractionSource() }
    // Because show adds this fragment on top of the existing content, this catch-all clickable
    // keeps taps from reaching the views underneath.
    Box(
        modifier = modifier
            .background(Color.White)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
            ) {
                // Consumes clicks without showing an indication
            },
    ) {
        // The Scaffold's innerPadding leaves room for the bottom bar, so the last feature row is
        // not covered by the picker. The padding is applied after verticalScroll, so it sits
        // inside the scrolled content and scrolls with it.
        Scaffold(
            bottomBar = {
                SubscriptionsSection(state, subscriptionTrayListener, onPurchaseClicked, onNotNowClicked)
            },
            content = { innerPadding ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState())
                        .padding(innerPadding)
                        .padding(bottom = 20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        // The close button appears only when the loaded state enables it and sits
                        // in the top-end corner. The logo in the same box is drawn either way,
                        // top-centered.
                        if (state.closeButtonEnabled) {
                            IconButton(
                                onClick = onCloseClicked,
                                modifier = Modifier.align(Alignment.TopEnd),
                            ) {
                                // Reuses the close-icon lambda kept in SubscriptionSingletons.
                                SubscriptionSingletons.closeIconLambda()
                            }
                        }
                        Image(
                            painter = painterResource(id = R.drawable.pm_logo),
                            contentDescription = stringResource(id = R.string.app_name),
                            modifier =
                            Modifier
                                .padding(top = 30.dp)
                                .height(40.dp)
                                .align(Alignment.TopCenter),
                        )
                    }

                    // The app name string serves both as this title and as the logo's content
                    // description.
                    Text(
                        text = stringResource(id = R.string.app_name),
                        modifier =
                        Modifier
                            .padding(top = 4.dp),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                    )

                    Image(
                        painter = painterResource(id = R.drawable.pm_pro_crown),
                        contentDescription = stringResource(id = R.string.gen_pro_crown_description),
                        modifier =
                        Modifier
                            .height(24.dp),
                    )

                    Spacer(modifier = Modifier.height(4.dp))

                    // Rows appear on screen in the order they are written here; each takes an icon
                    // plus a title and description string resource.
                    FeatureRow(
                        R.drawable.ad,
                        R.string.subscription_feature_no_ads,
                        R.string.subscription_feature_no_ads_desc,
                    )

                    FeatureRow(
                        R.drawable.hd,
                        R.string.subscription_feature_hd_uhd,
                        R.string.subscription_feature_hd_uhd_desc,
                    )

                    FeatureRow(
                        R.drawable.wallpaper,
                        R.string.subscription_feature_access_wallpaper,
                        R.string.subscription_feature_access_wallpaper_desc,
                    )

                    FeatureRow(
                        R.drawable.support,
                        R.string.subscription_feature_priority_support,
                        R.string.subscription_feature_priority_support_desc,
                    )
                }
            },
        )
    }
}

/**
 * Draws one benefit line: a 40 dp wide icon, then a bold 18 sp title above a 15 sp description.
 * The row is inset 30 dp at start and end and 20 dp from the row above. The title string also
 * serves as the icon's content description.
 */
@Composable
fun FeatureRow(
    @DrawableRes drawableRes: Int,
    @StringRes titleRes: Int,
    @StringRes descRes: Int,
) {
    Row(
        modifier =
        Modifier
            .fillMaxWidth()
            .padding(
                start = 30.dp,
                top = 20.dp,
                end = 30.dp,
                bottom = 0.dp,
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Image(
            painter = painterResource(id = drawableRes),
            contentDescription = stringResource(id = titleRes),
            modifier =
            Modifier.width(
                40.dp,
            ),
        )
        Column(
            modifier =
                Modifier
                    .padding(start = 16.dp),
            verticalArrangement = Arrangement.Top,
        ) {
            Text(
                text = stringResource(id = titleRes),
                modifier = Modifier.align(alignment = Alignment.Start),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
            )

            Text(
                text = stringResource(id = descRes),
                modifier =
                    Modifier
                        .align(alignment = Alignment.Start)
                        .padding(top = 2.dp),
                fontSize = 15.sp,
            )
        }
    }
}

@Composable
fun LoadingScreen() {
    // A progress indicator centered in a white full-screen box, shown while the state is Loading.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
    ) {
        CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
    }
}

/**
 * Hosts SubscriptionPaywallView inside Compose. factory runs when the view is created: it
 * inflates, styles and configures the view from the configData in the state at that moment. update
 * runs on recomposition and passes products to the view at most once. onRelease clears the view's
 * listener, config, selection, products and binding when Compose discards it.
 */
@Composable
fun SubscriptionsSection(
    uiState: SubscriptionUiState.SubscriptionLoadedState,
    listener: SubscriptionPaywallView.Listener,
    onPurchaseClicked: (String) -> Unit,
    onNotNowClicked: () -> Unit,
) {
    // The flag is remembered across recompositions. For example, a first update with an empty
    // product list leaves it false, so a later state with products still reaches setProducts;
    // after that, newer product lists are not pushed.
    var hasSetProducts by remember { mutableStateOf(false) }

    AndroidView(
        factory = { context ->
            SubscriptionPaywallView(context).apply {
                // Inflating with the paywall view as parent attaches the layout to that view.
                val binding = SubscriptionPaywallBinding.inflate(LayoutInflater.from(this.context), this)

                binding.firstOptionView.reset()
                binding.secondOptionView.reset()

                // The binding is stored on the view before setStyle and bindConfig run, so those
                // later calls on this view already have it set.
                this@apply.binding = binding

                val blackColor = ContextCompat.getColor(context, R.color.black)
                val purpleColor = ContextCompat.getColor(context, R.color.purple_200)
                val transparentColor = ContextCompat.getColor(context, R.color.transparent)
                // With this argument order, purple goes to the title, black to the detail, footer
                // and link texts, and the transparent color to the price text.
                val styleSetter =
                    OptionStyleSetter(purpleColor, blackColor, transparentColor)

                setStyle(styleSetter)

                val billingConfigData = uiState.configData

                // The privacy policy URL is read from a consent helper at creation time and passed
                // to bindConfig together with the config.
                val privacyPolicyUrl = Ivory_Java.ConsentHelper.GetPrivacyPolicyURL()
                // Bundles the view model listener with the purchase and not-now callbacks into the
                // single listener object that bindConfig takes.
                val listenerWrapper =
                    SubscriptionListenerWrapper(listener, onPurchaseClicked, onNotNowClicked)
                bindConfig(billingConfigData, privacyPolicyUrl, listenerWrapper)
            }
        },
        update = { view ->
            if (uiState.productDetails.isNotEmpty() && !hasSetProducts) {
                // Passes the whole productDetails list from the current loaded state.
                view.setProducts(uiState.productDetails)
                hasSetProducts = true
            }
        },
        onRelease = {
            it.listener = null
            it.config = null
            it.selectedProductId = null
            it.primaryProduct = null
            it.secondaryProduct = null
            it.binding = null
        },
        modifier = Modifier.fillMaxWidth(),
    )
}

/**
 * Styles one option view with a selector background and a check tint: purple_alt when checked and
 * white when unchecked. A fresh SubscriptionStyleSetter is then applied. Colors are resolved from
 * the option view's own context, and OptionStyleSetter calls this for both options.
 */
fun configureOptionView(optionView: SubscriptionOptionView) {
    val context = optionView.context
    val checkedColor = ContextCompat.getColor(context, R.color.purple_alt)
    val uncheckedColor = ContextCompat.getColor(context, R.color.white)

    optionView.setBackgroundResource(R.drawable.selector_inverter)
    optionView.setCheckTint(checkedColor, uncheckedColor)

    val style = SubscriptionStyleSetter()
    optionView.setStyle(style)
}
