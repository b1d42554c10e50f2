/*
 * Shows a crash screen with a message, a comment field and a send button. On creation it builds a
 * log from the intent's error text and a saved last-screen value, then writes it to the error log.
 * Window size classes are computed before composition and passed through a composition local, so
 * the composed widgets can read them.
 */
package market.ruplay.store

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.window.layout.WindowMetricsCalculator
import buttons.AppButton
import dagger.hilt.android.AndroidEntryPoint
import app.components.AppTextField
import app.theme.LocalWindowSizeConfig
import app.theme.WindowSizeConfig
import app.theme.WindowWidthClass
import timber.log.Timber

@AndroidEntryPoint
class CrashActivity : ComponentActivity() {
    /**
     * Set in onCreate before the content is composed, so reading it any earlier throws because it
     * is lateinit.
     */
    lateinit var log: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val density = applicationContext.resources.displayMetrics.density
        val rect = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(this).bounds
        // Window bounds are in pixels, so dividing by density gives dp: for example, 1080 px at
        // density 2.75 is about 393 dp.
        val widthSize = WindowWidthClass.of(rect.width() / density)
        val heightSize = WindowWidthClass.of(rect.height() / density)
        val windowSizeInfo = WindowSizeConfig(heightSize, widthSize)

        // A missing error extra becomes an empty string, and the last screen is read from the
        // private crash_prefs file with an empty default.
        log = (intent.extras?.getString("error") ?: "") + "\n LastScreen: " +
            getSharedPreferences("crash_prefs", MODE_PRIVATE).getString("last_screen", "")
        Timber.e(log)

        // Providing the size config here makes it available to ShowCrashContent and to everything
        // it composes.
        setContent {
            CompositionLocalProvider(LocalWindowSizeConfig provides windowSizeInfo) {
                ShowCrashContent()
            }
        }
    }

    @Composable
    fun ShowCrashContent() {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                "Возникла непредвиденная ошибка! Вы можете отправить нам лог ошибки и добавить комментарий чтобы нам было проще это исправить!"
            )
            Spacer(Modifier.height(16.dp))
            AppTextField(
                label = "Комментарий",
                value = "",
                onValueChange = {},
            )
            Spacer(Modifier.height(16.dp))
            // Pressing the button ends the activity through finish().
            AppButton(
                text = "Отправить",
                onClick = { finish() },
            )
        }
    }
}
