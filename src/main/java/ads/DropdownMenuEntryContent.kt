/*
 * Renders a scrollable card with a close button, a fixed icon, a title, a subtitle, a primary
 * button and an optional secondary button. The caller supplies every text and action. Each button
 * runs its own action and then onItemClick, so the caller handles closing in one place. The close
 * button runs only onItemClick.
 */
package ads

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import buttons.PrimaryButton
import buttons.SecondaryButton
import modifiers.primaryButtonStyle
import theme.AppTheme
import widgets.CloseButton

@Composable
fun DropdownMenuEntryContent(
    onItemClick: () -> Unit,
    titleText: String,
    subtitleText: String,
    primaryButtonText: String,
    onPrimaryClick: () -> Unit,
    showSecondary: Boolean,
    secondaryText: String,
    onSecondaryClick: () -> Unit
) {
    // Clipping comes before the background, so the rectangular background is cut to the theme's
    // medium shape.
    Box(
        modifier = Modifier
            .clip(MaterialTheme.shapes.medium)
            .background(MaterialTheme.colorScheme.background, RectangleShape)
    ) {
        // The padding is applied outside verticalScroll, so it stays fixed around the scrolling
        // area instead of scrolling away with the content.
        Column(
            modifier = Modifier
                .padding(horizontal = 24.dp, vertical = 24.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Aligned to End, this button sits at the trailing edge while the rest of the column
            // stays centered.
            CloseButton(
                modifier = Modifier.align(Alignment.End),
                onClick = onItemClick
            )
            // A null contentDescription marks the icon as decorative for accessibility services.
            Image(
                painter = painterResource(2131231014),
                contentDescription = null,
                modifier = Modifier.size(48.dp)
            )
            Spacer(modifier = Modifier.height(32.dp))
            Text(
                text = titleText,
                color = AppTheme.colors.textPrimary,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.headlineMedium
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = subtitleText,
                color = AppTheme.colors.textSecondary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body
            )
            Spacer(modifier = Modifier.height(32.dp))
            // The navigation bar inset applies only to the button group, which keeps the buttons
            // clear of the system navigation bar.
            Column(
                modifier = Modifier.navigationBarsPadding(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Both buttons share one padding value so they keep the same inner spacing.
                val buttonPadding = PaddingValues(start = 40.dp, top = 12.dp, end = 40.dp, bottom = 12.dp)
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth().primaryButtonStyle(),
                    text = primaryButtonText,
                    contentPadding = buttonPadding,
                    // Runs the action, then closes the content
                    onClick = {
                        onPrimaryClick()
                        onItemClick()
                    }
                )
                // This spacer stays even when the secondary button is hidden. In that case the
                // primary button is followed by this gap plus the final 12dp spacer.
                Spacer(modifier = Modifier.height(12.dp))
                // When showSecondary is false, no secondary button is shown and onSecondaryClick
                // can never run.
                if (showSecondary) {
                    SecondaryButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = secondaryText,
                        contentPadding = buttonPadding,
                        onClick = {
                            onSecondaryClick()
                            onItemClick()
                        }
                    )
                }
            }
            Spacer(modifier = Modifier.height(12.dp))
        }
    }
}
