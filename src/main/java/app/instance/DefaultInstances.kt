package app.instance

import com.google.android.gms.common.annotation.KeepForSdk

/**
 * Accessors for the shared [SharedInstance].
 */
@KeepForSdk
object DefaultInstances {
    /**
     * Extension on SharedHolder; each call returns whatever SharedInstance.getInstance() returns,
     * nothing cached here.
     */
    @JvmStatic
    fun SharedHolder.defaultInstance(): SharedInstance = SharedInstance.getInstance()
}
