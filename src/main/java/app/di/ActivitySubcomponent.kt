/*
 * Implements both Hilt's fragment component and the app's FragmentComponent interface. The single
 * inject call is routed to a typed per-fragment method, chosen by the fragment's runtime class.
 * Subclasses supply those methods, the fragment, the lifecycle hooks and the view-model factory
 * parts.
 */
package app.di

import androidx.fragment.app.Fragment
import app.locations.saved.FragmentComponent
import app.map.MapFragment
import app.subscription.SubscriptionFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent
import layers.LayersFragment
import onboarding.OnboardingFragment

/**
 * A fragment's component: the Hilt fragment base asks it to [inject] its fragment, and Hilt's
 * fragment view-model factory reads its factory parts.
 */
abstract class ActivitySubcomponent : dagger.hilt.android.components.FragmentComponent, GeneratedComponent,
    DefaultViewModelFactories.FragmentEntryPoint, FragmentComponent {

    abstract val fragment: Fragment

    abstract fun notifyStart()

    abstract fun notifyStop()

    abstract fun notifyResume()

    abstract fun onCleanup()

    abstract fun getBuilder(): DefaultViewModelFactories.InternalFactoryFactory

    abstract fun injectLayersFragment(fragment: LayersFragment)

    abstract fun injectSubscriptionFragment(fragment: SubscriptionFragment)

    abstract fun injectMapFragment(fragment: MapFragment)

    abstract fun injectOnboardingFragment(fragment: OnboardingFragment)

    /**
     * Delegates to getBuilder, so Hilt's view-model factory and the subclass use one source of
     * factory parts.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory = getBuilder()

    /** Fills the fields of this component's fragment; fragments with none need nothing. */
    override fun inject() {
        // The when has no else branch, so a fragment of any other type is left untouched. The
        // first matching branch wins, which matters only if one listed fragment class extends
        // another.
        when (val target = fragment) {
            is LayersFragment -> injectLayersFragment(target)
            is SubscriptionFragment -> injectSubscriptionFragment(target)
            is MapFragment -> injectMapFragment(target)
            is OnboardingFragment -> injectOnboardingFragment(target)
        }
    }
}
