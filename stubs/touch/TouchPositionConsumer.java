// Stand-in for the Smaato ad SDK's merged consumer that hands a touch position to the video
// player's touch listener, which can't be had here (the files name neither the listener's type nor
// its member). No video plays here, so it does nothing.
package touch;

import com.smaato.sdk.core.util.fi.Consumer;

public final class TouchPositionConsumer implements Consumer {
    public TouchPositionConsumer(float x, float y) {
    }

    @Override
    public void accept(Object touchListener) {
    }
}
