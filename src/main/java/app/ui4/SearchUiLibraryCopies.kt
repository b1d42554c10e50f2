// Lines of SearchUi.kt that the build tool merged in from libraries and from other parts, with their
// imports: the collapsing-toolbar scaffold and its saved state (a Compose collapsing-toolbar library),
// DivKit's expression evaluator (multiplicative/additive operators), and a profile-header view
// binding, a debounced click listener and an updates notification whose classes (ProfileHeaderBinding,
// ProfileInfo, DebouncedClickListener, buildNotificationChannel, Analytics.from) exist nowhere in the
// tree. No caller reaches them (notifications/UpdateNotification.kt is the updates notification that
// runs). Moved here, out of the build, in order.
package app.ui4

import android.app.PendingIntent
import android.content.Intent
import android.util.TypedValue
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.analytics.Analytics
import app.analytics.events.AppPushShown
import app.databinding.ProfileHeaderBinding
import app.evaluation.IntegerOverflowException
import app.expressions.AdditiveOperator
import app.expressions.DivideOperator
import app.expressions.MinusOperator
import app.expressions.ModuloOperator
import app.expressions.MultiplicativeOperator
import app.expressions.MultiplyOperator
import app.expressions.PlusOperator
import app.notifications.buildNotificationChannel
import app.profile.ProfileInfo
import app.toolbar.CollapsingToolbarScaffoldScope
import app.toolbar.CollapsingToolbarScope
import app.toolbar.ScaffoldMeasurePolicy
import app.toolbar.ScaffoldScopeInstance
import app.toolbar.ScrollStrategy
import app.search.SearchAppsScreenState
import app.toolbar.SearchAppsScreenStateSaver
import app.utils.PendingIntentFlags
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestManager
import kotlin.math.abs

/**
 * Lays the collapsing header and the scaffold content out as children of one Layout measured by
 * ScaffoldMeasurePolicy. The same state object feeds the nested-scroll connection, the toolbar and
 * the measure policy, so all three see one offset and one toolbar state.
 */
@Composable
fun CollapsingToolbarScaffold(
  modifier: Modifier,
  state: SearchAppsScreenState,
  enabled: Boolean = true,
  contentModifier: Modifier = Modifier,
  header: @Composable CollapsingToolbarScope.() -> Unit,
  content: @Composable CollapsingToolbarScaffoldScope.() -> Unit,
) {
  val scrollStrategy = ScrollStrategy.EnterAlways
  // The fling behavior is only handed to create when the connection is first built, because it is
  // not one of the remember keys below; a later instance is not picked up.
  val flingBehavior = ScrollableDefaults.flingBehavior()
  // Read during composition because the measure policy runs in the layout phase, where composition
  // locals cannot be read, so the direction is passed in as a plain value.
  val layoutDirection = LocalLayoutDirection.current
  // The connection is rebuilt only when the strategy or screen state changes, which keeps scroll
  // offsets across recompositions.
  val nestedScrollConnection = remember(scrollStrategy, state) {
    scrollStrategy.create(state.offsetY, state.toolbarState, flingBehavior)
  }
  // Children are emitted in a fixed order: the collapsing toolbar with the header first, then the
  // content. nestedScroll on the outer modifier lets scroll events from scrollables inside the
  // content reach the connection.
  Layout(
    content = {
      CollapsingToolbar(modifier = contentModifier, collapsingToolbarState = state.toolbarState) { header() }
      ScaffoldScopeInstance.content()
    },
    modifier = modifier.nestedScroll(nestedScrollConnection),
    measurePolicy = ScaffoldMeasurePolicy(state.toolbarState, state, layoutDirection),
  )
}

/**
 * Fills a profile header with an avatar, a name and a subtitle from an optional profile. When
 * isAuthorized is false, the profile's avatar and name are ignored in favour of theme-resolved
 * placeholders, but the subtitle still comes from the profile.
 */
fun bindProfileHeader(binding: ProfileHeaderBinding, requestManager: RequestManager, profile: ProfileInfo?, isAuthorized: Boolean) {
  val avatar = binding.avatar
  val root = binding.root
  // An avatar is only loaded for an authorized profile. A blank or missing URL falls back to the
  // placeholder from the theme.
  val avatarUrl = if (isAuthorized) profile?.avatarUrl else null
  if (!avatarUrl.isNullOrBlank()) {
    // profile?.avatarUrl equals avatarUrl here, since this branch runs only when isAuthorized gave
    // a non-blank URL. Glide loads it into the avatar view at high priority.
    requestManager.load(profile?.avatarUrl).priority(Priority.HIGH).into(avatar)
  } else {
    // resolveAttribute with resolveRefs true fills value.resourceId with the final resource behind
    // the attribute, which setImageResource then uses.
    val value = TypedValue()
    // The placeholder is resolved through a theme attribute, so it follows the current theme.
    root.context.theme.resolveAttribute(2130969698, value, true)
    avatar.setImageResource(value.resourceId)
  }
  // An unauthorized user sees a theme-provided title instead of the profile name.
  val title = if (isAuthorized) {
    // An authorized user with a null profile gets a null title, which a TextView shows as empty
    // text.
    profile?.name
  } else {
    val value = TypedValue()
    root.context.theme.resolveAttribute(2130969688, value, true)
    // This is the same TypedValue lookup as for the avatar, but the resolved id is read as a
    // string resource.
    root.context.getString(value.resourceId)
  }
  binding.name.text = title
  // The subtitle is set whatever isAuthorized is; a null profile clears it.
  binding.subtitle.text = profile?.subtitle
}

fun setDebouncedClickListener(layout: ConstraintLayout, action: () -> Unit) {
  // This replaces the layout's click listener, and every click it passes on calls action with no
  // arguments.
  layout.setOnClickListener(DebouncedClickListener { action() })
}

/**
 * Applies *, / or % to two numbers of the same type and returns a Long for two Longs or a Double
 * for two Doubles. Any other pair, including a Long with a Double such as 2 * 1.5, ends in
 * unsupportedOperation.
 */
fun evaluateMultiplicative(operator: MultiplicativeOperator, left: Any?, right: Any): Number {
  // Two Longs use checked integer arithmetic. Any other mix must be two Doubles or the operation
  // is rejected, so Long and Double operands are never mixed.
  if (left is Long && right is Long) {
    return when (operator) {
      is MultiplyOperator -> {
        // Long multiplication wraps silently, so the check below is needed. If both magnitudes are
        // below 2^31, the product stays below 2^62 and the check is skipped. For 2^32 * 2^32 the
        // product wraps to 0, and 0 / 2^32 = 0 ≠ 2^32, so it throws. A zero right operand gives 0
        // and never throws, because right != 0L is false.
        val result = left * right
        // Only large operands can overflow; then the product is verified by division
        if ((abs(left) or abs(right)) ushr 31 != 0L) {
          // Dividing the product by right recovers left only when no overflow happened. MIN_VALUE
          // * -1 is checked separately because abs(MIN_VALUE) stays negative and the division
          // itself overflows back to MIN_VALUE.
          if (right != 0L && result / right != left || left == Long.MIN_VALUE && right == -1L) {
            throw IntegerOverflowException("$left * $right")
          }
        }
        result
      }
      is DivideOperator -> {
        if (right == 0L) {
          // Long division by zero would throw ArithmeticException, so it is reported as an
          // evaluation error with the expression text instead.
          evaluationError("$left / $right", "Division by zero is not supported.", null)
        }
        // Long division truncates toward zero, e.g. 7 / -2 = -3.
        left / right
      }
      is ModuloOperator -> {
        if (right == 0L) {
          evaluationError("$left % $right", "Division by zero is not supported.", null)
        }
        // The remainder takes the sign of left, e.g. -7 % 3 = -1 and 7 % -3 = 1.
        left % right
      }
    }
  }
  // Reached when the operands are not both Long; only a Double pair is accepted beyond this point.
  if (left !is Double || right !is Double) {
    // unsupportedOperation must have type Nothing. Only then does Kotlin smart-cast left and right
    // to Double below, which the typed assignment to divisor relies on.
    unsupportedOperation(operator, left, right)
  }
  val divisor: Double = right
  return when (operator) {
    is MultiplyOperator -> left * right
    is DivideOperator -> {
      // Double division by zero would silently give Infinity or NaN, so it is rejected the same
      // way as for Longs.
      if (divisor == 0.0) {
        evaluationError("$left / $right", "Division by zero is not supported.", null)
      }
      left / divisor
    }
    is ModuloOperator -> {
      // As for division, == 0.0 on a Double is an IEEE comparison, so -0.0 is rejected too.
      if (divisor == 0.0) {
        evaluationError("$left % $right", "Division by zero is not supported.", null)
      }
      // Double % is a truncating remainder with the sign of left, e.g. 5.5 % 2.0 = 1.5 and -5.5 %
      // 2.0 = -1.5.
      left % divisor
    }
  }
}

/**
 * Returns a String for two Strings with plus, a Long for two Longs, or a Double for two Doubles.
 * Any other combination, such as a String with a Long, reaches unsupportedOperation.
 */
fun evaluateAdditive(operator: AdditiveOperator, left: Any?, right: Any): Any {
  // For two strings only the plus operator is allowed, and it concatenates them; minus is
  // rejected.
  if (left is String && right is String) {
    if (operator !is PlusOperator) {
      unsupportedOperation(operator, left, right)
    }
    // Concatenation keeps the order left then right, e.g. "ab" and "c" give "abc".
    return "" + left + right
  }
  if (left is Long && right is Long) {
    return when (operator) {
      is PlusOperator -> {
        // For Long.MAX_VALUE + 1, the sum wraps to Long.MIN_VALUE. Both operands are non-negative
        // and the result is negative, so both xors are negative, their and is negative, and it
        // throws. Operands of opposite sign never overflow; one of the xors is then non-negative.
        val result = left + right
        // Overflow when both operands differ in sign from the result
        if (((left xor result) and (right xor result)) < 0L) {
          throw IntegerOverflowException("$left + $right")
        }
        result
      }
      is MinusOperator -> {
        // For Long.MIN_VALUE - 1, the difference wraps to Long.MAX_VALUE. Left and right differ in
        // sign, and so do left and the result, so it throws. 0 - Long.MIN_VALUE also throws, since
        // the result wraps back to Long.MIN_VALUE.
        val result = left - right
        // Overflow when the operands differ in sign and the result differs from the left one
        if (((left xor right) and (left xor result)) < 0L) {
          throw IntegerOverflowException("$left - $right")
        }
        result
      }
    }
  }
  // Reached by mixed pairs such as a Long with a Double or a String with a Long, which are
  // rejected rather than converted.
  if (left !is Double || right !is Double) {
    unsupportedOperation(operator, left, right)
  }
  // Double addition and subtraction do not throw; an overflowing result becomes an infinity.
  return when (operator) {
    is PlusOperator -> left + right
    is MinusOperator -> left - right
  }
}

/**
 * Creates the toolbar state first and builds the screen state around it. The screen state is saved
 * through SearchAppsScreenStateSaver, so rememberSaveable can restore it after recreation.
 */
@Composable
fun rememberSearchState(): SearchAppsScreenState {
  val toolbarState = rememberCollapsingToolbarState()
  // The toolbar state is the key, so the saved screen state is recreated whenever the toolbar
  // state instance changes.
  return rememberSaveable(toolbarState, saver = SearchAppsScreenStateSaver()) {
    // Runs only when nothing was restored for this key; otherwise the saver's restored value is
    // returned.
    SearchAppsScreenState(toolbarState)
  }
}

/**
 * Posts the updates notification for count items. It ensures the channel exists on newer platforms
 * and builds a notification that opens the updates deep link when tapped. It shows the
 * notification under a fixed tag and id, then records an AppPushShown event with the same link.
 */
fun showUpdatesNotification(count: Int, context: Context) {
  // Notification channels exist only from API 26 onward. Creating a channel that already exists is
  // harmless, so it is done on every call.
  if (Build.VERSION.SDK_INT >= 26) {
    val channelId = context.getString(2131886513)
    val channelName = context.getString(2131886512)
    val channel = buildNotificationChannel(channelId, channelName)
    NotificationManagerCompat.from(context).createNotificationChannel(channel)
  }
  // Read again outside the version check because the builder needs the id on every version;
  // NotificationCompat ignores it before API 26. It is the same resource as above, so both use one
  // id.
  val channelId = context.getString(2131886513)
  val builder = NotificationCompat.Builder(context, channelId)
  builder.setSmallIcon(2131231065)
  builder.setContentTitle(context.getString(2131886495))
  // The count is passed twice: once to pick the plural form and once as the format argument.
  builder.setContentText(context.resources.getQuantityString(2131755013, count, count))
  // Tapping the notification also dismisses it.
  builder.setAutoCancel(true)
  val uri = Uri.parse("https://store.example/installs/" + "Updates")
  val intent = Intent(Intent.ACTION_VIEW, uri)
  // The boolean extra travels with the view intent to whichever activity handles the URI.
  intent.putExtra("isAppPush", true)
  // FLAG_UPDATE_CURRENT with request code 0 replaces the extras of any earlier pending intent for
  // the same URI.
  builder.setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntentFlags.immutable or PendingIntent.FLAG_UPDATE_CURRENT))
  val notification = builder.build()
  // A fixed tag and id mean a new notification replaces the previous one instead of stacking.
  NotificationManagerCompat.from(context).notify("app.platform.notifications.HasUpdateNotification", 1, notification)
  // Built from the same two parts as the notification URI, so the tracked string matches the deep
  // link. The event is tracked only after notify has been called.
  val url = "https://store.example/installs/" + "Updates"
  Analytics.from(context).track(AppPushShown(url))
}
