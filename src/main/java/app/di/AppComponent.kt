/*
 * Connects the entry-point interfaces that Hilt's runtime calls to abstract methods implemented by
 * a subclass. The retained builder comes from newActivityComponentBuilder and the flags come from
 * fragmentContextFlags.
 */
package app.di

import app.fragment.FragmentContextFix
import com.ixteren.WeatherApp
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.internal.GeneratedComponent

/**
 * The application-wide component. Hilt's runtime reaches the activity-retained component and the
 * fragment-context flag through it, and it injects the application.
 */
abstract class AppComponent : GeneratedComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    FragmentContextFix.FragmentContextEntryPoint {

    /**
     * Returns the app's own builder type, which retainedComponentBuilder widens to Hilt's
     * interface.
     */
    abstract fun newActivityComponentBuilder(): ActivitySubcomponentBuilder

    abstract fun injectApp(app: WeatherApp)

    /** The values bound to the fragment-context flag: none, so the default applies. */
    abstract fun fragmentContextFlags(): Set<Boolean>

    /**
     * Hilt's activity-retained manager reaches the retained builder through this override.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = newActivityComponentBuilder()

    override fun getFlags(): Set<Boolean> = fragmentContextFlags()
}
