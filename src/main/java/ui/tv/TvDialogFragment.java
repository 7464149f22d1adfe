/*
 * Shows the TV consent screens in a bottom sheet dialog stretched to the full display height,
 * swapping banner, preference center and vendor list fragments inside the child container
 * R.id.tv_container. onCreate builds an SDK if none was set, fills the singleton data stores, may
 * override the dialog style from stored preferences, and then shows the first screen. Each child
 * fragment gets this dialog plus the shared sdk, eventHandler and otConfiguration fields.
 * handleButtonClick maps integer key codes either to trackAndDismiss or to a screen change.
 * currentScreen records the visible screen, and handleClose uses it to pick the event to send and
 * the screen to fall back to.
 */
package ui.tv;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.i_2;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.appsflyer.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lansano.otpublishers.headless.Internal.Event.a_2;
import com.lansano.otpublishers.headless.Internal.Event.b;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.lansano.otpublishers.headless.UI.Helper.g_2;

import db.OtBannerInitializer;
import db.OtCoreInitializer;
import db.OtDataLoader;
import db.OtPreferenceStore;
import db.OtThemeStore;

import java.util.HashMap;

public class TvDialogFragment extends BottomSheetDialogFragment {

    /**
     * Passed as the style argument of setStyle; 0 equals DialogFragment.STYLE_NORMAL.
     */
    public static final int NO_STATE = 0;
    public FrameLayout bottomSheetLayout;
    public g_2 uiHelper;
    /**
     * Read only in onCreate: 0 opens the banner first, and any other value opens the preference
     * center directly, so it must be set before onCreate runs.
     */
    public int currentPage;
    /**
     * Screen code read by handleClose: 0 banner, 1 preference center, 3, 4 and 5 the vendor lists
     * opened by keys 15, 18 and 17; handleClose also handles 6.
     */
    public int currentScreen;
    public TvBannerFragment bannerFragment;
    public FragmentActivity activity;
    public OTPublishersHeadlessSDK sdk;
    public a_2 eventHandler;
    public OTConfiguration otConfiguration;
    public BottomSheetDialog bottomSheetDialog;
    public BottomSheetBehavior<View> bottomSheetBehavior;

    @NonNull
    @Override
    public final Dialog onCreateDialog(final Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Attaches a DialogShowListener bound to this fragment, which is called once the dialog is
        // shown.
        dialog.setOnShowListener(new DialogShowListener(this));
        return dialog;
    }

    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-applies the full height so that the sheet follows the display height after a rotation
        // or resize.
        setupFullHeight(bottomSheetDialog);
    }

    /**
     * Sets full screen height
     *
     * @param bottomSheetDialog Dialog instance
     */
    public final void setupFullHeight(BottomSheetDialog bottomSheetDialog) {

        // null check, just in case
        if (getActivity() != null && bottomSheetDialog == null) {

            OTLogger.a(Log.DEBUG, "OTTV", "setupFullHeight: null instance found, recreating bottomSheetDialog");
            // Only the parameter is rebound here; the bottomSheetDialog field keeps its old value.
            bottomSheetDialog = new BottomSheetDialog(getActivity());

        }

        // design_bottom_sheet is the Material library's sheet container id; if the dialog has no
        // such view, nothing is resized.
        bottomSheetLayout = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        if (bottomSheetLayout != null) {

            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout);
            ViewGroup.LayoutParams layoutParams = bottomSheetLayout.getLayoutParams();

            // Example: on a display 1080 pixels tall the sheet height becomes 1080, and the
            // behavior is then forced to expanded so the sheet does not stop at its peek height.
            int windowHeight = getScreenHeight();
            if (layoutParams != null) {
                layoutParams.height = windowHeight;
            }
            bottomSheetLayout.setLayoutParams(layoutParams);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Returns full screen height
     *
     * @return int
     */
    public final int getScreenHeight() {

        Activity userActivity = getActivity();
        DisplayMetrics displayMetrics = new DisplayMetrics();

        if (userActivity != null) {
            userActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        } else {
            OTLogger.a(Log.ERROR, "OneTrust", "TV: getActivity() returned null");
        }

        // Without an activity the metrics stay unfilled and heightPixels is 0, so setupFullHeight
        // would set a height of 0.
        return displayMetrics.heightPixels;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        // An sdk assigned before onCreate is kept; otherwise one is built from the activity, and
        // it stays null if there is no activity, while showVendorList needs it non-null.
        if (activity != null && sdk == null) {
            sdk = new OTPublishersHeadlessSDK(activity);
        }
        // Initialize the relevant data on TV
        try {
            if (null != activity){

                OtCoreInitializer.getInstance().initialize(activity);

                // OtDataLoader.load runs before getData is read for both stores, and the
                // preference store receives its data before its own initialize call.
                OtDataLoader otDataLoader = OtDataLoader.getInstance();
                otDataLoader.load(activity);

                OtBannerInitializer.getInstance().initialize(activity);

                // uiHelper is created only when an activity exists; showVendorList and handleClose
                // call it without a null check.
                uiHelper = new g_2();

                OtPreferenceStore.getInstance().data = otDataLoader.getData(activity);
                OtPreferenceStore.getInstance().initialize(activity);

                OtThemeStore.getInstance().data = otDataLoader.getData(activity);
            }
        } catch (Exception ex) {
            // Any exception is passed to c.h with this message prefix and the ERROR level and is
            // not rethrown, so onCreate continues with the style and the first screen.
            androidx.appcompat.app.c.h(ex, new StringBuilder("error while initializing data on TV, err = "), Log.ERROR,
                    "OneTrust");
        }

        // The style override is considered only when b.i returns true for the key OT_TV_CONTAINER.
        if (com.lansano.otpublishers.headless.UI.mobiledatautils.b.i(getActivity(), "OT_TV_CONTAINER")){

            SharedPreferences sp = getActivity().getSharedPreferences("com.lansano.otpublishers.headless.preferenceOT_SDK_APP_CONFIGURATION", Context.MODE_PRIVATE);
            String sdkTheme = sp.getString("OT_UX_SDK_THEME", "NO_SDK_THEME_OVERRIDE");
            // Any stored value for which b.p returns true is replaced by NO_SDK_THEME_OVERRIDE,
            // which matches neither theme name tested below.
            final String sdkThemeOT = com.lansano.otpublishers.headless.Internal.b.p(sdkTheme)
                    ? "NO_SDK_THEME_OVERRIDE"
                    : sdkTheme;

            sp = getActivity().getSharedPreferences("com.lansano.otpublishers.headless.preferenceOT_SDK_APP_CONFIGURATION", Context.MODE_PRIVATE);
            // Reads the same preferences file and key as sdkTheme above.
            String appTheme = sp.getString("OT_UX_SDK_THEME", "NO_SDK_THEME_OVERRIDE");
            final String appThemeOT = com.lansano.otpublishers.headless.Internal.b.p(appTheme)
                    ? "NO_SDK_THEME_OVERRIDE"
                    : appTheme;

            // Both theme names apply the same style resource; when neither matches, setStyle is
            // not called and the default style stays.
            if (sdkThemeOT.equals("OT_SDK_UI_THEME")){

                OTLogger.a(Log.DEBUG, "OneTrust", "set theme to OT defined theme ");

                // setStyle takes effect only if it is called before the dialog is created, which
                // is why it runs here in onCreate.
                setStyle(NO_STATE, 2132017504);

            }else if (appThemeOT.equals("OT_THEME_APP_COMPACT_LIGHT_NO_ACTION_BAR_LANDSCAPE_FULL_SCREEN")){

                OTLogger.a(Log.DEBUG, "OneTrust", "set theme to OT defined theme ");

                setStyle(NO_STATE, 2132017504);
            }

        }

        if (currentPage == 0){
            currentScreen = 0;
            bannerFragment = new TvBannerFragment();
            Bundle bundle = new Bundle();
            bundle.putString("FRAGMENT_TAG", "OT_BANNER");
            bannerFragment.setArguments(bundle);
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            // Runs after setArguments, so the id 0 lands in the banner's bundle; called earlier,
            // getArguments would be null and nothing would be stored.
            setFocusedButton(0);
            bannerFragment.dialogFragment = this;
            bannerFragment.otConfiguration = otConfiguration;
            // The banner becomes back stack entry one, which handleClose's entry count check
            // relies on.
            fragmentTransaction.replace(R.id.tv_container, bannerFragment).addToBackStack("OT_BANNER").commit();
        }
        else{
            // showPreferenceCenter sets currentScreen to 1 itself.
            showPreferenceCenter();
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When b.y returns true for the activity, the layout is inflated through an AppCompat
        // Light NoActionBar theme wrapper instead of the container's theme.
        if (com.lansano.otpublishers.headless.Internal.b.y(activity)){
            Context themeContext = new ContextThemeWrapper(activity, R.style.Theme_AppCompat_Light_NoActionBar);  // create the Context wrapper
            LayoutInflater localInflater = inflater.cloneInContext(themeContext);

            return localInflater.inflate(2131558676, container, false);
        }
        return inflater.inflate(2131558676, container, false);
    }

    /**
     * Stores the id under OT_TV_FOCUSED_BTN in the banner's arguments; it is ignored when there is
     * no banner or it has no arguments.
     */
    public final void setFocusedButton(int btnId){
        if (bannerFragment != null && bannerFragment.getArguments() != null) {
           bannerFragment.getArguments().putInt("OT_TV_FOCUSED_BTN", btnId);
        }
    }

    /**
     * Key codes group by their event strings: 11 to 13 and 16 for the banner, 14, 21 and 22 for
     * the preference center, 31 to 33 for the vendor list and 41 to 43 for the SDK list; each
     * passes an action string and an interaction number to trackAndDismiss. Keys 15, 17 and 18
     * open a vendor list and 23 runs handleClose. The ifs are independent, but each key matches at
     * most one, and unknown keys do nothing.
     */
    public final void handleButtonClick(int key) {
        if (14 == key){
            trackAndDismiss("Preference Center - Confirm", 10);
        }
        if (11 == key){
            trackAndDismiss("Banner - Allow All", 3);
        }
        if (12 == key){
            trackAndDismiss("Banner - Reject All", 4);
        }
        if (21 == key) {
            trackAndDismiss("Preference Center - Allow All", 8);
        }
        if (22 == key) {
            trackAndDismiss("Preference Center - Reject All", 9);
        }
        //Handle banner
        if (13 == key) {
            trackAndDismiss("Banner - Close", 2);
        }
        if (16 == key){
            // Shares interaction 2 with Banner - Close; only the action string differs.
            trackAndDismiss("Banner - Continue Without Accepting", 2);
        }
        //Handle buttons other
        if (15 == key) {
            currentScreen = 3;
            // Stores 2 as the banner's focused button id before the vendor list replaces the
            // banner.
            setFocusedButton(2);
            showVendorList(null, false, false);
        }
        if (17 == key) {
            currentScreen = 5;
            showVendorList(null, false, false);
        }
        if (18 == key){
            currentScreen = 4;
            // Only key 18 passes true for isFromGoogleVendorList, which switches vendorListType to
            // google.
            showVendorList(null, false, true);
        }
        if (32 == key) {
            trackAndDismiss("VendorList - Reject All", 20);
        }
        if (31 == key) {
            trackAndDismiss("VendorList - Allow All", 19);
        }
        if (33 == key) {
            trackAndDismiss("VendorList - Confirm", 14);
        }
        if (23 == key) {
            handleClose();
        }
        if (42 == key) {
            trackAndDismiss("SDKList - Reject All", 22);
        }
        if (41 == key) {
            trackAndDismiss("SDKList - Allow All", 21);
        }
        if (43 == key) {
            trackAndDismiss("SDKList - Confirm", 23);
        }
    }

    public final void trackAndDismiss(@NonNull String eventAction, int dismissInteraction) {
        i_2 runnable = new i_2(this, eventAction, dismissInteraction);
        // i_2 gets the action and interaction number and runs on a new thread; dismiss() runs
        // right away without waiting, so that thread may still be running after the dialog is
        // gone.
        new Thread(runnable).start();
        dismiss();
    }

    public final void showPreferenceCenter() {
        // Set before the transaction because commit() is asynchronous; handleClose then already
        // sees 1 while the fragment is still being added.
        currentScreen = 1;
        final a_2 eventHandler = this.eventHandler;
        final OTPublishersHeadlessSDK sdk = this.sdk;
        final OTConfiguration otConfiguration = this.otConfiguration;
        TvPreferenceCenterFragment fragment = new TvPreferenceCenterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("TV_PC_CONTENT", "OT_PC");
        fragment.setArguments(bundle);
        fragment.eventListener = eventHandler;
        fragment.dialogFragment = this;
        fragment.sdk = sdk;
        fragment.otConfiguration = otConfiguration;
        // Replaces the current screen and pushes OT_PC, so a popBackStack in handleClose returns
        // to the screen that was underneath.
        getChildFragmentManager().beginTransaction().replace(R.id.tv_container, fragment).addToBackStack("OT_PC").commit();
    }

    public final void showVendorList(@Nullable HashMap filterMap, boolean isAllVendorConsentOn, boolean isFromGoogleVendorList) {

        // b(12) and the eventHandler go to uiHelper.s before the fragment is built.
        uiHelper.s(
                new b(12),
                this.eventHandler
        );

        final a_2 eventHandler = this.eventHandler;
        final OTPublishersHeadlessSDK sdk = this.sdk;
        final OTConfiguration otConfiguration = this.otConfiguration;
        TvVendorListFragment fragment = new TvVendorListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("TV_PC_CONTENT", "OT_VENDOR_LIST");
        fragment.setArguments(bundle);
        fragment.eventListener = eventHandler;
        fragment.dialogFragment = this;
        fragment.sdk = sdk;
        // sdk must be non-null here.
        fragment.otVendorUtils = sdk.getOtVendorUtils();
        fragment.isAllVendorConsentOn = isAllVendorConsentOn;
        fragment.filterMap = filterMap;
        // Defaults to iab and is replaced by google below when isFromGoogleVendorList is true.
        fragment.vendorListType = "iab";
        fragment.otConfiguration = otConfiguration;

        if(isFromGoogleVendorList) {
            fragment.vendorListType = "google";
        }
        getChildFragmentManager().beginTransaction().replace(R.id.tv_container, fragment).addToBackStack("OT_VENDOR_LIST").commit();
    }

    public final void handleClose(){

        // btn changes only on the banner screen. The if blocks run in order and some reset
        // currentScreen, but each new value (0 or 1) is either already past or not tested by a
        // later block, so at most one block runs.
        String btn = "Preference Center - Close";
        b otEvent;

        if (currentScreen == 0){
            uiHelper.s(
                    new b(2),
                    this.eventHandler
            );
            btn = "Banner - Close";
        }

        if (currentScreen == 1){
            btn = "Preference Center - Close";
            otEvent = new b(6);

            uiHelper.s(otEvent, this.eventHandler);
            currentScreen = 0;
        }

        if (currentScreen == 3){
            btn = "Preference Center - Close";
            otEvent = new b(13);

            uiHelper.s(otEvent, this.eventHandler);
            currentScreen = 0;
        }

        // Example: closing the Google vendor list from screen 4 sends b(13), returns currentScreen
        // to 1 and pops back to the preference center.
        if (currentScreen == 4 || 5 == currentScreen){
            btn = "Preference Center - Close";
            otEvent = new b(13);

            uiHelper.s(otEvent, this.eventHandler);
            currentScreen = 1;

        }

        if (currentScreen == 6 ){
            btn = "Preference Center - Close";
            otEvent = new b(26);

            uiHelper.s(otEvent, this.eventHandler);
            currentScreen = 1;

        }

        // On the banner nothing is popped or dismissed; only b(2) is sent.
        if (!"Banner - Close".equals(btn)) {
            getChildFragmentManager().popBackStack();
        }

        // popBackStack is asynchronous, so the count still includes the entry being popped.
        // Example: banner plus preference center counts 2, so closing the preference center keeps
        // the dialog; a preference center opened directly counts 1, so b(17) is sent with the
        // button name and the dialog closes.
        if (getChildFragmentManager().getBackStackEntryCount() <= 1 && !"Banner - Close".equals(btn)) {
            otEvent = new b(17);
            otEvent.d = btn;

            uiHelper.s(otEvent, this.eventHandler);

            dismiss();
        }
    }
}
