/*
 * Implements a single-argument function whose body is picked by an integer kind, bundling many
 * small callbacks. These include navigation option builders, Compose animation and layout helpers,
 * serial descriptor builders and toString helpers. They also include reducers that copy a screen
 * state with one field taken from captured. Each call casts both captured and arg to what the
 * branch expects, so a mismatched kind and value throws ClassCastException. Reducer branches read
 * the current state from ReduceScope.value and return a new copy, while side-effect branches
 * return Unit.
 */
package app.navigation

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.compose.ui.unit.IntOffset
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import app.apps.AppsResult
import app.appsapi.apis.common.ViewHolder
import app.theme.ThemeState
import app.details.AppDetailsScreenState
import app.models.AppCardModel
import app.home.viewmodel.MainScreenState
import app.install.AppInfo
import app.installer2.SettingsScreenState
import app.lifecycle.ViewModelLaunch
import app.mapping.BuiltDescriptor
import app.mapping.DiskCache
import app.mapping.GeneratedDescriptor
import app.mapping.ItemClickJob
import app.mapping.ItemsViewModel
import app.mapping.ObjectValueSerializer
import app.mapping.TripleValueSerializer
import app.models.App
import app.models.CompilationDetails
import app.models.ListItem
import app.models.NewsItem
import app.models.PageResult
import app.models.SettingsErrorState
import app.models.UserProfile
import app.mvi.ReduceScope
import app.navigation2.FailureState
import app.navigation2.PushCommand
import app.ui.screen2.RouteDefinition
import app.navigation4.NewsDetailsDestination
import app.navigation4.SearchQueryCoroutine
import app.navigation4.SearchQueryJob
import app.search.SearchAppsScreenState
import app.settings.SettingsError
import app.settings.ThemeMode
import app.startup.NewsDetailsState
import app.ui.SwipeState
import app.update.UpdateApplier
import app.updates.ViewModelHolder
import io.ktor.utils.io.v_2
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.E_2
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import ru.telvolin.analytics.sdk.h0_2
import ru.telvolin.analytics.sdk.v2_2

/**
 * Single-argument lambda bodies over [captured], selected by [kind].
 */
class LambdaAdapter(
    @JvmField val captured: Any?,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    @OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
    override fun invoke(arg: Any?): Any? {
        // Kinds 0 to 28 are matched explicitly. Every other value falls through to the final
        // branch, which wraps captured in SettingsErrorState and sets it as the settings error.
        return when (kind) {
            0 -> {
                // The back stack is popped only when the command carries a route; popping goes up
                // to and including that route and does not save the popped entries' state. A null
                // route leaves the builder unchanged.
                val builder = arg as NavOptionsBuilder
                (captured as PushCommand).popUpToRoute?.let { route ->
                    builder.popUpTo(route) {
                        inclusive = true
                        saveState = false
                    }
                }
                Unit
            }

            1 -> {
                // The same spec drives both the fade-in of the entering content and the fade-out
                // of the exiting content.
                val spec = captured as FiniteAnimationSpec<Float>
                ContentTransform(
                    fadeIn(spec),
                    fadeOut(spec)
                )
            }

            // Replaces only themeMode and keeps every other field of the current state.
            2 -> ((arg as ReduceScope).value as ThemeState).copy(themeMode = captured as ThemeMode)
            3 -> {
                // Describes the polymorphic shape as two elements: a "type" string and a
                // contextual "value" whose serial name embeds the base class's simple name. For
                // example, base class Foo gives "kotlinx.serialization.Polymorphic<Foo>".
                val builder = arg as ClassSerialDescriptorBuilder
                val serializer = captured as PolymorphicSerializer<*>
                builder.element("type", String.serializer().descriptor)
                builder.element(
                    "value",
                    buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName + ">",
                        SerialKind.CONTEXTUAL
                    )
                )
                // Sets the descriptor's annotations to an empty list, overriding any set earlier
                // in the builder.
                builder.annotations = emptyList()
                Unit
            }

            // Formats one element as name and serial name. For example, index 0 with name "id" and
            // serial name "kotlin.Int" gives "id: kotlin.Int".
            4 -> (arg as Int).let { index ->
                (captured as BuiltDescriptor).run {
                    "${names[index]}: ${types[index].serialName}"
                }
            }

            5 -> {
                (arg as ClassSerialDescriptorBuilder).annotations = (captured as ObjectValueSerializer).annotationList
                Unit
            }

            // Same format as kind 4, but the name comes from elements and the type from
            // elementDescriptor.
            6 -> (arg as Int).let { index ->
                (captured as GeneratedDescriptor).run {
                    "${elements[index]}: ${elementDescriptor(index).serialName}"
                }
            }

            // The call order first, second, third fixes the index each component gets in the
            // descriptor.
            7 -> {
                val builder = arg as ClassSerialDescriptorBuilder
                val serializer = captured as TripleValueSerializer
                builder.element("first", serializer.firstSerializer.descriptor)
                builder.element("second", serializer.secondSerializer.descriptor)
                builder.element("third", serializer.thirdSerializer.descriptor)
                Unit
            }

            8 -> {
                (captured as ViewHolder).accept(arg as String)
                Unit
            }
            // Kinds 9 to 11 each replace exactly one AppDetailsScreenState field with the captured
            // value.
            9 -> ((arg as ReduceScope).value as AppDetailsScreenState).copy(reviewsResult = (captured as PageResult).data)
            10 -> ((arg as ReduceScope).value as AppDetailsScreenState).copy(userReviewResult = captured as UserProfile)
            11 -> ((arg as ReduceScope).value as AppDetailsScreenState).copy(actionState = captured as FailureState)
            12 -> {
                (captured as DiskCache).hasJournalErrors = true
                Unit
            }
            13 -> {
                val item = arg as ListItem
                val viewModel = captured as ItemsViewModel
                // Launches an ItemClickJob for the clicked item through the captured view model;
                // the launch result is discarded.
                NavigationHelpers.launch(viewModel, ItemClickJob(item, viewModel, null))
                Unit
            }
            // The offset is vertical only, and the swipe offset is rounded to whole pixels: 12.5
            // becomes 13 and -12.5 becomes -12.
            14 -> IntOffset(0, (captured as SwipeState).offset.value.roundToInt())

            15 -> ((arg as ReduceScope).value as AppInfo).copy(additional = captured as CompilationDetails)
            // Kinds 16 and 17 forward to static calls on the captured object, passing arg as the
            // continuation and returning their result unchanged.
            16 -> h0_2.c(captured as h0_2, arg as Continuation<Any?>)
            17 -> v2_2.a(captured as v2_2, arg as Continuation<Any?>)
            18 -> {
                val viewModel = captured as ViewModelHolder
                ViewModelLaunch.launch(viewModel, UpdateApplier(viewModel, arg as App, null))
                Unit
            }

            // The identity check means a collection that contains itself prints a placeholder
            // instead of recursing into its own toString.
            19 -> if (arg === captured) "(this Collection)" else arg.toString()
            // Same self-reference guard for maps, applied separately to the key and the value by
            // identity.
            20 -> (arg as Map.Entry<*, *>).let { entry ->
                val key = entry.key
                val value = entry.value
                buildString {
                    append(if (key === captured) "(this Map)" else key.toString())
                    append('=')
                    append(if (value !== captured) value.toString() else "(this Map)")
                }
            }

            21 -> ((arg as ReduceScope).value as MainScreenState).copy(appsApps = captured as ArrayList<AppCardModel>)
            22 -> ((arg as ReduceScope).value as NewsDetailsState).copy(newsItem = captured as NewsItem)
            23 -> {
                (arg as SemanticsPropertyReceiver).role = (captured as RouteDefinition).role
                Unit
            }
            24 -> (arg as NewsItem).let {
                // Navigates to the news details route with the item stored in the bundle under the
                // key "arg". The values 4 and null are passed to PushCommand as they stand.
                val route = NewsDetailsDestination.instance.route
                val bundle = v_2.e("arg" to it)
                NavigationHelpers.navigate(captured as NavController, PushCommand(4, route, null, bundle))
                Unit
            }
            25 -> {
                val viewModel = captured as SearchQueryCoroutine
                // Every query string launches a new SearchQueryJob, and the launch result is
                // discarded.
                ViewModelLaunch.launch(viewModel, SearchQueryJob(viewModel, arg as String, null))
                Unit
            }
            26 -> (arg as KTypeProjection).let { projection ->
                val variance = projection.variance
                if (variance == null) {
                    "*"
                } else {
                    val type = projection.type
                    val typeString = (type as? E_2)?.b(true) ?: type.toString()
                    when (variance) {
                        KVariance.INVARIANT -> typeString
                        KVariance.IN -> "in $typeString"
                        KVariance.OUT -> "out $typeString"
                    }
                }
            }

            27 -> ((arg as ReduceScope).value as SearchAppsScreenState).copy(appsApps = captured as AppsResult)
            28 -> {
                // The center uses integer halves of the size, so a width of 101 adds 50 to the
                // window x position. The pair is written into the captured LongRef through v_2.a.
                val coordinates = arg as LayoutCoordinates
                // Center of the node in window coordinates
                (captured as Ref.LongRef).element = v_2.a(
                    coordinates.localToWindow(Offset.Zero).x + coordinates.size.width / 2,
                    coordinates.localToWindow(Offset.Zero).y + coordinates.size.height / 2
                )
                Unit
            }

            else -> ((arg as ReduceScope).value as SettingsScreenState).copy(error = SettingsErrorState(captured as SettingsError))
        }
    }
}
