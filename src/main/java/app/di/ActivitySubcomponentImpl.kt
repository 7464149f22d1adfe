package app.di

import app.domain.usecase.ConditionIconResolver
import app.domain.usecase.FetchCurrentConditionUseCase
import app.domain.usecase.FetchPreferencesUseCase
import app.domain.usecase.LocationPermissionChecker
import app.domain.usecase.PreferencesRepositoryHolderA
import app.domain.usecase.PushPermissionState
import app.domain.usecase.SettingsRepositoryHolder
import layers.LayersFragment
import app.map.MapFragment
import onboarding.OnboardingFragment
import app.repository.PermissionResults
import app.subscription.SubscriptionFragment
import f3.f0_2

/**
 * Supplies fragments in an activity with dependencies taken from the parent component's providers.
 * The lifecycle hooks do nothing, so no state is kept per activity.
 */
class ActivitySubcomponentImpl(
  val parent: AppComponentImpl,
  collection: ReadOnlyCollection,
  val appComponent: ActivityComponentImpl
) : ActivitySubcomponent() {
  override fun notifyStart() {}

  override fun notifyStop() {}

  override fun notifyResume() {}

  override fun onCleanup() {}

  override fun getBuilder(): yd.a_2.c = appComponent.getFactory()

  override fun injectDialog(fragment: LayersFragment) {
    // radarSourceProvider yields SubscriptionAnalytics (index 9). It is the same provider the map
    // fragment uses for subscriptionAnalytics.
    fragment.forecastApiRepository = parent.radarSourceProvider.get()
  }

  override fun injectFragment(fragment: SubscriptionFragment) {
    fragment.forecastApiRepository = parent.radarSourceProvider.get()
  }

  override fun injectViewModels(fragment: MapFragment) {
    // Push and location checkers each get their own PermissionResults, so results recorded by one
    // are not seen by the other.
    val pushResults = PermissionResults()
    fragment.pushPermissionState = PushPermissionState(pushResults)
    val locationResults = PermissionResults()
    fragment.locationPermissionChecker = LocationPermissionChecker(locationResults)
    val parent = this.parent
    fragment.fetchPreferencesUseCase = FetchPreferencesUseCase(parent.adHelper.get())
    fragment.preferencesRepositoryHolder = PreferencesRepositoryHolderA(parent.adHelper.get())
    PermissionResults()
    val forecastRepository = parent.getPhenomenonDistances.get()
    val preferencesRepository = parent.adHelper.get()
    fragment.fetchCurrentConditionUseCase = FetchCurrentConditionUseCase(forecastRepository, preferencesRepository)
    val context = parent.applicationModule.a
    f0_2.d(context)
    fragment.conditionIconResolver = ConditionIconResolver(context)
    // A new SubscriberChecker is built on every call rather than taken from a provider.
    fragment.subscriberUseCase = parent.provideSettingsProvider()
    fragment.subscriptionAnalytics = parent.radarSourceProvider.get()
    // Only instantiated here, the fragment does not keep it.
    parent.ivoryHelper.get()
    fragment.sessionUpdater = parent.updateCurrentSession.get()
    fragment.appOpenFlowHelper = parent.initializeAppBundles.get()
  }

  override fun injectOnboarding(fragment: OnboardingFragment) {
    fragment.onboardingStore = SettingsRepositoryHolder(parent.adHelper.get())
  }
}
