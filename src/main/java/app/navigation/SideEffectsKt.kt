/*
 * Shared Compose and Orbit helpers for screens. The shadow modifiers all go through coloredShadow,
 * which draws a blurred rounded rectangle through the platform paint's shadow layer before the
 * content. A container's side effects are collected in a LaunchedEffect, and for navigation each
 * NavCommand is handed to a NavSideEffectAction. The intent wrappers catch exceptions and either
 * post an error effect or only log, while handleFailure and errorMessage turn AppError values into
 * effects and display text.
 */
package app.navigation

import S0.u_2
import android.graphics.RectF
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavDestination
import androidx.navigation.navOptions
import androidx.paging.compose.LazyPagingItems
import app.effects.DismissEffect
import app.error.toAppError
import app.models.AppError
import app.models.ForbiddenError
import app.models.MessageError
import app.models.NetworkError
import app.models.NoConnectionError
import app.models.NotFoundError
import app.models.ServerError
import app.models.TimeoutError
import app.models.UnauthorizedError
import app.models.UnexpectedError
import app.navigation2.BackCommand
import app.navigation2.NavCommand
import app.navigation2.PopListCommand
import app.navigation2.PopToCommand
import app.navigation2.PushCommand
import app.navigation2.SwitchTabCommand
import app.result.Failure
import app.result.Result
import app.result.Success
import app.theme.AppTheme2
import app.validation.ValidationError
import app.lambda.t_2
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import timber.log.Timber
import java.text.NumberFormat
import java.util.concurrent.CancellationException
import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.pow

val sharedInstance = u_2()

@Composable
fun Modifier.themedShadow(): Modifier {
    // The shadow color follows the current theme, while the other values are fixed.
    val colors = AppTheme2.localColors.current

    return coloredShadow(
        color = colors.shadow,
        alpha = 0.13f,
        offsetY = 4f,
        blurRadius = 8f,
        cornerRadius = 6f
    )
}

fun Modifier.coloredShadow(
    color: Color,
    alpha: Float,
    cornerRadius: Float = 0f,
    blurRadius: Float,
    offsetY: Float = 0f,
    offsetX: Float = 0f
) = drawWithContent {
    // The paint body is fully transparent so only its shadow layer shows, and alpha applies to the
    // shadow alone.
    val shadowColor = color.copy(alpha = alpha).toArgb()
    val transparent = color.copy(alpha = 0f).toArgb()

    drawIntoCanvas { canvas ->
        val paint = Paint()
        val frameworkPaint = paint.asFrameworkPaint()
        frameworkPaint.color = transparent
        frameworkPaint.setShadowLayer(
            blurRadius,
            offsetX,
            offsetY,
            shadowColor
        )
        // The rect is inset by the offsets, and the shadow layer then shifts it by them: with
        // offsetY 4 on a 100 px tall box the rect spans y 4 to 96, and the shadow falls at about y
        // 8 to 100 before blur.
        val rect = RectF(offsetX , offsetY , size.width-offsetX , size.height-offsetY)

        canvas.nativeCanvas.drawRoundRect(
            rect,
            cornerRadius,
            cornerRadius,
            frameworkPaint
        )
    }

    // Draw actual content on top of the shadow
    drawContent()
}

@Composable
fun ContainerHost<*, NavCommand>.observeNavigation(navController: NavController) {
    // Keyed on the controller, so a new NavController gets a new action instead of one that holds
    // the old controller.
    val action = remember(navController) {
        NavSideEffectAction(navController, 0)
    }
    collectSideEffects(action)
}

fun <S : Any> ContainerHost<S, Any>.dismiss() {
    intent {
        postSideEffect(DismissEffect())
    }
}

@Composable
fun <SE : Any> ContainerHost<*, SE>.collectSideEffects(onSideEffect: (SE) -> Unit) {
    val container = container
    // Keyed on a constant, so collection starts once when this enters composition and stops when
    // it leaves; a different onSideEffect passed on recomposition is not seen by the running
    // collector.
    LaunchedEffect(true) {
        container.sideEffectFlow.collect { sideEffect ->
            onSideEffect(sideEffect)
        }
    }
}

@Composable
fun <S : Any> ContainerHost<S, *>.collectState(): State<S> =
    container.stateFlow.collectAsState()

/**
 * Logs the throwable of an UnexpectedError, then posts a ShowErrorEffect for every Failure, and
 * returns the receiver unchanged so calls can be chained.
 */
suspend fun <S : Any, T> Result<AppError, T>.handleFailure(syntax: SimpleSyntax<S, Any>): Result<AppError, T> {
    when (this) {
        is Failure -> {
            val error = error
            if (error is UnexpectedError) {
                Timber.e(error.throwable)
            }
        }

        is Success -> Unit
    }
    when (this) {
        is Failure -> syntax.postSideEffect(ShowErrorEffect(error))
        is Success -> Unit
    }
    return this
}

@Composable
fun AppError.errorMessage(): String = when (this) {
    is MessageError -> message
    is ValidationError -> stringResource(2131886127)
    else -> {
        // Error types not listed here give an empty string rather than a message.
        val resId = when (this) {
            is TimeoutError -> 2131886493
            is UnauthorizedError -> 2131886695
            is ForbiddenError -> 2131886697
            is NoConnectionError -> 2131886344
            is NotFoundError -> 2131886503
            is ServerError -> 2131886698
            is NetworkError -> 2131886244
            else -> null
        }
        resId?.let { stringResource(it) } ?: ""
    }
}

fun NavController.handleSideEffect(sideEffect: NavCommand) {
    when (sideEffect) {
        is BackCommand -> {
            Timber.d("Navigating back")
            popBackStack()
        }

        is PushCommand -> {
            val route = sideEffect.route
            val args = sideEffect.args
            if (args == null) {
                navigate(route) {
                    launchSingleTop = sideEffect.singleTop
                }
            } else {
                // Arguments can only be passed by destination id, so resolve the route first
                val request = NavDeepLinkRequest.Builder
                    .fromUri(Uri.parse(NavDestination.createRoute(route)))
                    .build()
                // If no destination matches the route, the fallback below navigates by route alone
                // and args are not passed.
                val match = graph.matchDeepLink(request)
                if (match != null) {
                    navigate(match.destination.id, args, navOptions {
                        launchSingleTop = sideEffect.singleTop
                    })
                } else {
                    navigate(route) {
                        launchSingleTop = sideEffect.singleTop
                    }
                }
            }
        }

        is PopListCommand -> sideEffect.screens.forEach { screen ->
            popBackStack(screen.route, true)
        }

        is SwitchTabCommand -> sideEffect.screen?.route?.let { route ->
            navigate(route, NavSideEffectAction(this, 3))
        }

        is PopToCommand -> if (!popBackStack(sideEffect.screen.route, true)) {
            // Reached only when the target route was not on the back stack, which is popped
            // inclusively above; a single back step is taken instead.
            popBackStack()
        }
    }
}

/**
 * Runs block inside an Orbit intent; coroutine cancellation ends it quietly, and any other
 * Exception is logged and posted as a ShowExceptionEffect.
 */
fun <S : Any> ContainerHost<S, Any>.safeIntent(block: suspend SimpleSyntax<S, Any>.() -> Unit) {
    intent {
        try {
            block()
        } catch (e: CancellationException) {
            // A cancelled intent ends without reporting an error
        } catch (e: Exception) {
            Timber.e(e)
            postSideEffect(ShowExceptionEffect(e.toAppError()))
        }
    }
}

/**
 * Unlike safeIntent, cancellation is caught along with every other Exception, and no side effect
 * is posted, so failures surface only through the calls below.
 */
fun <S : Any, SE : Any> ContainerHost<S, SE>.silentIntent(block: suspend SimpleSyntax<S, SE>.() -> Unit) {
    intent {
        try {
            block()
        } catch (e: Exception) {
            android.support.v4.media.session.b_2.K(e)
            Timber.e(e)
        }
    }
}

/**
 * && binds tighter than ||, so this is true for a null receiver, or for zero items whose refresh
 * load state is t_2.
 */
fun LazyPagingItems<*>?.isEmptyState(): Boolean =
    this == null || itemCount == 0 && loadState.refresh is t_2

@Composable
fun formatCompactNumber(count: Long): String {
    val context = LocalContext.current
    // Remembered without keys, so the locale and the suffix array from the first composition stay
    // in use.
    val format = remember {
        NumberFormat.getInstance().apply {
            maximumFractionDigits = 1
            minimumFractionDigits = 0
        }
    }
    val suffixes = remember {
        context.resources.getStringArray(2130903040)
    }
    // For 2,500,000 the exponent is 6 and the group is 2, giving 2.5 plus suffixes[2]; 999 prints
    // as is. A count of 0 converts to Int.MIN_VALUE, a negative count gives NaN and converts to 0,
    // and both fall to the plain branch, as does a group past the suffix array.
    val exponent = floor(log10(count.toDouble())).toInt()
    val group = exponent / 3
    return if (exponent >= 3 && group < suffixes.size) {
        format.format(count / 10.0.pow(group * 3)) + suffixes[group]
    } else {
        format.format(count)
    }
}

/**
 * These colors are fixed, so these shadows do not change with the theme.
 */
@Composable
fun Modifier.darkShadow(): Modifier = coloredShadow(
    color = Color(0xFF385CDE),
    alpha = 0.2f,
    cornerRadius = 6f,
    blurRadius = 20f,
    offsetY = 10f
)

@Composable
fun Modifier.cardShadow(): Modifier = coloredShadow(
    color = Color(0xFF2D3551),
    alpha = 0.04f,
    cornerRadius = 6f,
    blurRadius = 16f,
    offsetY = 16f
)
