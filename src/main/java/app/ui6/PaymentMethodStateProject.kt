package app.ui6

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.models.App
import app.models.AppWithStatus
import buttons.AppButton
import java.text.DecimalFormat
import java.text.NumberFormat
import market.ruplay.store.R
import market.ruplay.store.platform.services.DownloadingService

abstract class PaymentMethodState {
    abstract fun resolve(name: String, values: List<*>): List<*>

    abstract fun label(): String

    companion object {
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
                        val formattedPrice = remember(price) {
                            // At most two fraction digits and none forced: 199.0 becomes 199,
                            // 19.5 stays 19.5 and 99.999 becomes 100. Separators follow the
                            // default locale.
                            val format = NumberFormat.getInstance() as DecimalFormat
                            format.minimumFractionDigits = 0
                            format.maximumFractionDigits = 2
                            format.format(price)
                        }
                        AppButton(stringResource(2131886128, formattedPrice), onBuyClick, modifier)
                    } else {
                        AppButton(stringResource(2131886332), onInstallClick, modifier)
                    }
                }
                1, 3 -> AppButton(stringResource(2131886699), onInstallClick, modifier)
                2 -> AppButton(stringResource(2131886332), onAlternateInstallClick, modifier)
                4 -> AppButton(stringResource(R.string.installs_open), onOpenClick, modifier)
                else -> throw IllegalStateException(app.status.toString())
            }
        }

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
