// Stand-in for the Smaato ad SDK's merged consumer that R8 placed in its banner view package
// (com.smaato.sdk), which can't be had here: only the members the merged consumers call; with no
// player view it does nothing.
package com.smaato.sdk.banner.view;

import com.smaato.sdk.core.util.fi.Consumer;

public class a_2 implements Consumer {
    public a_2(int kind) {
    }

    @Override
    public void accept(Object value) {
    }
}
