package app.pages

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.os.Build
import android.util.Base64
import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.k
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.sqlite.db.SupportSQLiteProgram
import ads.parse.DisplayInfo
import app.R
import B.h
import components.TopBar
import dagger.hilt.android.EntryPointAccessors
import datetime.DateFormatException
import di.ViewModelFactoryProvider
import dialogs.EmailRequiredDialog
import dialogs.LoginRequiredDialog
import format.ZonedTimestamp
import logging.ErrorLog
import mvi.collectSideEffects
import mvi.collectState
import mvi.isLoadingOrError
import navigation.NavigationSideEffect
import java.net.HttpCookie
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.json.JSONObject
import kotlin.random.Random

@Composable
fun reviewsScreen(
    appId: String,
    onNavigationSideEffect: (NavigationSideEffect) -> Unit,
    viewModel: PageViewModel = viewModel(
        factory = PageViewModel.provideFactory(
            factory = EntryPointAccessors.fromActivity(
                LocalContext.current as Activity,
                ViewModelFactoryProvider::class.java,
            ).pageViewModelFactory(),
            appId = appId,
        ),
    ),
) {
    val pageState = collectState(viewModel)
    val reviews = pageState.value.reviews.collectAsLazyPagingItems()
    collectSideEffects(viewModel) { sideEffect ->
        if (sideEffect is NavigationSideEffect) {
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
        LoginRequiredDialog(
            onLoginClick = { viewModel.navigateToLogin() },
            onCancelClick = viewModel::dismissShowRequiredLogin,
        )
    }

    if (pageState.value.showEmailRequiredToRateReview) {
        EmailRequiredDialog(
            onLoginClick = { },
            onCancelClick = { },
        )
    }

    Column(modifier = Modifier.h()) {
        TopBar(
            onBackClick = { onNavigationSideEffect(NavigationSideEffect.NavigateBack) },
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
            k(
                Modifier.padding(horizontal = 16.dp).fillMaxSize(),
                pageState.value.reviews.collectAsLazyPagingItems(),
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

internal fun decodeBitmap(inDensity: Int, encodedString: String): Bitmap {
  val decodedByteArray = Base64.decode(encodedString, Base64.DEFAULT)
  val options = BitmapFactory.Options()
  // The bitmap is scaled from inDensity to the display density. For example, 160 to 480 triples
  // each side.
  options.inDensity = inDensity
  options.inTargetDensity = DisplayInfo.dimension
  return BitmapFactory.decodeByteArray(decodedByteArray, 0, decodedByteArray.size, options)
}

internal fun parseCookie(jsonCookie: String): HttpCookie? {
  var cookie: HttpCookie? = null
  try {
    val jsonObject = JSONObject(jsonCookie)
    // getString throws when "name" is missing. The catch then returns null because the cookie was
    // never built. The other keys are optional and default to empty, 0 or false.
    cookie = HttpCookie(jsonObject.getString("name"), jsonObject.optString("value"))
    cookie.setComment(jsonObject.optString("comment"))
    cookie.commentURL = jsonObject.optString("commentUrl")
    cookie.domain = jsonObject.optString("domain")
    cookie.maxAge = jsonObject.optInt("maxage").toLong()
    cookie.path = jsonObject.optString("path")
    cookie.portlist = jsonObject.optString("portlist")
    cookie.version = jsonObject.optInt("version")
    cookie.secure = jsonObject.optBoolean("secure")
    cookie.setDiscard(jsonObject.optBoolean("discard"))

    // The httpOnly setter exists only from API 24. Older releases write the private field by
    // reflection.
    if (Build.VERSION.SDK_INT >= 24) {
      cookie.isHttpOnly = jsonObject.optBoolean("httpOnly")
    } else {
      try {
        val field = cookie.javaClass.getDeclaredField("httpOnly")
        field.isAccessible = true
        field.set(cookie, jsonObject.optBoolean("httpOnly"))
      } catch (ignored: Throwable) {
        // The httpOnly flag stays unset when the field cannot be written.
      }
    }
  } catch (t: Throwable) {
    ErrorLog.logError(
      t,
      StringBuilder("MyTargetJSONCookie: Exception decoding cookie - "),
      null,
    )
    // If a setter throws after construction, the cookie returned keeps the fields set before the
    // failure.
    return cookie
  }
  return cookie
}

internal fun requireNoZCharacter(pattern: String) {
  // Lowercasing first means one check rejects both "z" and "Z".
  val lCasePattern = pattern.lowercase(Locale.getDefault())
  if (lCasePattern.contains("z")) {
    throw DateFormatException("z/Z not supported in [$pattern]", null)
  }
}

internal fun ZonedTimestamp.toCalendar() = Calendar.getInstance().apply {
  timeZone = zone
  timeInMillis = millis
}

internal fun ZonedTimestamp.toDate(): Date {
  // rawOffset excludes daylight saving. For example, millis 3_600_000 in a zone with a +1 h raw
  // offset gives Date(0).
  val utcOffsetMillis = zone.rawOffset.toLong()
  return Date(millis - utcOffsetMillis)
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
        range.last < Int.MAX_VALUE -> Random.nextInt(range.first, range.last + 1)
        // For example, (MAX-2)..MAX draws from [MAX-3, MAX) and adds 1, which gives MAX-2..MAX
        // without overflow.
        range.first > Int.MIN_VALUE -> Random.nextInt(range.first - 1, range.last) + 1
        else -> Random.nextInt()
    }
}

fun nextLongInRange(random: Random, range: LongRange): Long {
    if (range.isEmpty()) {
        throw IllegalArgumentException("Cannot get random in empty range: $range")
    }
    return when {
        // Same bound shifting as for Int: an exclusive upper bound of last + 1 unless that would
        // overflow.
        range.last < Long.MAX_VALUE -> Random.nextLong(range.first, range.last + 1L)
        // This is reached only when last is Long.MAX_VALUE. Shifting down by one keeps both bounds
        // representable.
        range.first > Long.MIN_VALUE -> Random.nextLong(range.first - 1L, range.last) + 1L
        else -> Random.nextLong()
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
