/*
 * Adapts many single-method interfaces with one object whose kind tag selects the behaviour of
 * apply, test and fromBundle_2. The same instance can therefore act as a mapping function, an Rx
 * predicate, a bundle creator or a version extractor. extract, accept, b and fromBundle ignore the
 * kind entirely. Callers must construct it with the kind that matches the interface they use it
 * through, since an unmatched kind falls to each method's default branch.
 */
package androidx.work.impl.model;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.util.JsonReader;

import androidx.arch.core.util.Function;

import com.applovin.exoplayer2.ax;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.applovin.exoplayer2.g_2;
import com.applovin.exoplayer2.j.c;
import com.applovin.exoplayer2.l.h_2;
import com.smaato.sdk.core.datacollector.GoogleAdvertisingClientInfo;
import com.smaato.sdk.core.remoteconfig.publisher.Param;
import com.weather.pangea.dal.DataProvider;
import com.weather.pangea.event.MapLongTouchedResultEvent;
import com.weather.pangea.event.MapTouchedResultEvent;
import com.weather.pangea.event.VectorTouchedEvent;
import com.weather.pangea.layer.image.DataGeoImageLayer;
import com.weather.pangea.layer.internal.ProductInfoRefresher;
import com.weather.pangea.map.ItemTouchStreams;
import com.weather.pangea.mapbox.layer.vector.DataVectorLayer;

import java.util.List;

public final class FunctionAdapter implements Function, g_2.a_2, h_2, Bundleable.Creator, LibraryVersionComponent.VersionExtractor<Context>, m6.a_2.a_3,
        com.smaato.sdk.core.util.fi.Function, io.reactivex.functions.Predicate, io.reactivex.functions.Function {
    /**
     * One tag is shared by all switching methods, so for example kind 12 acts as the overlay
     * predicate in test but goes to the touch-stream mapping in apply.
     */
    public final int kind;

    public FunctionAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final String extract(Context context) {
        // Reports the app's minimum SDK level as text, or an empty string when no application info
        // is available.
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        return applicationInfo != null ? String.valueOf(applicationInfo.minSdkVersion) : "";
    }

    @Override
    public final void accept(Object obj) {
        ((com.applovin.exoplayer2.d.g_2.a_2) obj).hG();
    }

    @Override
    public final Object apply(Object obj) {
        // Only kinds 0, 7, 8 and 11 have their own mapping; every other kind casts its input to
        // VectorTouchedEvent.
        switch (kind) {
            case 0:
                // Maps the list through the shared WORK_INFO_MAPPER.
                return WorkSpec.WORK_INFO_MAPPER.apply((List) obj);
            case 7:
                return ((GoogleAdvertisingClientInfo) obj).getAdvertisingId();
            case 8:
                return ((Param) obj).getName();
            case 11:
                return ProductInfoRefresher.a((Throwable) obj);
            default:
                return ItemTouchStreams.c((VectorTouchedEvent) obj);
        }
    }

    @Override
    public final Object b(JsonReader jsonReader) {
        return m6.a_2.b(jsonReader);
    }

    @Override
    public final g_2 fromBundle_2(Bundle bundle) {
        // Kind 1 uses one bundle reader and every other kind uses the other.
        switch (kind) {
            case 1:
                return ax.b(bundle);
            default:
                return c.c_2.b(bundle);
        }
    }

    @Override
    public final boolean test(Object obj) {
        // Kinds 9, 10 and 12 have their own tests; every other kind expects a
        // MapLongTouchedResultEvent.
        switch (kind) {
            case 9:
                return DataProvider.a((List) obj);
            case 10:
                return DataGeoImageLayer.m((MapTouchedResultEvent) obj);
            case 12:
                // Accepts the event only when it has an overlay.
                return ((MapTouchedResultEvent) obj).getOverlay() != null;
            default:
                return DataVectorLayer.s((MapLongTouchedResultEvent) obj);
        }
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        // New parameters are built from the bundle on every call, whatever the kind.
        return TrackSelectionParameters.fromBundle(bundle);
    }
}
