/*
 * Collects the saved-state holder, then builds a retained component tied to the app component.
 */
package app.di

import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.SavedStateHandleHolder

/**
 * Builds the component that lives as long as an activity's retained state.
 */
class ActivitySubcomponentBuilder(private val parent: AppComponentImpl) : ActivityRetainedComponentBuilder {
    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    /**
     * A later call replaces the earlier holder.
     */
    override fun savedStateHandleHolder(holder: SavedStateHandleHolder): ActivityRetainedComponentBuilder =
        apply { savedStateHandleHolder = holder }

    /**
     * checkNotNull throws IllegalStateException unless savedStateHandleHolder was set first, and
     * each build makes a new component.
     */
    override fun build(): ActivityRetainedComponent =
        ActivityRetainedComponentImpl(parent, checkNotNull(savedStateHandleHolder))
}
