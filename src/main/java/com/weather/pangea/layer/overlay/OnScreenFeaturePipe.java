package com.weather.pangea.layer.overlay;

import androidx.compose.ui.graphics.colorspace.i_2;

import com.applovin.exoplayer2.b.z_2;
import com.applovin.exoplayer2.i0_2;

import io.reactivex.Observable;

/**
 * Feature pipeline driven by feature updates combined with screen bounds updates.
 */
public final class OnScreenFeaturePipe extends FeaturePipeline {

    public OnScreenFeaturePipe(FeatureFilterer featureFilterer, FeatureSorter featureSorter, FeatureClusterer clusterer) {
        super(featureFilterer, featureSorter, clusterer);
    }

    @Override
    public final Observable buildObservable(df.b featureSource) {
        // Output depends on both the feature source and filterSubject, so a change to either one
        // reaches the result.
        ef.d_2 combined = Observable.f(featureSource, filterSubject, new i0_2(11));
        return new ef.m_2<>(combined, new z_2(11))
                .t(new i_2(this, 9));
    }

}
