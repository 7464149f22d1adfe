/*
 * Sorts overlays by kind and keeps one example of each: a polygon, a polyline, an icon marker, a
 * circle marker and a marker with text. classify can be called many times, and each match
 * overwrites its field. After a run, each field holds the last overlay of that kind it saw, or
 * stays null if none appeared. Groups are walked recursively so that their members are classified
 * too.
 */
package app.overlay.mapbox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weather.pangea.internal.Preconditions;
import com.weather.pangea.model.overlay.CircleMarker;
import com.weather.pangea.model.overlay.IconMarker;
import com.weather.pangea.model.overlay.Marker;
import com.weather.pangea.model.overlay.MultiPolygonPath;
import com.weather.pangea.model.overlay.Overlay;
import com.weather.pangea.model.overlay.OverlayGroup;
import com.weather.pangea.model.overlay.Path;
import com.weather.pangea.model.overlay.PolygonPath;
import com.weather.pangea.model.overlay.PolylinePath;

/**
 * Collects information about a collection of {@link Overlay}s.
 */
public final class OverlayClassifier {
    @Nullable
    public Path polygon;

    @Nullable
    public Path polyline;

    @Nullable
    public IconMarker iconMarker;

    @Nullable
    public CircleMarker circleMarker;

    @Nullable
    public Marker textMarker;

    /**
     * Records the given overlay in the field matching its type; groups are classified recursively.
     * @param overlay the overlay (must be non-{@code null})
     */
    public final void classify(@NonNull Overlay overlay) {
        Preconditions.checkNotNull(overlay, "overlay cannot be null");
        // Polygons and multipolygons share one slot, so the two kinds are not told apart here.
        if (overlay instanceof PolygonPath || overlay instanceof MultiPolygonPath) {
            polygon = (Path) overlay;
        } else if (overlay instanceof PolylinePath) {
            polyline = (Path) overlay;
        } else if (overlay instanceof Marker) {
            if (overlay instanceof IconMarker) {
                iconMarker = (IconMarker) overlay;
            } else if (overlay instanceof CircleMarker) {
                circleMarker = (CircleMarker) overlay;
            }

            // A marker can fill two slots: an icon marker with non-empty text sets both iconMarker
            // and textMarker. getText is called on every marker, so a null text would throw here.
            if (!((Marker) overlay).getText().isEmpty()) {
                textMarker = (Marker) overlay;
            }
        } else if (overlay instanceof OverlayGroup) {
            // Any other overlay type matches no branch and is ignored.
            for (Overlay subOverlay : ((OverlayGroup) overlay).getOverlays()) {
                classify(subOverlay);
            }
        }
    }
}
