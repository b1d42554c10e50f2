package app.pages

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.os.Build
import androidx.annotation.VisibleForTesting
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.sqlite.db.SupportSQLiteProgram
import market.ruplay.store.R
import app.navigation2.BackCommand
import app.navigation2.NavCommand
import app.ui.common.UrlBuilder
import components.TopBar
import mvi.isLoadingOrError
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import java.util.Locale
import kotlin.random.Random

@Composable
fun reviewsScreen(
    appId: String,
    onNavigationSideEffect: (NavCommand) -> Unit,
    viewModel: PageViewModel,
) {
    val pageState = viewModel.collectAsState()
    val reviews = pageState.value.reviews.collectAsLazyPagingItems()
    viewModel.collectSideEffect { sideEffect ->
        if (sideEffect is NavCommand) {
            onNavigationSideEffect(sideEffect)
        } else {
            // Any side effect that is not navigation, such as a like or dislike result, reloads
            // the paged list so it shows the new data.
            reviews.refresh()
        }
    }
    // The dialog stays visible as long as the state flag is set. Cancelling clears the flag
    // through the view model.
    if (pageState.value.showLoginRequiredToRateReview) {
        UrlBuilder.loginDialog(
            message = R.string.reviews_login_required,
            onLogin = { viewModel.navigateToLogin() },
            onDismiss = viewModel::dismissShowRequiredLogin,
        )
    }

    if (pageState.value.showEmailRequiredToRateReview) {
        UrlBuilder.verifyDialog(
            verificationMessage = R.string.reviews_email_required,
            onVerify = { },
            onDismiss = { },
        )
    }

    Column(modifier = Modifier.fillMaxSize()) {
        TopBar(
            onBackClick = { onNavigationSideEffect(BackCommand) },
            title = stringResource(R.string.review),
        )
        Spacer(Modifier.height(16.dp))
        // The spinner replaces the list both while loading and on error, so an error shows the
        // same indicator as loading.
        val isLoadingOrError = reviews.isLoadingOrError()
        if (isLoadingOrError) {
            CircularProgressIndicator(modifier = Modifier.fillMaxSize().wrapContentSize())
        } else {
            val app = pageState.value.app
            // Uses an empty name when the app or its author has not loaded yet.
            val authorName = app?.author?.name ?: ""
            ReviewsList(
                Modifier.padding(horizontal = 16.dp).fillMaxSize(),
                reviews,
                authorName,
                { review -> viewModel.likeReview(review) },
                { review -> viewModel.dislikeReview(review) },
            )
        }
    }
}

/**
 * Volatile so a thread sees at once when another thread turns off the AppCompat lookup. Once
 * false, it is never set back to true here.
 */
@Volatile
internal var vectorDrawableEnabled: Boolean = true

@VisibleForTesting
internal const val DEFAULT_MODE = AudioManager.MODE_NORMAL

@VisibleForTesting
internal const val DEFAULT_FLAGS = 0

/**
 * Returns a drawable for the given resource id, falling back to the framework lookup when the
 * AppCompat lookup is unavailable or fails.
 *
 * @param ourContext The calling context
 * @param targetContext The context that owns the resource
 * @param drawableResId The resource id of the drawable to be returned
 * @param theme The theme to resolve the drawable with, or null for the target context's theme
 * @return The drawable that matches the provided parameters
 */
fun loadDrawable(
  ourContext: Context,
  targetContext: Context,
  drawableResId: Int,
  theme: Resources.Theme?,
): Drawable? {
  try {
    // When the flag is false, the code skips the try block and goes to the framework lookup below.
    if (vectorDrawableEnabled) {
      return vectorDrawableCompat(targetContext, drawableResId, theme)
    }
  } catch (ignored: NoClassDefFoundError) {
    // Stop trying the AppCompat lookup after it failed once.
    vectorDrawableEnabled = false
  } catch (e: IllegalStateException) {
    // A failure for this app's own resource is rethrown. Only a resource from another package
    // falls back to the plain lookup.
    if (ourContext.packageName == targetContext.packageName) {
      throw e
    }
    return ContextCompat.getDrawable(targetContext, drawableResId)
  } catch (ignored: Resources.NotFoundException) {
    // Falls through to the framework lookup below.
  }
  // Without an explicit theme, the drawable resolves against the target context's own theme.
  val useTheme = theme ?: targetContext.theme
  return ResourcesCompat.getDrawable(targetContext.resources, drawableResId, useTheme)
}

/**
 * Loads the drawable through AppCompat, wrapping the context in the given theme if there is one.
 *
 * @param context The calling context
 * @param drawableResId The resource id of the drawable to be returned
 * @param theme The theme to be used to resolve the drawable
 * @return The drawable that matches the provided parameters
 */
internal fun vectorDrawableCompat(
  context: Context,
  drawableResId: Int,
  theme: Resources.Theme?,
): Drawable? {
  var context = context
  if (theme != null) {
    val themedContext = ContextThemeWrapper(context, theme)
    // Applies the theme's resource configuration so that qualified resources resolve for that
    // theme.
    themedContext.applyOverrideConfiguration(theme.resources.configuration)
    context = themedContext
  }
  return AppCompatResources.getDrawable(context, drawableResId)
}

internal fun SupportSQLiteProgram.bindArgs(args: Array<out Any?>?) {
  // A null array binds nothing and leaves every placeholder unbound.
  if (args == null) return
  args.forEachIndexed { i, arg ->
    val idx = i + 1
    when (arg) {
      null -> bindNull(idx)
      is ByteArray -> bindBlob(idx, arg)
      is Float -> bindDouble(idx, arg.toDouble())
      is Double -> bindDouble(idx, arg)
      is Long -> bindLong(idx, arg)
      is Int -> bindLong(idx, arg.toLong())
      is Short -> bindLong(idx, arg.toLong())
      is Byte -> bindLong(idx, arg.toLong())
      is String -> bindString(idx, arg)
      is Boolean -> bindLong(idx, if (arg) 1L else 0L)
      else -> {
        // Any other type, such as Char or a date, is rejected rather than converted.
        throw IllegalArgumentException(
          "Cannot bind $arg at index $idx " +
            "Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String",
        )
      }
    }
  }
}

internal fun randomRangeError(from: Number, until: Number): String {
  return "Random range is empty: [$from, $until)."
}

fun nextIntInRange(random: Random, range: IntRange): Int {
    // The check fails for a range whose first value is greater than its last, such as 5..4.
    if (range.isEmpty()) {
        throw IllegalArgumentException("Cannot get random in empty range: $range")
    }
    // Shifts the bounds when the last value cannot be made exclusive without overflow.
    return when {
        // The upper bound of nextInt is exclusive, so last + 1 is needed. This is safe only while
        // last is below Int.MAX_VALUE.
        range.last < Int.MAX_VALUE -> random.nextInt(range.first, range.last + 1)
        // For example, (MAX-2)..MAX draws from [MAX-3, MAX) and adds 1, which gives MAX-2..MAX
        // without overflow.
        range.first > Int.MIN_VALUE -> random.nextInt(range.first - 1, range.last) + 1
        else -> random.nextInt()
    }
}

fun nextLongInRange(random: Random, range: LongRange): Long {
    if (range.isEmpty()) {
        throw IllegalArgumentException("Cannot get random in empty range: $range")
    }
    return when {
        // Same bound shifting as for Int: an exclusive upper bound of last + 1 unless that would
        // overflow.
        range.last < Long.MAX_VALUE -> random.nextLong(range.first, range.last + 1L)
        // This is reached only when last is Long.MAX_VALUE. Shifting down by one keeps both bounds
        // representable.
        range.first > Long.MIN_VALUE -> random.nextLong(range.first - 1L, range.last) + 1L
        else -> random.nextLong()
    }
}

/**
 * Only the exact uppercase names GET and HEAD count as having no body. Any other string, lowercase
 * included, is treated as having one.
 */
internal fun hasHttpBody(method: String) = !(method == "GET" || method == "HEAD")

@Composable
internal fun rememberState(): ScrollState {
    // The scroll position is saved, so it survives configuration changes and process recreation.
    // It starts at the top.
    return rememberSaveable(saver = ScrollState.Saver) {
        ScrollState(0)
    }
}

internal fun Modifier.applyScrollModifier(state: ScrollState): Modifier {
    return this.verticalScroll(state)
}
