/*
 * Reads the remote config flag that decides whether app bundles are shown.
 */
package app.domain.usecase

import app.repository.RemoteConfigRepository

class AppBundlesDisplayConfig(
    private val remoteConfig: RemoteConfigRepository,
) {
    /**
     * The flag is read from remote config on every call and is never cached here.
     */
    fun isAppBundlesDisplayed(): Boolean = remoteConfig.remoteConfig.getBoolean("appbundles_display")
}
