/*
 * Holds a type and two captured objects and implements listener events, a track-info factory, a
 * memoized function, a one-time listener and a parse consumer over them. Only invoke(listener)
 * reads type: 0 forwards to a_2.W and every other value to a_2.t. The one-time listener hands its
 * work to PostRunnable with type 11 on the main thread.
 */
package com.applovin.exoplayer2.a

import android.os.Handler
import android.os.Looper

import com.applovin.exoplayer2.ac_2
import com.applovin.exoplayer2.b.PostRunnable
import com.applovin.exoplayer2.c.e
import com.applovin.exoplayer2.l.p_2
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.common.collect.ImmutableList
import com.koushikdutta.quack.JavaObject
import com.koushikdutta.quack.MemoizeFunc
import com.torverel.ivorysdk.core.Ivory_Java
import com.smaato.sdk.video.fi.NonNullConsumer
import com.smaato.sdk.video.vast.model.InLine
import com.smaato.sdk.video.vast.parser.InLineParser
import com.smaato.sdk.video.vast.parser.ParseResult

import java.lang.reflect.Method

import subscription.SubscriberWrapper

import tracks.TrackSelector

class TaskCallback(val type: Int,
                   val first: Any?,
                   val second: Any?) :
    p_2.a_2<Any?>,
    TrackSelector.TrackInfo.Factory,
    MemoizeFunc,
    Ivory_Java.OneTimeListener,
    NonNullConsumer<Any?> {

    override fun invoke(listener: Any) {
        when (type) {
            0 -> a_2.W(first as b.a_2, second as ac_2, listener as b)
            else -> a_2.t(first as b.a_2, second as e, listener as b)
        }
    }

    override fun accept(t: Any?) {
        InLineParser.l(first as InLine.Builder, second as List<*>, t as ParseResult<*>)
    }

    /**
     * Builds one AudioTrackInfo per track, in track order, each with that track's formatSupport
     * entry. formatSupport needs at least trackGroup.length entries, and an empty group gives an
     * empty list.
     */
    override fun create(
        rendererId: Int,
        trackGroup: TrackGroup,
        formatSupport: IntArray
    ): ImmutableList<TrackSelector.TrackInfo> {
        val parameters = first as DefaultTrackSelector.Parameters
        val preferredLanguage = second as String

        val resultBuilder = ImmutableList.builder<TrackSelector.TrackInfo>()

        for (trackIndex in 0 until trackGroup.length) {
            val trackInfo = TrackSelector.AudioTrackInfo(
                rendererId,
                trackGroup,
                trackIndex,
                parameters,
                formatSupport[trackIndex],
                preferredLanguage
            )

            resultBuilder.add(trackInfo)
        }

        return resultBuilder.build()
    }

    override fun process(): Any? {
        @Suppress("UNCHECKED_CAST")
        return JavaObject.d(first as Array<Method>, second as String)
    }

    /**
     * Both arguments are ignored. A new main-looper Handler posts the work, so the subscription
     * callback runs later on the main thread even when this is called from another thread.
     */
    override fun invoke(eventName: String?, data: String?) {
        @Suppress("UNCHECKED_CAST")
        val subscription = first as (Any?) -> Unit
        val subscriberWrapper = second as SubscriberWrapper
        val handler = Handler(Looper.getMainLooper())
        handler.post(PostRunnable(11, subscription, subscriberWrapper))
    }
}
