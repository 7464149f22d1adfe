/*
 * Reports whether the app may read the device location, using the activity's permission state.
 */
package app.domain.usecase

import android.Manifest
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import app.repository.PermissionResults

class LocationPermissionChecker(
    private val repository: PermissionResults
) {
    /**
     * Either permission is enough: a user who granted only coarse location still gets true.
     * Nothing is requested here; the current grants are only read.
     */
    fun hasLocationPermission(activity: FragmentActivity): Boolean {
        return (ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
                )
    }
}
