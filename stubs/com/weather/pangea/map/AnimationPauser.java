/*
 * Stand-in for the map SDK's animation pauser (the SDK can't be had here): the layers it watches,
 * the animation it pauses while an animating layer loads, and for how long.
 */
package com.weather.pangea.map;

import com.weather.pangea.layer.Layer;

import java.util.ArrayList;
import java.util.List;

public final class AnimationPauser {
    public interface Animator {
        void pause(long durationMillis);

        void unpause();
    }

    public static final class LayerGroup {
        public final List<Layer> layers = new ArrayList<>();
    }

    public final LayerGroup layerGroup;
    public final Animator animation;
    public final Animator animator;
    public final long pauseDuration;

    public AnimationPauser(LayerGroup layerGroup, Animator animator, long pauseDuration) {
        this.layerGroup = layerGroup;
        this.animation = animator;
        this.animator = animator;
        this.pauseDuration = pauseDuration;
    }
}
