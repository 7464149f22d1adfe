// Stand-in for ExoPlayer's playlist timeline as the app's build renamed it (ExoPlayer is served, but this class is package-private there, so it can't be named): the
// timelines of the playlist's media sources one after another (k).
package p2;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Timeline;

public class h1_2 extends Timeline {
    public final Timeline[] k;

    public h1_2(Timeline... timelines) {
        this.k = timelines;
    }

    @Override
    public int getWindowCount() {
        int count = 0;
        for (Timeline child : k) {
            count += child.getWindowCount();
        }
        return count;
    }

    @Override
    public Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs) {
        for (Timeline child : k) {
            if (windowIndex < child.getWindowCount()) {
                return child.getWindow(windowIndex, window, defaultPositionProjectionUs);
            }
            windowIndex -= child.getWindowCount();
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getPeriodCount() {
        int count = 0;
        for (Timeline child : k) {
            count += child.getPeriodCount();
        }
        return count;
    }

    @Override
    public Period getPeriod(int periodIndex, Period period, boolean setIds) {
        for (Timeline child : k) {
            if (periodIndex < child.getPeriodCount()) {
                // Unlike ExoPlayer's concatenated timelines, this stub returns the child's period
                // as it is, without shifting its window index by the windows of the earlier
                // children.
                return child.getPeriod(periodIndex, period, setIds);
            }
            periodIndex -= child.getPeriodCount();
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
        int offset = 0;
        for (Timeline child : k) {
            int index = child.getIndexOfPeriod(uid);
            if (index != C.INDEX_UNSET) {
                return offset + index;
            }
            offset += child.getPeriodCount();
        }
        return C.INDEX_UNSET;
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
        return getPeriod(periodIndex, new Period(), true).uid;
    }
}
