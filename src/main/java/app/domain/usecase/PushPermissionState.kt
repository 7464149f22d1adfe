/*
 * Holds the launcher used to request push-notification permissions from the user.
 */
package app.domain.usecase

import androidx.activity.result.ActivityResultLauncher
import app.repository.PermissionResults

class PushPermissionState(
    private val repository: PermissionResults,
) {
    /**
     * This must be assigned before it is read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>
}
