/*
 * Made once for each retained activity scope by ActivitySubcomponentBuilder. It keeps its own
 * retained lifecycle object and, for each activity instance, returns a builder that needs the
 * activity before build.
 */
package app.di

import android.app.Activity
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponent

/**
 * The component kept across an activity's configuration changes: it builds the activity's own
 * component, and the view models' component builder hangs off it.
 */
class ActivityRetainedComponentImpl(
    val parent: AppComponentImpl,
    val savedStateHandleHolder: SavedStateHandleHolder,
) : ActivityRetainedComponent, GeneratedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

    /**
     * One lifecycle per retained component, so every call to getActivityRetainedLifecycle returns
     * the same object.
     */
    private val lifecycle = RetainedLifecycleImpl()

    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = lifecycle

    override fun activityComponentBuilder(): ActivityComponentBuilder = object : ActivityComponentBuilder {
        private var activity: Activity? = null

        // Setting the activity again replaces the earlier one.
        override fun activity(activity: Activity): ActivityComponentBuilder = apply { this.activity = activity }

        // checkNotNull throws IllegalStateException if the activity was never set. The new
        // component receives both the app component and this retained one.
        override fun build(): ActivityComponent =
            ActivityComponentImpl(parent, this@ActivityRetainedComponentImpl, checkNotNull(activity))
    }
}
