// Stand-in for a runnable that the app's build placed under androidx.activity (it is not part of
// that library): the consent TV dialog's tracking step, run on its own thread. It saves the
// user's choice through the SDK and reports the closing interaction to the dialog's listener.
package androidx.activity;

import com.lansano.otpublishers.headless.Internal.Event.b;
import com.lansano.otpublishers.headless.UI.Helper.g_2;

import ui.tv.TvDialogFragment;

public final class i_2 implements Runnable {
    private final TvDialogFragment dialog;
    private final String eventAction;
    private final int interaction;

    public i_2(TvDialogFragment dialog, String eventAction, int interaction) {
        this.dialog = dialog;
        this.eventAction = eventAction;
        this.interaction = interaction;
    }

    @Override
    public void run() {
        if (dialog.sdk != null) {
            dialog.sdk.saveConsent(eventAction);
        }
        b event = new b(interaction);
        event.d = eventAction;
        g_2.s(event, dialog.eventHandler);
    }
}
