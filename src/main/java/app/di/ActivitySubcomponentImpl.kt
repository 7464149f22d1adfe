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

/**
 * Supplies fragments in an activity with dependencies taken from the parent component's providers.
 * The lifecycle hooks do nothing, so no state is kept per activity.
 */
class ActivitySubcomponentImpl(
  val parent: AppComponentImpl,
  collection: ActivityRetainedComponentImpl,
  val appComponent: ActivityComponentImpl,
  override val fragment: Fragment
) : ActivitySubcomponent() {
  override fun notifyStart() {}

  override fun notifyStop() {}

  override fun notifyResume() {}

  override fun onCleanup() {}

  override fun getBuilder(): DefaultViewModelFactories.InternalFactoryFactory = appComponent.getFactory()

  override fun injectDialog(fragment: LayersFragment) {
    // radarSourceProvider yields SubscriptionAnalytics (index 9). It is the same provider the map
    // fragment uses for subscriptionAnalytics.
    fragment.analytics = parent.radarSourceProvider.get()
  }

  override fun injectFragment(fragment: SubscriptionFragment) {
    fragment.analytics = parent.radarSourceProvider.get()
  }

  override fun injectViewModels(fragment: MapFragment) {
    // Push and location checkers each get their own PermissionResults, so results recorded by one
    // are not seen by the other.
    val pushResults = PermissionResults()
    fragment.requestInitialPermissions = PushPermissionState(pushResults)
    val locationResults = PermissionResults()
    fragment.hasLocationPermission = LocationPermissionChecker(locationResults)
    val parent = this.parent
    fragment.fetchPreferences = FetchPreferencesUseCase(parent.adHelper.get())
    fragment.preferencesHolder = PreferencesRepositoryHolderA(parent.adHelper.get())
    PermissionResults()
    val forecastRepository = parent.getPhenomenonDistances.get()
    val preferencesRepository = parent.adHelper.get()
    fragment.fetchCurrentCondition = FetchCurrentConditionUseCase(forecastRepository, preferencesRepository)
    val context = ApplicationContextModule_ProvideContextFactory.provideContext(parent.applicationModule)
    Preconditions.checkNotNullFromProvides(context)
    fragment.getIconForCondition = ConditionIconResolver(context)
    // A new SubscriberChecker is built on every call rather than taken from a provider.
    fragment.isSubscriberUseCase = parent.provideSettingsProvider()
    fragment.analytics = parent.radarSourceProvider.get()
    // Only instantiated here, the fragment does not keep it.
    parent.ivoryHelper.get()
    fragment.sessionUpdater = parent.updateCurrentSession.get()
    fragment.appOpenFlowHelper = parent.initializeAppBundles.get()
  }

  override fun injectOnboarding(fragment: OnboardingFragment) {
    fragment.setHasSeenOnboarding = SettingsRepositoryHolder(parent.adHelper.get())
  }
}
