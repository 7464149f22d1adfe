/*
 * Creates the app component on first access, from an ApplicationContextModule that wraps this
 * application, and injects the application at the start of onCreate.
 */
package app.di

import android.app.Application
import androidx.annotation.CallSuper
import com.ixteren.WeatherApp
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of the application: it owns the app's graph, which Hilt's runtime finds through
 * [generatedComponent], and injects the application before its own onCreate runs.
 */
abstract class BaseWeatherApp : Application(), GeneratedComponentManager<Any> {

    /**
     * lazy is synchronized by default, so concurrent first access still builds only one component.
     */
    val component: AppComponentImpl by lazy { AppComponentImpl(ApplicationContextModule(this)) }

    override fun generatedComponent(): Any = component

    @CallSuper
    override fun onCreate() {
        // The cast fails unless the subclass is WeatherApp. Fields are set before super.onCreate,
        // so the subclass's code after its super call sees them.
        component.injectApp(this as WeatherApp)
        super.onCreate()
    }
}
