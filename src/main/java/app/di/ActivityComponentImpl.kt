/*
 * Each method hands out new objects. injectActivity fills MainActivity's fields from the app
 * component's providers. The two builders return components for one fragment or one view. The
 * factory methods pair the view-model keys with a new view-model component builder. The app
 * component and the retained component are passed on to every child, so all of them share the
 * app-wide bindings.
 */
package app.di

import adview.BannerAdViewInjector
import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import app.domain.usecase.BillingRepositoryHolder
import app.domain.usecase.ProfileRepositoryHolder
import app.injection.ActivityInjector
import com.ixteren.presentation.MainActivity
import com.ixteren.presentation.ads.BannerAdView
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponent
import subscription.SubscriberWrapper
import viewmodel.ViewModelFactories

/**
 * An activity's component: injects the activity and its views, builds each of its fragments'
 * components and hands out the view-model factory parts.
 */
class ActivityComponentImpl(
    val parent: AppComponentImpl,
    val retained: ActivityRetainedComponentImpl,
    val activity: Activity,
) : ActivityComponent, GeneratedComponent, ActivityInjector,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint,
    ViewModelFactories.FactoryEntryPoint {

    override fun injectActivity(activity: MainActivity) {
        activity.ivoryHelper = parent.ivoryHelper.get()
        // The repositories are wrapped in new holder objects on every injection.
        activity.profileRepository = ProfileRepositoryHolder(parent.preferencesRepository.get())
        activity.resumeBilling = BillingRepositoryHolder(parent.billingRepository.get())
        activity.marketingPromoHelper = parent.marketingPromoHelper.get()
        // newSubscriberChecker is called once for each injected activity.
        activity.isSubscriberUseCase = parent.newSubscriberChecker()
    }

    override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
        private var fragment: Fragment? = null

        // The builder keeps only the last fragment that was set.
        override fun fragment(fragment: Fragment): FragmentComponentBuilder = apply { this.fragment = fragment }

        // checkNotNull throws IllegalStateException if build runs before fragment(), so the
        // builder calls must come in that order.
        override fun build(): FragmentComponent =
            ActivitySubcomponentImpl(parent, retained, this@ActivityComponentImpl, checkNotNull(fragment))
    }

    override fun viewComponentBuilder(): ViewComponentBuilder = object : ViewComponentBuilder {
        // The view is ignored, because every view component built here is the same stateless
        // injector.
        override fun view(view: View): ViewComponentBuilder = this

        // The built component implements BannerAdViewInjector, which is what BaseAdView casts to;
        // any other view that asks for a component gets one that can only inject banners.
        override fun build(): ViewComponent = object : ViewComponent, GeneratedComponent, BannerAdViewInjector {
            override fun injectBannerAdView(view: BannerAdView) {
                // Each banner gets its own wrapper around a new subscriber checker.
                view.adsEngine = SubscriberWrapper(parent.newSubscriberChecker())
            }
        }
    }

    /**
     * A new ViewModelComponentBuilderImpl is made on each call and paired with the same KEYS set.
     */
    override fun getFactoryHolder(): ViewModelFactories.FactoryHolder =
        ViewModelFactories.FactoryHolder(ViewModelComponentBuilderImpl(parent, retained), ViewModelComponentImpl.KEYS)

    /** The same parts, in the form Hilt's fragment view-model factory takes. */
    fun getFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            ViewModelComponentImpl.KEYS, ViewModelComponentBuilderImpl(parent, retained)
        )
}
