package app.instance

import com.google.android.gms.common.annotation.KeepForSdk
import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp

/**
 * Accessors for the shared [FirebaseApp].
 */
@KeepForSdk
object DefaultInstances {
    /**
     * Extension on Firebase; each call returns whatever FirebaseApp.getInstance() returns,
     * nothing cached here.
     */
    @JvmStatic
    fun Firebase.defaultInstance(): FirebaseApp = FirebaseApp.getInstance()
}
