// Stand-in for the consent SDK's TV dialog show listener (that SDK can't be had here): once the
// bottom sheet shows, the dialog keeps it and opens it to the full screen height.
package ui.tv;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    private final TvDialogFragment fragment;

    public DialogShowListener(TvDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        fragment.bottomSheetDialog = (BottomSheetDialog) dialog;
        fragment.setupFullHeight(fragment.bottomSheetDialog);
    }
}
