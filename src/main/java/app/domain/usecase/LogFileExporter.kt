/*
 * Builds a plain-text diagnostics report and exposes it as a shareable content URI. createLogUri
 * gathers the location and notification permission state, the current map config, the messaging
 * token, the saved locations and the purchases. It then writes them as titled sections to logs.txt
 * in the app's files directory and returns a FileProvider URI for that file. Each call replaces
 * the same file, and invoke passes this exporter and the activity on to
 * ContactSupportInvokeContinuation.
 */
package app.domain.usecase

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import app.repository.PromoDependencies
import app.repository.TaskResultListener
import app.ui.ScopeProvider
import com.google.firebase.messaging.FirebaseMessaging
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.suspendCoroutine
import kotlin.math.roundToInt

class LogFileExporter(
    private val fetchMapConfig: FetchCurrentForecastUseCase,
    val fetchPurchases: GetPurchasedProductsUseCase,
    private val hasLocationPermission: LocationPermissionChecker,
    private val hasNotificationPermission: LocationRepositoryHolder,
    private val fetchPushToken: AlertRepositoryHolder,
    private val fetchSavedLocations: SettingsRepositoryHolder2,
    val dispatcher: ScopeProvider,
    private val appBundlesRepository: PromoDependencies,
    private val getAllSubscriptionProductsIds: StabilityMarkerB,
    private val getAllIapProductsIds: StabilityMarkerA,
) {
    /**
     * All data is gathered first and the report is built as one in-memory string before anything
     * is written.
     */
    suspend fun createLogUri(activity: FragmentActivity): Uri {
        val logsFile = File(activity.filesDir, "logs.txt")
        // Removes the previous export up front, so its content is gone even if opening or writing
        // the new file fails.
        if (logsFile.exists()) {
            logsFile.delete()
        }
        val hasLocationPerms = hasLocationPermission.hasLocationPermission(activity)

        val config = fetchMapConfig()
        // Suspends until TaskResultListener resumes the continuation with the result of the
        // messaging token task.
        val token = suspendCoroutine<String> {
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(TaskResultListener(it))
        }
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so on older versions it is
        // reported as granted.
        val hasNotificationPerms = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        } else {
            true
        }

        val locations = fetchSavedLocations.repository.fetchAll()
        val purchases = fetchPurchases.getPurchasedProducts()

        val logs = StringBuilder().apply {
            append("DEVICE DETAILS\n==========\n")
            append("Version: 1.5.0(27)\n")
            append("Build: 27\n")
            append("Android: ${Build.VERSION.RELEASE} API ${Build.VERSION.SDK_INT}")
            append("\n")
            append("Device: ${Build.MANUFACTURER} ${Build.MODEL}")
            append("\n")
            append("Location Permission enabled: $hasLocationPerms")
            append("\n\n\n")

            append("MAP DETAILS\n==========\n")
            append("Current map layer: ${config.weatherLayer.name}")
            append("\n")
            append("Current map overlays: ${config.severeWeatherOverlays.joinToString(transform = { it.name })}")
            append("\n")
            // Turns the fraction into a percentage and inverts it, so 0.25 becomes 25 and is
            // printed as 75.
            append("Layer Transparency:  ${100 - (config.layerTransparency * 100).roundToInt()}")
            append("\n")
            append("Map Type: ${config.mapType.name}")

            append("\n\n\n")
            append("PUSH NOTIFICATIONS\n==========\n")
            append("Device Token: $token")
            append("\n")
            append("Notifications Permission enabled: $hasNotificationPerms")

            append("\n\n\n")
            append("SAVED LOCATIONS\n==========\n")
            // Writes one line per saved location, so an empty list leaves this section with only
            // its header.
            locations.forEach {
                append("${it.id} - ${it.title} <${it.latitude}, ${it.longitude}>")
                append("\n")
            }

            append("\n\n\n")
            append("PURCHASED ITEMS\n==========\n")
            purchases.forEach {
                append("${it.id} - ${it.data.originalJson}")
                append("\n")
            }
            append("\n\n\n")
        }

        // A failed write is only printed, and the URI below is still returned for a file that may
        // be missing or partial.
        try {
            FileOutputStream(logsFile).buffered().apply {
                write(logs.toString().toByteArray())
                close()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        // The authority must match a FileProvider declared in the manifest whose paths cover
        // filesDir, or getUriForFile throws.
        return FileProvider.getUriForFile(activity, "${activity.packageName}.provider", logsFile)
    }

    /** Contact support: the diagnostics file and an email to support that carries it. */
    suspend operator fun invoke(activity: FragmentActivity) = ContactSupportInvokeContinuation(this, activity).invoke()

}
