/*
 * Gates an in-app payment screen behind a sign-in check. On first composition it asks the activity
 * to check authorization, passing the payment parameters and two state holders that the activity
 * may set to false. While either flag is false, a bottom sheet offers to close or open the store;
 * otherwise the supplied content is drawn. Two list-item helpers wrap banner cards with padding
 * and bind each click to its banner.
 */
package app.payment.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.banners.MtsAdvertisingBannerCard
import app.banners.MtsBannerCard
import app.models.MtsBanner
import app.models.MtsBannerAdvertising
import app.theme.LocalAppColors
import buttons.AppButton
import market.ruplay.store.feature.payment.inappbilling.ui.InAppPaymentActivity

/**
 * Holds the payment request's parameters; they are only forwarded to checkAuthorization, so the
 * class itself keeps no payment state.
 */
class InAppPaymentContent(
    private val activity: InAppPaymentActivity,
    private val packageName: String,
    private val productId: String,
    private val developerPayload: String,
    private val quantity: Int,
) {
    @Composable
    operator fun invoke(
        content: @Composable () -> Unit,
    ) {
        // Both flags start true, so the payment content shows until the check sets one to false,
        // and the prompt never appears before the check has run.
        val isAuthorized = remember { mutableStateOf(true) }
        val hasAccount = remember { mutableStateOf(true) }
        // The constant key means the check runs once when this enters composition and is not
        // restarted by recompositions caused by the flags changing.
        LaunchedEffect(true) {
            activity.checkAuthorization(
                packageName,
                productId,
                isAuthorized,
                hasAccount,
                developerPayload,
                quantity,
            )
        }
        // The sign-in prompt is shown only when one of the checks failed
        if (!isAuthorized.value || !hasAccount.value) {
            // Fills the screen so the column below can be pinned to the bottom as a sheet with
            // rounded top corners.
            Box(Modifier.fillMaxSize()) {
                Column(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
                        .background(MaterialTheme.colorScheme.background)
                        .padding(horizontal = 16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Spacer(Modifier.height(16.dp))
                    Row(Modifier.fillMaxWidth()) {
                        Image(
                            painter = painterResource(R.drawable.ic_store_logo),
                            contentDescription = null,
                            modifier = Modifier.size(32.dp),
                        )
                        Spacer(Modifier.weight(1f))
                        // Closing finishes the whole activity, so the payment is abandoned rather
                        // than the prompt just being hidden.
                        IconButton(
                            onClick = { activity.finish() },
                            modifier = Modifier.size(24.dp),
                        ) {
                            Icon(Icons.Default.Close, contentDescription = null)
                        }
                    }
                    Spacer(Modifier.height(24.dp))
                    Text(
                        text = "Для проведения оплаты необходимо авторизоваться в StoreHub",
                        color = LocalAppColors.current.textPrimary,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleSmall,
                    )
                    Spacer(Modifier.height(24.dp))
                    // openStore is left to the activity; nothing here resets the flags, so the
                    // prompt stays until the activity updates them.
                    AppButton(
                        text = "Перейти в StoreHub",
                        onClick = { activity.openStore() },
                    )
                    Spacer(Modifier.height(40.dp))
                }
            }
        } else {
            content()
        }
    }
}

@Composable
internal fun LazyItemScope.MtsBannerItem(
    modifier: Modifier,
    index: Int,
    onClick: (MtsBanner) -> Unit,
    banner: MtsBanner,
    onShown: (Int) -> Unit,
) {
    // The click lambda captures the banner, so the card reports clicks without knowing which
    // banner it shows; onShown is passed through with the card's index.
    MtsBannerCard(
        modifier.padding(16.dp),
        index,
        { onClick(banner) },
        onShown,
    )
}

@Composable
internal fun LazyItemScope.MtsAdvertisingBannerItem(
    modifier: Modifier,
    index: Int,
    onClick: (MtsBannerAdvertising) -> Unit,
    banner: MtsBannerAdvertising,
    onShown: (Int) -> Unit,
) {
    // animateItem comes before padding so the item's placement animation applies to the whole
    // padded card within the lazy list.
    MtsAdvertisingBannerCard(
        modifier.animateItem().padding(16.dp),
        index,
        { onClick(banner) },
        onShown,
    )
}
