// Stand-in for the track-info parts of ExoPlayer's DefaultTrackSelector (ExoPlayer is served, but
// these types are package-private there, so they can't be named): a track of a group as the
// selector weighs it, and the factory that makes one per track of a group.
package tracks;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.common.collect.ImmutableList;

public final class TrackSelector {
    /** One track of a group. */
    public abstract static class TrackInfo {
        public final int trackIndex;

        TrackInfo(int rendererIndex, TrackGroup trackGroup, int trackIndex) {
            // This stub keeps only the track index, unlike ExoPlayer's DefaultTrackSelector track
            // info, which also keeps the renderer index, the group and the track's format.
            this.trackIndex = trackIndex;
        }

        /** Makes the track infos of a group, one per track, in track order. */
        public interface Factory {
            ImmutableList<TrackInfo> create(int rendererIndex, TrackGroup trackGroup, int[] formatSupport);
        }
    }

    /** A track weighed against the preferred language. */
    public static final class AudioTrackInfo extends TrackInfo {
        public AudioTrackInfo(int rendererIndex, TrackGroup trackGroup, int trackIndex,
                DefaultTrackSelector.Parameters parameters, int formatSupport, String preferredLanguage) {
            super(rendererIndex, trackGroup, trackIndex);
        }
    }

    /** A video track, and whether it fits the viewport's pixel limit. */
    public static final class VideoTrackInfo extends TrackInfo {
        public final boolean isWithinMaxConstraints;

        public VideoTrackInfo(int rendererIndex, TrackGroup trackGroup, int trackIndex,
                DefaultTrackSelector.Parameters parameters, int formatSupport, int groupSupport,
                boolean isWithinMaxConstraints) {
            super(rendererIndex, trackGroup, trackIndex);
            this.isWithinMaxConstraints = isWithinMaxConstraints;
        }
    }
}
