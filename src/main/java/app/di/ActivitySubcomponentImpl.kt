/*
 * Injects dependencies into the layers, subscription, map and onboarding fragments by writing
 * straight into their fields. It takes most objects from the application component's cached
 * providers and builds small wrappers fresh on each call. Injection must therefore run before a
 * fragment reads those fields. The map fragment receives the most: forecast and preference use
 * cases share the one PreferencesRepository that onboarding and the app also get. The lifecycle
 * hooks are empty, and the view model factory comes from the activity component.
 */
package app.di

import app.domain.usecase.ConditionIconResolver
import app.domain.usecase.FetchCurrentConditionUseCase
import app.domain.usecase.FetchPreferencesUseCase
import app.domain.usecase.LocationPermissionChecker
import app.domain.usecase.PreferencesRepositoryHolderA
import androidx.fragment.app.Fragment
import app.domain.usecase.PushPermissionState
import app.domain.usecase.SettingsRepositoryHolder
import layers.LayersFragment
import app.map.MapFragment
import onboarding.OnboardingFragment
import app.repository.PermissionResults
import app.subscription.SubscriptionFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.internal.Preconditions
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory

class ActivitySubcomponentImpl(
  val parent: AppComponentImpl,
  retained: ActivityRetainedComponentImpl,
  val activityComponent: ActivityComponentImpl,
  override val fragment: Fragment
) : ActivitySubcomponent() {
  override fun notifyStart() {}

  override fun notifyStop() {}

  override fun notifyResume() {}

  override fun onCleanup() {}

  /**
   * The factory is not built here; each call returns whatever the activity component supplies.
   */
  override fun getBuilder(): DefaultViewModelFactories.InternalFactoryFactory = activityComponent.getFactory()

  override fun injectLayersFragment(fragment: LayersFragment) {
    // subscriptionAnalytics (index 9) is the same provider the map fragment takes its analytics
    // from.
    fragment.analytics = parent.subscriptionAnalytics.get()
  }

  override fun injectSubscriptionFragment(fragment: SubscriptionFragment) {
    // The provider returns its one cached instance, so the layers, subscription and map fragments
    // all log through the same object.
    fragment.analytics = parent.subscriptionAnalytics.get()
  }

  override fun injectMapFragment(fragment: MapFragment) {
    // Push and location checks each get their own PermissionResults, so results recorded for one
    // never appear in the other.
    val pushResults = PermissionResults()
    fragment.requestInitialPermissions = PushPermissionState(pushResults)
    val locationResults = PermissionResults()
    fragment.hasLocationPermission = LocationPermissionChecker(locationResults)
    fragment.fetchPreferences = FetchPreferencesUseCase(parent.preferencesRepository.get())
    fragment.preferencesHolder = PreferencesRepositoryHolderA(parent.preferencesRepository.get())
    PermissionResults()
    val forecastRepository = parent.forecastRepository.get()
    val preferencesRepository = parent.preferencesRepository.get()
    // Both repositories are the cached instances, so this use case sees the same preferences as
    // fetchPreferences and preferencesHolder.
    fragment.fetchCurrentCondition = FetchCurrentConditionUseCase(forecastRepository, preferencesRepository)
    val context = ApplicationContextModule_ProvideContextFactory.provideContext(parent.applicationModule)
    // Throws NullPointerException if the module yields no context, before the icon resolver is
    // built.
    Preconditions.checkNotNullFromProvides(context)
    fragment.getIconForCondition = ConditionIconResolver(context)
    // A new SubscriberChecker on every injection, though it wraps the shared billing and promo
    // instances.
    fragment.isSubscriberUseCase = parent.newSubscriberChecker()
    fragment.analytics = parent.subscriptionAnalytics.get()
    // Only instantiated here, the fragment does not keep it.
    parent.ivoryHelper.get()
    fragment.sessionUpdater = parent.sessionUpdater.get()
    fragment.appOpenFlowHelper = parent.appOpenFlowHelper.get()
  }

  override fun injectOnboardingFragment(fragment: OnboardingFragment) {
    fragment.setHasSeenOnboarding = SettingsRepositoryHolder(parent.preferencesRepository.get())
  }
}
