/*
 * Draws the banner shown above the footer rows. The banner has a small accent-colored label over a
 * bold headline, with a refresh button at the far end that calls onRetry. The top corners are
 * rounded, the fill is the given background color, and a soft colored shadow sits behind it. The
 * text comes from string resources, and the label color comes from LocalAppColors.
 */
package app.feed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import buttons.RefreshButton
import modifiers.coloredShadow
import theme.LocalAppColors

class RetryBannerContent(val backgroundColor: Color, val onRetry: () -> Unit) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Modifier order matters here. coloredShadow comes before clip, so the clip does not cut
        // it off. The background comes after clip, so it takes the rounded shape. Padding comes
        // last, so it insets only the children.
        Column(
            Modifier
                .coloredShadow(Color(4279177756L), 0.06f, 8.dp, 16.dp, 16.dp)
                .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
                .background(backgroundColor)
                .padding(16.dp)
        ) {
            // SpaceBetween on a full-width row pushes the text column to the start and the button
            // to the end.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column {
                    Text(
                        text = stringResource(2131886325).uppercase(),
                        color = LocalAppColors.current.accent,
                        fontSize = 11.sp,
                        style = MaterialTheme.typography.bodySmall
                    )
                    Text(
                        text = stringResource(2131886498),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.headlineSmall
                    )
                }
                // The button has a fixed 40 by 40 dp size, and onRetry is passed straight through
                // as its action.
                RefreshButton(null, onRetry, Color.Transparent, Color.Transparent, DpSize(40.dp, 40.dp))
            }
        }
    }
}
