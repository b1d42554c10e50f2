/*
 * Draws one list entry, chosen by index from items, and reports taps to onAction. The kind fixed
 * at construction decides both the layout and the type each entry is cast to. Kind 0 shows a
 * string as a remote image, 1 an app card, 2 a showcase card, 3 a compilation card and 4 a news
 * card. Any other kind shows a search history row.
 */
package app.details

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.components.WelritecState
import app.config.ApiHostCheck
import app.image.NetworkImages
import app.modifiers.APItoDbModels
import app.models.AppCardModel
import app.models.AppsSuperShowcase
import app.models.Compilation
import app.models.NewsItem
import app.models.SearchHistoryEntry
import app.state.LocalConfigKey
import app.theme.ColorLocals
import app.theme.MediumWidth
import app.theme.ThemeLocals
import app.theme.TypographyLocals
import app.ui4.SearchUiKt
import com.bumptech.glide.d_2
import kotlinx.coroutines.runBlocking

/**
 * Item content for the lazy lists of the details screen; [kind] selects the item layout.
 */
class LazyItemContent(
    private val items: List<Any?>,
    private val onAction: (Any?) -> Unit,
    private val kind: Int
) {

    /**
     * Without a kind, the showcase card layout (kind 2) is used.
     */
    constructor(items: List<Any?>, onAction: (Any?) -> Unit) : this(items, onAction, 2)

    @Composable
    operator fun invoke(scope: Any, index: Int) {
        when (kind) {
            0 -> {
                val test = items[index] as String
                val modifier = Modifier
                    .height(314.dp)
                    .widthIn(min = 178.dp)
                    .padding(end = 8.dp)
                    .clickable { onAction(index) }
                WelritecState.RemoteImage(modifier = modifier, contentScale = ContentScale.Crop, url = test)
            }

            1 -> {
                val app = items[index] as AppCardModel
                d_2.a(item = app, onClick = { onAction(app) })
                // Leaves 16 dp of vertical space below the app card.
                Spacer(modifier = Modifier.height(16.dp))
            }

            2 -> {
                // A MediumWidth window gets the narrower 152 dp card, and every other width class
                // gets 198 dp. Both are 144 dp tall.
                val cardWidth =
                    if (ThemeLocals.LocalWindowSizeConfig.current.widthClass == MediumWidth) 152.dp else 198.dp
                // The configured style is applied before the size, so the size constraint comes
                // after it in the chain.
                val modifier = APItoDbModels.withStyle(Modifier, LocalConfigKey.local.current.style)
                    .size(cardWidth, 144.dp)
                // A tap reports the showcase item itself.
                Box(modifier = modifier.clickable { onAction(items[index]) }) {
                    val test = items[index] as AppsSuperShowcase
                    // The data host is chosen by ApiHostCheck each time a URL is built.
                    WelritecState.RemoteImage(
                        modifier = Modifier.fillMaxSize(),
                        url = (if (runBlocking(block = ApiHostCheck())) "https://api.catalog.example/data"
                        else "https://static.catalog.example/data") + test.image
                    )
                    // The icon URL makes its own ApiHostCheck call instead of reusing the image's
                    // result. It is drawn after the image, so it sits on top at the bottom end on
                    // a white background.
                    NetworkImages.Image(
                        (if (runBlocking(block = ApiHostCheck())) "https://api.catalog.example/data"
                        else "https://static.catalog.example/data") + test.icon,
                        Modifier.align(Alignment.BottomEnd).background(Color.White),
                        null
                    )
                    // Drawn last, the text column lies over both images. Its content is centred
                    // vertically inside 14 dp of padding.
                    Column(
                        modifier = Modifier.padding(14.dp).fillMaxHeight(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = test.title,
                            color = ColorLocals.LocalAppColors.current.cardTitleColor,
                            style = TypographyLocals.LocalAppTypography.current.cardTitle
                        )
                        // A non-null color is parsed by android.graphics.Color.parseColor, so
                        // "#FF0000" tints red, while an unparsable string throws.
                        val color = test.color
                        Icon(
                            painter = painterResource(2131231024),
                            contentDescription = null,
                            modifier = Modifier.size(28.dp),
                            // Without a color of its own the theme color is used.
                            tint = if (color == null) MaterialTheme.colors.primary
                            else Color(android.graphics.Color.parseColor(color))
                        )
                    }
                }
                // Adds 8 dp of horizontal space after the card.
                Spacer(modifier = Modifier.width(8.dp))
            }

            3 -> {
                val test = items[index] as Compilation
                // onAction is handed over as is, so the card decides which value a tap reports.
                // The first argument is null.
                WelritecState.CompilationCard(null, test, onAction)
            }

            4 -> {
                val news = items[index] as NewsItem
                WelritecState.NewsCard(item = news, onClick = { onAction(items[index]) })
            }

            else -> {
                // Any kind outside 0 to 4, negatives included, ends up here.
                val app = items[index] as SearchHistoryEntry
                SearchUiKt.SearchHistoryItem(app, { onAction(app) })
            }
        }
    }
}
