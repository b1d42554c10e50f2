/*
 * Draws fixed-height, full-width clickable cards with no content and reports each one as shown by
 * its list index; the advertising variant hands everything to the plain card, so both behave the
 * same.
 */
package app.banners

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A banner card of a list: reports itself shown once at [index] and opens on a click. */
@Composable
fun MtsBannerCard(modifier: Modifier, index: Int, onClick: () -> Unit, onShown: (Int) -> Unit) {
    // Keyed on index, so onShown fires when the card enters composition and again only if its
    // index changes, not on each recomposition.
    LaunchedEffect(index) { onShown(index) }
    Card(modifier.fillMaxWidth().height(120.dp).clickable(onClick = onClick)) {}
}

/** The advertising banner's card, shown and clicked like [MtsBannerCard]. */
@Composable
fun MtsAdvertisingBannerCard(modifier: Modifier, index: Int, onClick: () -> Unit, onShown: (Int) -> Unit) =
    MtsBannerCard(modifier, index, onClick, onShown)
