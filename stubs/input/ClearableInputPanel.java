// Stand-in for Material's clear-text end icon as the app's build renamed it (Material is served, but
// this delegate is package-private there, so it can't be named): the edit text it clears and the
// step after clearing, which a text field overrides.
package input;

import android.widget.EditText;

public class ClearableInputPanel {
    public final EditText editText;

    public ClearableInputPanel(EditText editText) {
        this.editText = editText;
    }

    public void onInputCleared() {
    }
}
