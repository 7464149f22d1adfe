/*
 * One class serves four callback interfaces, each reading the shared kind, target and data fields
 * with the casts its own path needs. create builds video track infos for a track group and marks
 * which tracks fit a pixel limit derived from the viewport. accept uses kind to send a VAST
 * ParseResult to a linear, verification or video-clicks parser method. update passes the target
 * renderer, the bounds in data and the command queue to the windstream renderer. invoke only casts
 * and null-checks the listener.
 */
package app.analytics;

import android.graphics.Point;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.common.collect.ImmutableList;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.model.Verification;
import com.smaato.sdk.video.vast.parser.LinearParser;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.VerificationParser;
import com.smaato.sdk.video.vast.parser.VideoClicksParser;
import com.weather.pangea.geom.LatLngBounds;
import com.weather.pangea.render.graphics.AbstractGraphicsRenderer;
import com.weather.pangea.render.graphics.GraphicsLayerTileWindstreamRenderer;
import com.weather.pangea.renderer.v2.RendererCommandQueue;

import java.util.List;

import tracks.TrackSelector;

public final class MultiTypeCallback implements ListenerSet.Event, TrackSelector.TrackInfo.Factory, NonNullConsumer, AbstractGraphicsRenderer.QueuedUpdater {
    public final int kind;
    public final Object target;
    public final Object data;

    public MultiTypeCallback(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public void invoke(Object listener) {
        ((AnalyticsCallbacks)listener).getClass();
    }

    /**
     * target must be DefaultTrackSelector.Parameters and data an int[] indexed by the group index, or the casts throw.
     */
    @Override
    public final ImmutableList create(int index, TrackGroup trackGroups, int[] trackIndices) {
        DefaultTrackSelector.Parameters params = (DefaultTrackSelector.Parameters)this.target;
        int[] supports = (int[])this.data;
        // The support value for the whole group, looked up by group index, goes unchanged to every
        // track info built below.
        int support = supports[index];
        int viewportWidth = params.viewportWidth;
        int viewportHeight;
        int maxPixels;
        // Integer.MAX_VALUE in either viewport side means no viewport limit, so every track later counts as
        // within the limit.
        if (viewportWidth != Integer.MAX_VALUE && (viewportHeight = params.viewportHeight) != Integer.MAX_VALUE) {
            // maxPixels starts unbounded and drops to the pixel count of the smallest track that
            // still nearly fills the viewport-fitted size.
            maxPixels = Integer.MAX_VALUE;
            for (int i = 0; i < trackGroups.length; i++) {
                Format format = trackGroups.getFormat(i);
                int width = format.width;
                if (width > 0) {
                    int height = format.height;
                    if (height > 0) {
                        int targetHeight;
                        int targetWidth;
                        // swap the viewport sides when its orientation differs from the format's
                        if (params.viewportOrientationMayChange && (width > height) != (viewportWidth > viewportHeight)) {
                            targetHeight = viewportWidth;
                            targetWidth = viewportHeight;
                        } else {
                            targetWidth = viewportWidth;
                            targetHeight = viewportHeight;
                        }
                        // Cross products compare the two aspect ratios without division:
                        // widthProduct being at least heightProduct means the format is relatively
                        // wider than the target.
                        int widthProduct = width * targetHeight;
                        int heightProduct = height * targetWidth;
                        Point point;
                        if (widthProduct >= heightProduct) {
                            // Ceiling division. For a 1920x1080 format in a 1280x720 viewport,
                            // both products are 1382400, and fittedHeight is (1382400+1919)/1920 =
                            // 720, giving the point (1280, 720).
                            int fittedHeight = (heightProduct + width - 1) / width;
                            point = new Point(targetWidth, fittedHeight);
                        } else {
                            int fittedWidth = (widthProduct + height - 1) / height;
                            point = new Point(fittedWidth, targetHeight);
                        }
                        int formatWidth = format.width;
                        int pixelCount = formatWidth * height;
                        // A 2% tolerance applies. For the point (1280, 720), a track needs width
                        // at least 1254 and height at least 705, so a 1280x720 track (921600
                        // pixels) can become the limit and an 854x480 track cannot.
                        if (formatWidth >= (int) (point.x * 0.98F) && height >= (int) (point.y * 0.98F) && pixelCount < maxPixels) {
                            maxPixels = pixelCount;
                        }
                    }
                }
            }
        } else {
            maxPixels = Integer.MAX_VALUE;
        }

        ImmutableList.Builder builder = ImmutableList.builder();

        for (int i = 0; i < trackGroups.length; i++) {
            Format format = trackGroups.getFormat(i);
            int width = format.width;
            int height;
            int pixelCount;
            // -1 marks an unknown dimension, and such a track gets pixel count -1.
            if (width != -1 && (height = format.height) != -1) {
                pixelCount = width * height;
            } else {
                pixelCount = -1;
            }

            // A track of unknown size counts as within the limit only when no limit was set.
            boolean withinMaxPixels = maxPixels == Integer.MAX_VALUE || pixelCount != -1 && pixelCount <= maxPixels;

            // Per-track support values are indexed by track position within the group.
            int trackSupport = trackIndices[i];
            builder.add(new TrackSelector.VideoTrackInfo(index, trackGroups, i, params, trackSupport, support, withinMaxPixels));
        }

        return builder.build();
    }

    @Override
    public final void accept(Object parseResult) {
        // Kind 2 goes to the linear parser and 3 to the verification parser; every other kind goes
        // to the video-clicks parser.
        switch(kind) {
            default:
                VideoClicksParser.a((List)this.target, (List)this.data, (ParseResult)parseResult);
                break;
            case 2:
                LinearParser.f((Linear.Builder)this.target, (List)this.data, (ParseResult)parseResult);
                break;
            case 3:
                VerificationParser.f((Verification.Builder)this.target, (List)this.data, (ParseResult)parseResult);
        }

    }

    @Override
    public final void update(RendererCommandQueue commandQueue) {
        // The target must be a GraphicsLayerTileWindstreamRenderer and the data a LatLngBounds, or
        // the casts throw ClassCastException.
        GraphicsLayerTileWindstreamRenderer renderer = (GraphicsLayerTileWindstreamRenderer)this.target;
        LatLngBounds bounds = (LatLngBounds)this.data;
        GraphicsLayerTileWindstreamRenderer.e(renderer, bounds, commandQueue);
    }
}
