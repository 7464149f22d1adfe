package app.di

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import onboarding.OnboardingFragment
import app.subscription.SubscriptionFragment
import com.ixteren.WeatherApp

/**
 * Detects when the app enters the foreground by counting started activities, and may show the
 * upgrade prompt at that point.
 */
class AppLifecycleCallbacks(
  val app: WeatherApp
) : Application.ActivityLifecycleCallbacks {
  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
  }

  override fun onActivityDestroyed(activity: Activity) {
  }

  override fun onActivityPaused(activity: Activity) {
  }

  override fun onActivityResumed(activity: Activity) {
  }

  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
  }

  override fun onActivityStarted(activity: Activity) {
    // activityCount counts activities started but not yet stopped. A change from 0 to 1 is an app
    // open, unless the last stop was a configuration change. After a rotation isInForeground is
    // true, so the restart is not counted.
    if (++app.activityCount == 1 && !app.isInForeground) {
      // App enters foreground
      val helper = app.appOpenFlowHelper
      // Incremented before the subscriber check, so opens by subscribers also advance the
      // interval.
      helper.appOpenCount++
      if (!activity.isDestroyed && !activity.isFinishing && !helper.subscriberChecker.isSubscriber()) {
        val fragmentManager = (activity as? FragmentActivity)?.supportFragmentManager
        if (fragmentManager != null) {
          val onboarding = fragmentManager.findFragmentByTag("OnboardingFragment") as? OnboardingFragment
          // Stay quiet while onboarding or the upgrade prompt is already on screen.
          if ((onboarding == null || !onboarding.isVisible) && !SubscriptionFragment.isShowing(fragmentManager)) {
            if (helper.promptConfig == null) {
              helper.promptConfig = helper.loadPromptConfig()
            }
            val interval = helper.promptConfig!!.displayInterval()
            // An interval of zero or less turns the prompt off. It also keeps the modulo below
            // from dividing by zero.
            if (interval > 0) {
              val preferences = helper.preferencesRepository.dataProvider.prefs
              val openPromptCount = preferences.getInt("appOpenUpgradePromptDisplayCount", 0)
              // Open and resume displays share one limit. For example, 2 + 1 = 3 reaches a limit
              // of 3.
              val shownCount = preferences.getInt("appResumeUpgradePromptDisplayCount", 0) + openPromptCount
              if (helper.promptConfig == null) {
                helper.promptConfig = helper.loadPromptConfig()
              }
              // Show the prompt on every n-th app open until the display limit is reached.
              if (shownCount < helper.promptConfig!!.maxDisplayCount()) {
                val openCount = helper.appOpenCount
                // With an interval of 3, the prompt is due on opens 3, 6, 9 and so on.
                if (openCount > 0 && openCount % interval == 0) {
                  val resumePromptCount = preferences.getInt("appResumeUpgradePromptDisplayCount", 0) + 1
                  preferences.edit().putInt("appResumeUpgradePromptDisplayCount", resumePromptCount).apply()
                  SubscriptionFragment.show(fragmentManager)
                }
              }
            }
          }
        }
      }
    }
  }

  override fun onActivityStopped(activity: Activity) {
    // Set here and read on the next start, so the stop and restart of a configuration change do
    // not count as leaving and reopening.
    app.isInForeground = activity.isChangingConfigurations
    if (--app.activityCount == 0 && !app.isInForeground) {
      // App enters background
    }
  }
}
