/*
 * Renders the action area of an app's page in Compose and sends the cancel request for a download.
 * DownloadActionButton branches on the app's install step. An idle app falls through to
 * AppActionButton, which branches on the app's status, while waiting and running steps go to the
 * private StepButton and StepProgress. Both public buttons pick branches by enum ordinal, so the
 * ordinals must keep their current order. cancelDownload is the separate non-UI path that starts
 * DownloadingService with the cancel action.
 */
package app.ui6

import android.content.Context
import android.content.Intent
import android.text.format.Formatter
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.models.App
import app.models.AppWithStatus
import app.models.InstallStep
import kotlin.math.roundToInt
import options.DownloadStatus
import buttons.AppButton
import java.text.DecimalFormat
import java.text.NumberFormat
import market.ruplay.store.R
import market.ruplay.store.platform.services.DownloadingService

/**
 * Subclasses supply resolve and label; the companion's composables and cancelDownload need no
 * instance and are exposed as static for Java callers.
 */
abstract class PaymentMethodState {
    abstract fun resolve(name: String, values: List<*>): List<*>

    abstract fun label(): String

    companion object {
        /**
         * The button for an app with no running step. A status ordinal above 4 throws, so a new
         * status value needs a branch here before it can reach the page.
         */
        @Composable
        @JvmStatic
        fun AppActionButton(
            modifier: Modifier,
            app: AppWithStatus,
            onInstallClick: () -> Unit,
            onAlternateInstallClick: () -> Unit,
            onOpenClick: () -> Unit,
            onBuyClick: () -> Unit,
        ) {
            // Ordinals 1 and 3 render identically. Ordinal 2 is the only one wired to
            // onAlternateInstallClick and 4 the only one wired to onOpenClick.
            when (app.status.ordinal) {
                0 -> {
                    val info = app.info
                    // A missing purchase counts as not purchased, so a paid app with no
                    // purchase record shows the price button.
                    if (info.isProductPaid && info.productInfo.let { it == null || !it.isPurchased }) {
                        val price = info.productRating
                        // Keyed on the price, so the formatter is built and run again only when
                        // the price changes, not on every recomposition.
                        val formattedPrice = remember(price) {
                            // At most two fraction digits and none forced: 199.0 becomes 199,
                            // 19.5 stays 19.5 and 99.999 becomes 100. Separators follow the
                            // default locale.
                            val format = NumberFormat.getInstance() as DecimalFormat
                            format.minimumFractionDigits = 0
                            format.maximumFractionDigits = 2
                            format.format(price)
                        }
                        // The price text is the string resource's format argument, so the resource
                        // decides where it sits.
                        AppButton(stringResource(R.string.app_button_buy, formattedPrice), onBuyClick, modifier)
                    } else {
                        AppButton(stringResource(R.string.app_button_install), onInstallClick, modifier)
                    }
                }
                1, 3 -> AppButton(stringResource(R.string.app_button_update), onInstallClick, modifier)
                2 -> AppButton(stringResource(R.string.app_button_install), onAlternateInstallClick, modifier)
                4 -> AppButton(stringResource(R.string.installs_open), onOpenClick, modifier)
                else -> throw IllegalStateException(app.status.toString())
            }
        }

        /**
         * The app page's action button by the app's install step: none, AppActionButton; waiting
         * for the download, a button that cancels it (its text by the download mode); downloading,
         * copying or installing, the step's progress with a cancel, and while downloading the
         * percent and size. Installing without a session shows the step alone, with no click.
         */
        @Composable
        @JvmStatic
        fun DownloadActionButton(
            modifier: Modifier,
            app: AppWithStatus,
            downloadMode: DownloadStatus,
            onInstallClick: () -> Unit = {},
            onAlternateInstallClick: () -> Unit = {},
            onAuxiliaryClick: () -> Unit = {},
            onOpenClick: () -> Unit = {},
            onCancelClick: () -> Unit = {},
            onBuyClick: () -> Unit = {},
        ) {
            val status = app.action
            when (status.ordinal) {
                // The idle step hands over to the status-based button with the install, alternate,
                // open and buy callbacks.
                0 -> AppActionButton(modifier, app, onInstallClick, onAlternateInstallClick, onOpenClick, onBuyClick)
                // Only the Wifi download mode gets the wait-for-Wi-Fi text; every other mode shows
                // the general waiting text, and a click cancels.
                1 -> StepButton(modifier, stringResource(if (downloadMode == DownloadStatus.Wifi) R.string.app_button_waiting_wifi else R.string.app_button_waiting_download), onCancelClick)
                2, 3, 4 -> {
                    // Whichever of ordinals 2 to 4 is neither Installing nor CopyingApk gets the
                    // downloading title.
                    val titleRes = when (status) {
                        InstallStep.Installing -> R.string.app_button_installing
                        InstallStep.CopyingApk -> R.string.app_button_copying
                        else -> R.string.app_button_downloading
                    }
                    // Installing with no session id shows a disabled button, with neither progress
                    // bar nor cancel.
                    if (status == InstallStep.Installing && app.installSessionId == null) {
                        StepButton(modifier, stringResource(titleRes), null)
                    } else {
                        // A NaN or infinite value would become the animation's target, so it is replaced by 0.
                        val progress = app.getOverallProgress().let { if (it.isNaN() || it.isInfinite()) 0f else it }
                        // There are two separate animations: the overall progress drives the bar,
                        // and the download's own progress drives the percent, each easing to its
                        // new target over 500 ms.
                        val animatedProgress = animateFloatAsState(progress, tween(500), label = "")
                        val download = app.downloadingProgress
                        val animatedDownload = animateFloatAsState(download.progress, tween(500), label = "")
                        val downloading = status == InstallStep.Downloading
                        // Percent and size only while downloading; a total of 0 falls back to the APK's size.
                        val percent = if (downloading) (animatedDownload.value * 100).roundToInt() else null
                        val size = if (downloading) (if (download.fileSize == 0L) app.info.latestApk.size else download.fileSize) else null
                        // The bar gets a lambda rather than a value, so it reads the animated
                        // state each time it asks for progress.
                        StepProgress(modifier, stringResource(titleRes), { animatedProgress.value }, size, percent, onCancelClick)
                    }
                }
                else -> throw IllegalStateException(status.toString())
            }
        }

        /** A step shown as a button; with no click it is disabled. */
        @Composable
        private fun StepButton(modifier: Modifier, title: String, onClick: (() -> Unit)?) {
            // Button takes a non-null click, so a missing one becomes a no-op, and enabled = false
            // keeps it from firing.
            Button(onClick ?: {}, modifier.fillMaxWidth(), enabled = onClick != null) { Text(title) }
        }

        /** A running step: its title, percent and size, its progress bar and a cancel. */
        @Composable
        private fun StepProgress(modifier: Modifier, title: String, progress: () -> Float, size: Long?, percent: Int?, onCancelClick: () -> Unit) {
            Column(modifier.fillMaxWidth()) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Joins only the parts present with two spaces. While downloading it reads as
                    // the title, then 46%, then a short locale-formatted size. While copying or
                    // installing, percent and size are null and the title stands alone.
                    Text(listOfNotNull(title, percent?.let { "$it%" }, size?.let { Formatter.formatShortFileSize(LocalContext.current, it) }).joinToString("  "), Modifier.weight(1f))
                    TextButton(onCancelClick) { Text(stringResource(R.string.app_button_cancel)) }
                }
                LinearProgressIndicator(progress, Modifier.fillMaxWidth())
            }
        }

        /**
         * Asks DownloadingService to cancel this app's download; the action string and the
         * package-name and app-name extras are what the service is addressed with, so their keys
         * must match what it reads.
         */
        @JvmStatic
        fun cancelDownload(context: Context, app: App) {
            val intent = Intent(context, DownloadingService::class.java)
            intent.action = "ACTION_CANCEL_DOWNLOAD"
            intent.putExtra("EXTRA_APP_PACKAGE_NAME", app.packageName)
            intent.putExtra("EXTRA_APP_NAME", app.name)
            context.startService(intent)
        }

    }
}
