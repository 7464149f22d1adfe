// Part of the stand-in for the consent SDK's TV screens (that SDK can't be had here): the plain
// views they are built from, a column of rows, and a button that runs an action.
package ui.tv;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;

final class TvViews {
    static LinearLayout column(Context context) {
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        return column;
    }

    static Button button(LinearLayout parent, String text, Runnable action) {
        Button button = new Button(parent.getContext());
        button.setText(text);
        button.setOnClickListener(v -> action.run());
        parent.addView(button);
        return button;
    }
}
