/*
 * Groups the location and notification permission flags into one value.
 */
package app.repository

class PermissionResults {
    data class Result(
        val hasLocationPermission: Boolean,
        val hasNotificationPermission: Boolean
    )
}
