/*
 * Builds and launches a support email with app, device and purchase details, a metadata file and
 * optional logs attached. It first chooses the recipient and subject from the priority flags, then
 * writes a details block. That block goes into the body below the opening message and, with extra
 * display, vendor and caller lines, into a file attachment. Log and caller attachments follow the
 * metadata file. With any attachment the send intent switches to a multi-send action with a mail
 * selector, and the start is posted to the main thread.
 */
package app.support2

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.WindowManager

import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity

import java.io.File
import java.io.FileWriter
import java.io.IOException

import app.logs.LogHelper
import app.logs.LogsHandler

internal class SupportEmailTask(
    private val context: FragmentActivity,
    private val appBundlesMetadata: AppBundlesMetadata?,
    private val supportMetadata: SupportMetadata,
    private val emailOverride: String?,
    private val openingMessage: String?,
    private val additionalInfo: String?,
    private val attachments: List<Uri>?,
    private val prioritySupport: Boolean,
    private val includeLogs: Boolean) : Runnable {

    private val defaultEmail: String = "contact@vendor.example"

    override fun run() {
        val emailAddress = defaultEmail

        // True only when metadata is present and both its flags are true; null metadata counts as
        // false.
        val isAppBundlesUser = (appBundlesMetadata?.isLoggedIn ?: false) && (appBundlesMetadata?.hasActiveSubscription ?: false)

        // Shadows the constructor flag, so everything below sees priority as on for app-bundles
        // users even if the caller passed false.
        val prioritySupport = isAppBundlesUser || prioritySupport

        // A blank or null override becomes the priority address for app-bundles users and null for
        // everyone else.
        val emailOverride = if (emailOverride.isNullOrBlank()) {
            if (isAppBundlesUser) "prioritysupport@priority.example" else null
        } else {
            emailOverride
        }

        // The override is used only with priority support. For example, a non-priority caller
        // passing an override still gets the default address.
        val to = if (prioritySupport && !emailOverride.isNullOrBlank()) {
            emailOverride
        } else {
            emailAddress
        }

        val emailSubject = if (prioritySupport) {
            "${supportMetadata.appName} Priority Support Android"
        } else {
            "${supportMetadata.appName} Support Android"
        }

        // If the package lookup fails, packageInfo is null and the version line reads "App
        // version: null".
        val packageInfo: PackageInfo? = try {
            context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }

        // Sorting gives a stable order, so ["b", "a"] becomes "a, b"; a null or empty list gives
        // "No".
        var inAppPurchasesText = supportMetadata.inAppPurchases?.sorted()?.joinToString(", ")
        inAppPurchasesText = if (inAppPurchasesText.isNullOrEmpty()) "No" else inAppPurchasesText

        var subscriptionsText = supportMetadata.activeSubscriptions?.sorted()?.joinToString(", ")
        subscriptionsText = if (subscriptionsText.isNullOrEmpty()) "No" else subscriptionsText

        // Device and app details, placed under the opening message and repeated in the attachment
        val emailMessageBodyBuilder = StringBuilder().apply {
            append("App ID: ")
            append(context.packageName)
            append("\n")
            append("Platform: Android ")
            append(Build.VERSION.RELEASE)
            append(", API ")
            append(Build.VERSION.SDK_INT)
            append("\n")
            append("Device: ")
            append(Build.MANUFACTURER)
            append(" ")
            append(Build.MODEL)
            append("\n")
            append("App version: ")
            append(packageInfo?.versionName)
            append("\n")
            append("IAP: ")
            append(inAppPurchasesText)
            append("\n")
            append("Subscriptions: ")
            append(subscriptionsText)

            // App-bundles lines appear only when metadata was given, whatever its flag values.
            appBundlesMetadata?.let {
                append("\n\n")
                append("AppBundles Logged in: ")
                append(it.isLoggedIn)
                append("\n")
                append("AppBundles Active Subscription: ")
                append(it.hasActiveSubscription)
            }

            // When present this line always reads "Priority Support: true".
            if (prioritySupport) {
                append("\n\n")
                append("Priority Support: ")
                append(prioritySupport)
            }
        }

        // A null opening message leaves the body starting with four blank lines before the
        // details.
        val emailBody = (openingMessage ?: "") + "\n\n\n\n" + emailMessageBodyBuilder.toString()

        val attachments: ArrayList<Uri> = ArrayList()

        // Copies the builder so display, vendor and extra lines go only into the attachment, not
        // the email body.
        val emailMessageBodyBuilderAttachmentText = StringBuilder(emailMessageBodyBuilder)
        emailMessageBodyBuilderAttachmentText.append("\n\n")
        emailMessageBodyBuilderAttachmentText.append("Display: ")
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val point = Point()
        // getRealSize gives the full display size in pixels, including system bars.
        display.getRealSize(point)
        emailMessageBodyBuilderAttachmentText.append("${point.x}x${point.y}")
        val vendorId = supportMetadata.vendorId
        if (!vendorId.isNullOrEmpty()) {
            emailMessageBodyBuilderAttachmentText.append("\n")
            emailMessageBodyBuilderAttachmentText.append("Vendor ID: ")
            emailMessageBodyBuilderAttachmentText.append(vendorId)
        }
        additionalInfo?.let {
            if (!it.isEmpty()) {
                emailMessageBodyBuilderAttachmentText.append("\n")
                emailMessageBodyBuilderAttachmentText.append(it)
            }
        }
        // Each run overwrites the same file in filesDir; an IO failure drops only the metadata
        // attachment.
        val metadataFile = try {
            val metadata = File(context.filesDir, "Metadata.txt")
            // use() closes the writer whether or not the write fails.
            FileWriter(metadata).use { writer ->
                writer.append(emailMessageBodyBuilderAttachmentText.toString())
                writer.flush()
            }

            metadata
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }

        metadataFile?.let {
            // getUriForFile needs this authority to match a provider declared in the manifest
            // whose paths cover the file.
            attachments.add(FileProvider.getUriForFile(context, context.packageName + ".io.torverel.commons.android.library.fileprovider", it))
        }

        // Logs are attached only when the caller asks and the "logs" preferences have logging
        // enabled.
        if (includeLogs) {
            val preferences = context.getSharedPreferences("logs", Context.MODE_PRIVATE)
            if (preferences.getBoolean("enabled", false)) {
                // Flush out logs from memory before sending the logs
                LogHelper.flushLogs(context)

                val exported = LogsHandler.provider.get(context).exportLogFile()
                if (exported.exists()) {
                    attachments.add(FileProvider.getUriForFile(context, context.packageName + ".io.torverel.commons.android.library.fileprovider", exported))
                }
            }
        }

        // Caller-supplied URIs are added after the metadata file and the log file.
        if (!this.attachments.isNullOrEmpty()) {
            attachments.addAll(this.attachments)
        }

        // A SENDTO intent with a mailto: URI limits the handlers to email apps.
        val intent = Intent(Intent.ACTION_SENDTO)
            .setData(Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(to))
            .putExtra(Intent.EXTRA_SUBJECT, emailSubject)
            .putExtra(Intent.EXTRA_TEXT, emailBody)

        // SENDTO carries no attachments, so with any attachment the intent becomes SEND_MULTIPLE
        // with no data URI. The read grant lets the mail app open the content URIs. The mailto
        // selector keeps the choice limited to email apps.
        if (attachments.isNotEmpty()) {
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, attachments)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.action = Intent.ACTION_SEND_MULTIPLE
            intent.data = null

            val emailSelectorIntent = Intent(Intent.ACTION_SENDTO)
            emailSelectorIntent.data = Uri.parse("mailto:")
            intent.selector = emailSelectorIntent
        }

        // Starts the activity on the main thread, so run() may be called from a background thread.
        // Without an app that sends email, the send is dropped and the app goes on.
        Handler(Looper.getMainLooper()).post {
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
    }

}
