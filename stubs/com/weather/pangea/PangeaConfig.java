/*
 * Stand-in for the map SDK's configuration (the SDK can't be had here): the application context
 * and the event bus the map's events go out on.
 */
package com.weather.pangea;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;

public final class PangeaConfig {
    private final Context applicationContext;
    private final EventBus eventBus;

    public PangeaConfig(Context applicationContext, EventBus eventBus) {
        this.applicationContext = applicationContext;
        this.eventBus = eventBus;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public EventBus getEventBus() {
        return eventBus;
    }
}
