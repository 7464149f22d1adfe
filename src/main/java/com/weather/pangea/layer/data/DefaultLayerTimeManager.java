/*
 * Supplies a layer with times that always follow the time provider's current time, and ignores
 * time ranges and modes. Each onProductInfoUpdate reads the current time, asks the product support
 * for the request time and download units, and pushes a LayerTimeInfo into a behavior subject. The
 * layer times stream and the animation times stream both come from that subject, so subscribers
 * see nothing until the first update. register, unregister, modifyTimeRange and setLayerTimeMode
 * do nothing.
 */
package com.weather.pangea.layer.data;

import androidx.annotation.RestrictTo;

import com.weather.pangea.animation.TimeProvider;
import com.weather.pangea.dal.RequestTime;
import com.weather.pangea.internal.Preconditions;
import com.weather.pangea.layer.LayerTimeMode;
import com.weather.pangea.util.Range;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Layer time manager that always reports the times for the current time of its time provider.
 *
 * @see LayerTimeManager
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class DefaultLayerTimeManager implements LayerTimeManager {
    public final LayerProductSupport productSupport;
    public final TimeProvider timeProvider;
    /**
     * Holds the latest time info and replays it to new subscribers. destroy completes it, and then
     * both streams derived from it complete too.
     */
    public final BehaviorSubject<LayerTimeInfo> timesSubject = BehaviorSubject.create();

    public DefaultLayerTimeManager(LayerProductSupport productSupport, TimeProvider timeProvider) {
        this.productSupport = Preconditions.checkNotNull(productSupport, "productSupport cannot be null");
        this.timeProvider = Preconditions.checkNotNull(timeProvider, "timeProvider cannot be null");
    }

    @Override
    public final void register() {
        //No-op
    }

    @Override
    public final void unregister() {
        //No-op
    }

    @Override
    public final void destroy() {
        timesSubject.onComplete();
    }

    @Override
    public final void onProductInfoUpdate() {
        final long time = timeProvider.getCurrentTimeMillis();
        final RequestTime requestTime = productSupport.getRequestTime(time);
        List downloadUnits = Collections.emptyList();
        // Download units are fetched only when there is a request time. With no request time, the
        // info carries an empty list.
        if (requestTime != null) {
            downloadUnits = productSupport.getDownloadUnits(time);
        }
        final LayerTimeInfo timeInfo = new LayerTimeInfo(time, requestTime, downloadUnits);
        timesSubject.onNext(timeInfo);
    }

    @Override
    public final Observable<? extends Collection<RequestTime>> getLayerTimesStream() {
        // The time to request, or none, for each time info; repeats of the same times are dropped.
        return timesSubject.map(info -> info.getTimeToRequest() == null
                ? Collections.<RequestTime>emptyList()
                : Collections.singletonList(info.getTimeToRequest()))
                .distinctUntilChanged();
    }

    @Override
    public final void modifyTimeRange(long start, long end) {
        // no-op
    }

    @Override
    public final Range<Long> getTimeRange() {
        // Spans every long value, so any time falls inside the range.
        return new Range<Long>(Long.MIN_VALUE, Long.MAX_VALUE);
    }

    @Override
    public final Observable<Range<Long>> getRangeChangedStream() {
        // The range is fixed, so this stream never emits.
        return Observable.never();
    }

    @Override
    public final Observable<AnimationTimes> getAnimationTimesStream() {
        // Consecutive equal time infos are dropped before mapping, so LayerTimeInfo equality
        // decides which updates reach the animation. Each emitted AnimationTimes holds just one
        // time.
        return timesSubject.distinctUntilChanged()
                .map(info -> new AnimationTimes(Collections.singletonList(info.getAnimationTime())));
    }

    @Override
    public final LayerTimeInfo getTimeInfoFor(long timeForDownloadUnits) {
        // Ignores its argument and rebuilds the info from the provider's current time, the same
        // way onProductInfoUpdate does, but does not emit it.
        long currentTimeMillis = timeProvider.getCurrentTimeMillis();
        final RequestTime requestTime = productSupport.getRequestTime(currentTimeMillis);
        List downloadUnits;
        if (requestTime != null) {
            downloadUnits = productSupport.getDownloadUnits(currentTimeMillis);
        } else {
            downloadUnits = Collections.emptyList();
        }
        return new LayerTimeInfo(currentTimeMillis, requestTime, downloadUnits);
    }

    @Override
    public final void setLayerTimeMode(LayerTimeMode mode) {
        // no op
    }
}
