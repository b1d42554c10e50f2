/*
 * Acts as one FlowCollector whose emit branches on the constructor's kind code, reading the two
 * captured values first and second as whatever that branch needs: a downstream collector, a shared
 * list, a state holder, a scope or a settings source. Most branches transform the incoming value
 * and forward it to the collector held in first, while others update shared interaction lists,
 * drive animations or ripples, or persist data. Callers must pair each kind with captured values
 * of the matching types, because every branch casts without checking and a mismatch fails with
 * ClassCastException. Kinds outside 0 to 19, including negatives, fall through to the apps-saving
 * branch.
 */
package app.flow

import android.util.Log
import androidx.collection.MutableObjectList
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.datastore.preferences.core.Preferences
import androidx.paging.PagingData
import androidx.paging.map
import androidx.room.withTransaction
import app.cache.AppsCache
import app.models.AppEntry
import app.models.AppsShowcase
import app.models.CompilationsShowcase
import app.models.UserProfile
import app.paging.KeyedItemTransform
import app.paging.PagedListViewModel
import app.paging.PagingItemLambdas
import app.prefs.PreferenceEdits
import app.profile.ProfileSync
import app.profile.edit.ProfileEdit
import app.settings.PreferenceItem
import app.settings.SettingsPreferences
import app.settings.TransformedPreference
import app.settings.AppSettings
import app.settings.model.SettingMode
import app.sheet.DismissibleListState
import app.sync.SaveAppsTransaction
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import market.ruplay.store.platform.db.AppDatabase

/** One collector for many flows; [kind] selects the behaviour, [first] and [second] are its captured values. */
class SwitchingFlowCollector(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : FlowCollector<Any?> {

    /**
     * Emits START at most once, on the first count above zero; the shared BooleanRef in first
     * stays true afterwards, so counts of 1, 3, 0, 2 produce a single START.
     */
    suspend fun startOnFirstSubscriber(subscriptionCount: Int) {
        if (subscriptionCount > 0) {
            val started = first as Ref.BooleanRef
            if (!started.element) {
                started.element = true
                (second as FlowCollector<SharingCommand>).emit(SharingCommand.START)
            }
        }
    }

    /**
     * Suspends until the deferred setting mode is ready, so the edit is only built once that mode
     * is known.
     */
    suspend fun saveSetting(entry: AppEntry) {
        val mode = (first as Deferred<SettingMode>).await()
        J2.f_2.K(second as Of.b_2, PreferenceEdits(3, entry, mode))
    }

    /**
     * Reads the validity check at the moment of each emission, so an edit carries the verification
     * state current when the profile arrives.
     */
    suspend fun saveProfile(profile: UserProfile) {
        val verified = (first as ProfileSync).validityChecker.isValid()
        J2.f_2.K(second as Of.b_2, ProfileEdit(profile, verified))
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            // Keeps the focus events that have not yet been undone; for Focus A, Focus B, Unfocus
            // A the list ends as [B] and the state stays true.
            0 -> {
                val event = value as Interaction
                val interactions = first as ArrayList<Interaction>
                when (event) {
                    is FocusInteraction.Focus -> interactions.add(event)
                    is FocusInteraction.Unfocus -> interactions.remove(event.focus)
                }
                (second as MutableState<Boolean>).value = !interactions.isEmpty()
            }

            // Rebuilds the whole settings snapshot from every preference on each change, nesting
            // the name, email and verified flag into a UserProfile.
            1 -> {
                val preferences = value as Preferences
                val settings = second as SettingsPreferences
                val appSettings = AppSettings(
                    settings.settingMode.read(preferences),
                    settings.networkMode.read(preferences),
                    settings.downloadMode.read(preferences),
                    settings.installMode.read(preferences),
                    settings.updateMode.read(preferences),
                    settings.autoUpdate.read(preferences),
                    UserProfile(
                        settings.userName.read(preferences),
                        settings.userEmail.read(preferences),
                        settings.userVerified.read(preferences),
                    ),
                    settings.analyticsEnabled.read(preferences),
                )
                (first as FlowCollector<AppSettings>).emit(appSettings)
            }

            // Reads one preference out of the full Preferences snapshot and forwards just that
            // value.
            2 -> (first as FlowCollector<Any?>).emit((second as PreferenceItem<*>).read(value as Preferences))

            3 -> (first as FlowCollector<Any?>).emit((second as TransformedPreference).transform(value))

            // Records the downstream failure in the shared ref before rethrowing, so code holding
            // that ref can tell a downstream failure from an upstream one.
            4 -> try {
                (first as FlowCollector<Any?>).emit(value)
            } catch (th: Throwable) {
                (second as Ref.ObjectRef<Throwable?>).element = th
                // Rethrowing keeps the failure propagating upstream instead of swallowing it.
                throw th
            }

            // Runs the side action to completion before forwarding, so downstream never sees a
            // value before its action has finished.
            5 -> {
                val collector = first as FlowCollector<Any?>
                (second as suspend (Any?) -> Unit).invoke(value)
                collector.emit(value)
            }

            6 -> startOnFirstSubscriber(value as Int)

            // Add and remove pair each end event with the start event it references, so an Exit
            // removes only the matching Enter.
            7 -> {
                val event = value as Interaction
                val interactions = first as MutableObjectList<Interaction>
                when (event) {
                    is HoverInteraction.Enter, is FocusInteraction.Focus, is PressInteraction.Press -> interactions.add(event)
                    is HoverInteraction.Exit -> interactions.remove(event.enter)
                    is FocusInteraction.Unfocus -> interactions.remove(event.focus)
                    is PressInteraction.Release -> interactions.remove(event.press)
                    is PressInteraction.Cancel -> interactions.remove(event.press)
                }
                // Bit flags of the active interactions: 1 focused, 2 hovered, 4 pressed.
                var flags = 0
                // Folds every still-active interaction into the flags; an active Enter and Press
                // together give 2 or 4 = 6, and an empty list gives 0.
                interactions.forEach { active ->
                    when (active) {
                        is HoverInteraction.Enter -> flags = flags or 2
                        is FocusInteraction.Focus -> flags = flags or 1
                        is PressInteraction.Press -> flags = flags or 4
                    }
                }
                (second as I.g0_2).a.k(flags)
            }

            // Drops the app whose package name equals second from app sections and the compilation
            // with one fixed name from compilation sections; other section types pass through
            // unchanged.
            8 -> {
                val sections = (value as List<*>).map { section ->
                    when (section) {
                        is AppsShowcase -> AppsShowcase.copyWithApps(
                            section,
                            section.apps.filter { it.packageName != second as String },
                        )

                        is CompilationsShowcase -> CompilationsShowcase(
                            section.id,
                            section.name,
                            section.compilations.filter { it.name != "\u0421\u0438\u0441\u0442\u0435\u043c\u0430" },
                        )

                        else -> section
                    }
                }
                (first as FlowCollector<List<Any?>>).emit(sections)
            }

            // From (0, 10) to (5, 10) the y values match, so it snaps; from (0, 10) to (0, 40) the
            // animation is launched in the captured scope without suspending this collector.
            9 -> {
                val targetValue = value as Offset
                val animatable = first as Animatable<Offset, AnimationVector2D>
                // Animate only vertical jumps; everything else snaps to the target.
                if (animatable.value.isSpecified && targetValue.isSpecified && animatable.value.y != targetValue.y) {
                    (second as CoroutineScope).launch(block = M.C_2(animatable, targetValue, null))
                } else {
                    // Snapping also covers an unspecified current or target offset, which cannot
                    // be animated between.
                    animatable.snapTo(targetValue)
                }
            }

            // Press starts a ripple on a host view, Release and Cancel end the stored one, and any
            // other interaction goes to the node's c handler with the captured scope.
            10 -> {
                val event = value as Interaction
                val rippleNode = first as Q.a_2
                when (event) {
                    is PressInteraction.Press -> {
                        var rippleContainer = rippleNode.i
                        // The container is created on the first press and cached on the node, so
                        // later presses reuse it.
                        if (rippleContainer == null) {
                            rippleContainer = Q.A_2.a(rippleNode.h)
                            rippleNode.i = rippleContainer
                        }
                        val rippleHostView = rippleContainer!!.a(rippleNode)
                        rippleHostView.b(
                            event,
                            rippleNode.d,
                            rippleNode.l,
                            rippleNode.m,
                            (rippleNode.f.value as l0.t_2).a,
                            (rippleNode.g.value as Q.h_2).d,
                            rippleNode.n,
                        )
                        // Storing the host view lets a later Release or Cancel reach the same
                        // view; if none is stored the safe call does nothing.
                        rippleNode.j.value = rippleHostView
                    }

                    is PressInteraction.Release -> (rippleNode.j.value as Q.t_2?)?.d()
                    is PressInteraction.Cancel -> (rippleNode.j.value as Q.t_2?)?.d()
                    else -> rippleNode.c.q(event, second as CoroutineScope)
                }
            }

            11 -> {
                val event = value as Interaction
                val rippleNode = first as Q.w_2
                // Press interactions take one of two paths depending on the node's w flag; all
                // others go to a state layer.
                if (event is PressInteraction) {
                    if (rippleNode.w) {
                        rippleNode.w0(event)
                    } else {
                        rippleNode.x.a(event)
                    }
                } else {
                    var stateLayer = rippleNode.t
                    // The state layer is built lazily on the first non-press interaction and
                    // cached in t for reuse.
                    if (stateLayer == null) {
                        stateLayer = C.u_2(rippleNode.p, rippleNode.s)
                        D0.f_2.m(rippleNode)
                        rippleNode.t = stateLayer
                    }
                    stateLayer.q(event, second as CoroutineScope)
                }
            }

            12 -> {
                val collector = first as FlowCollector<Any?>
                val items = value as List<*>
                // The list is emitted in the finally block, so downstream still receives it
                // whether the sheet call returns or ends in cancellation.
                try {
                    (second as DismissibleListState).sheetState.b()
                } catch (e: CancellationException) {
                } finally {
                    collector.emit(ec.o_2.E0(items))
                }
            }

            // Pairs the fixed captured list with each incoming value.
            13 -> (first as FlowCollector<Any?>).emit(Pair(second as List<*>, value))

            14 -> saveSetting(value as AppEntry)

            15 -> f2.l0_2.b(first as f2.l0_2, second as f2.w_2, value as f2.p_2)

            // Builds the log message only when verbose Paging logging is enabled, so no string is
            // formatted otherwise.
            16 -> {
                val event = value as f2.C_2
                if (Log.isLoggable("Paging", Log.VERBOSE)) {
                    val message = "Collected $event"
                    Log.v("Paging", message, null)
                }
                val presenter = first as androidx.paging.compose.c_2
                // Switches to the presenter's context for the work on the event, suspending the
                // collector until that work returns.
                withContext(presenter.a, app.lambda.A0(event, presenter, second as PagingData<*>, null))
            }

            17 -> (first as FlowCollector<Any?>).emit((value as f2.C_2).a(second as KeyedItemTransform))

            18 -> saveProfile(value as UserProfile)

            19 -> {
                // Wraps each page item with a key taken from the view model's key provider at the
                // moment this snapshot arrives.
                val pagingData = value as PagingData<Any>
                val transform = KeyedItemTransform((second as PagedListViewModel).keyProvider.get(), null)
                val transformed = f2.o_2.a(pagingData.map(transform), PagingItemLambdas(2, null))
                (first as FlowCollector<Any?>).emit(transformed)
            }

            else -> {
                // Saves the whole list inside a single Room transaction and forwards the
                // transaction's result.
                val apps = value as List<*>
                val cache = second as AppsCache
                val transaction = SaveAppsTransaction(apps, cache, null)
                val collector = first as FlowCollector<Any?>
                collector.emit((cache.database as AppDatabase).withTransaction(transaction))
            }
        }
    }
}
