/*
 * Bundles many unrelated one-argument callbacks into one function object: caseIndex picks the
 * branch in invoke, arg1 and arg2 are the captured values that branch casts to its own types, and
 * p1 is the value passed at call time. Cases 0, 4, 5 and 16 register or capture something and
 * return a DisposeHandle that carries the same two objects, so the matching teardown can reach
 * them. Cases 2, 3, 14 and 17 place children into a PlacingScope. Cases 13 and 15 return whether a
 * key event was handled. Cases 6, 24, 25 and 28 onward build or navigate to new objects.
 */
package app.ui.callbacks

import actors.MessageActor
import android.content.Context
import android.os.Bundle
import android.view.Choreographer
import android.view.View
import androidx.lifecycle.Lifecycle
import animation.AnimationConfig
import animation.AnimationProgress
import changes.Change
import channels.QueueChannel
import channels.ReceiveResult
import color.ColorValue
import composables.ComposableBody
import coroutines.Launcher
import drawing.DrawContext
import drawing.FillStyle
import drawing.StrokeStyle
import errorscreen.ErrorFragment
import focus.FocusNavigator
import geometry.Offsets
import gestures.SelectionDragHandler
import handlers.CompletionCallback
import inputsession.InputTarget
import interaction.InteractionEntry
import io.ktor.http.Headers
import io.ktor.http.HeadersBuilder
import io.ktor.http.content.OutgoingContent
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import keyinput.KeyEventWrapper
import keyinput.KeyEvents
import keys.KeyTypes
import layout.PlaceableItem
import layout.PlacingScope
import layout.ScopedAction
import lazygrid.GridMeasuredItem
import lazylist.ListMeasureResult
import lazylist.ListMeasuredItem
import logging.RequestLogger
import material.BottomSheetModel
import material.DragTarget
import material.RadioMetrics
import material.SheetAction
import material.SheetPosition
import material.StateHolder
import material.ValueAnimation
import menu.MenuScope
import menu.MenuState
import navigation.FragmentNavigator
import observers.ValueSink
import platform.AndroidClipboardAccess
import platform.ApplicationCallbacks
import platform.ChoreographerHolder
import platform.ComponentCallbacksHolder
import platform.ComposeHost
import platform.CompositionContent
import platform.FrameClock
import platform.FrameRequest
import platform.HostedComposition
import platform.InputSessionHost
import platform.KeyboardControllerImpl
import platform.ViewTreeOwners
import pointer.PointerChange
import runtime.ReadableState
import runtime.ValueState
import scopes.ScopeImpl
import selection.FieldSelectionManager
import selection.MenuAction
import semantics.ActionKeys
import semantics.LabeledAction
import semantics.SemanticsConfig
import semantics.SemanticsHelpers
import shapes.Circles
import successscreen.SuccessFragment
import textfield.FieldValue
import textfield.InputConnectionRecord
import textfield.PasswordTransformation
import textrange.TextRanges
import textstate.FieldHelpers
import textstate.FieldState
import textstate.MenuItemKind
import textstate.SelectionHandleState
import textstate.TextLayoutHolder
import unit.DpValue
import unit.PackedOffset
import updates.UndeliveredHandlers
import viewcompat.SelectionAdjustmentMode
import viewcompat.ViewCompatUtils
import viewcompat.ViewInsets

/**
 * Several single-argument callbacks merged into one class; [caseIndex] selects the behaviour
 * and [arg1]/[arg2] hold the captured values.
 */
class DispatchFunction(
    @JvmField val caseIndex: Int,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Used by case 8. It removes the captured request from the clock's pending list while holding
     * clock.lock, so the removal cannot interleave with other code that uses requests under that
     * lock. The cause argument is ignored and Unit is returned.
     */
    private fun removeFrameRequest(cause: Any?): Any? {
        val clock = arg1 as FrameClock
        val request = arg2 as FrameRequest
        synchronized(clock.lock) {
            clock.requests.remove(request)
        }
        return Unit
    }

    /**
     * A caseIndex whose args do not have the types its branch expects fails with
     * ClassCastException at the first cast. Any caseIndex not matched below, including 29 and
     * above, runs the final else branch.
     */
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            // The holder's accessCount is shared across calls. Only the call that finds it at 0
            // installs the listener, and every call increments it, so two calls give a count of 2
            // but a single installation.
            val holder = arg1 as InsetsHolder
            val view = arg2 as View
            // the first access installs the insets listener on the view
            if (holder.accessCount == 0) {
                val listener = holder.insetsListener
                // The apply-insets listener is set before requestApplyInsets, so the insets
                // dispatched by that request reach it. A detached view gets no request here; the
                // same listener is also added as an attach-state listener and as the insets
                // animation callback.
                ViewInsets.setApplyInsetsListener(view, listener)
                if (view.isAttachedToWindow) {
                    view.requestApplyInsets()
                }
                view.addOnAttachStateChangeListener(listener)
                ViewCompatUtils.setInsetsAnimationCallback(view, listener)
            }
            holder.accessCount++
            DisposeHandle(0, holder, view)
        }
        1 -> {
            (p1 as HeadersBuilder).run {
                // The captured headers are appended first and the outgoing content's own headers
                // second. appendAll adds values and does not replace them, so a name present in
                // both sources keeps the values from both.
                appendAll(arg1 as Headers)
                appendAll((arg2 as OutgoingContent).headers)
            }
        }
        2 -> {
            val scope = p1 as PlacingScope
            val items = arg1 as ArrayList<*>
            val result = arg2 as ListMeasureResult
            for (index in 0 until items.size) {
                val item = items[index] as ListMeasuredItem
                // A mainAxisLayoutSize of -1 marks an item whose position() has not run. require
                // throws IllegalArgumentException with that message instead of placing it at a
                // meaningless offset.
                require(item.mainAxisLayoutSize != -1) { "position() should be called first" }
                val placeables = item.placeables
                for (placeableIndex in 0 until placeables.size) {
                    val placeable = placeables[placeableIndex] as PlaceableItem
                    val isVertical = item.isVertical
                    // The placeable's main-axis size is subtracted so that an item counts as
                    // before the visible range only once it lies wholly before it. With
                    // minMainAxisOffset 0 and height 50, a main-axis offset of -50 or less is out
                    // of range.
                    val minOffset = item.minMainAxisOffset - (if (isVertical) placeable.height else placeable.width)
                    val maxOffset = item.maxMainAxisOffset
                    var offset = item.offset
                    // The animation is looked up per placeable index and item key. When one
                    // exists, its current offset value is added to the item offset, and its l
                    // field becomes the layer used for placement.
                    val animation = item.animator.getAnimation(placeableIndex, item.key)
                    val layer = if (animation != null) {
                        val animatedOffset = PackedOffset.plus(offset, (animation.o.value as PackedOffset).packed)
                        // the item is outside the visible range both before and after the placement delta
                        if ((item.mainAxisOf(offset) <= minOffset && item.mainAxisOf(animatedOffset) <= minOffset ||
                                    item.mainAxisOf(offset) >= maxOffset && item.mainAxisOf(animatedOffset) >= maxOffset) &&
                            animation.f.value as Boolean
                        ) {
                            // Runs only when both the base and the animated offset lie on the same
                            // out-of-range side and animation.f holds true.
                            Launcher.launch(
                                animation.a,
                                null,
                                null,
                                androidx.compose.foundation.lazy.layout.x_2(animation, null),
                                3
                            )
                        }
                        offset = animatedOffset
                        animation.l
                    } else {
                        null
                    }
                    // mirror the offset along the main axis for a reversed layout
                    if (result.reverseLayout) {
                        // Offsets are packed with x in the high 32 bits and y in the low 32. Only
                        // the main-axis coordinate is mirrored. For example, a vertical item with
                        // mainAxisLayoutSize 1000, y 100 and height 50 gets y = 1000 - 100 - 50 =
                        // 850, and x stays unchanged.
                        val x = if (isVertical) {
                            (offset shr 32).toInt()
                        } else {
                            item.mainAxisLayoutSize - (offset shr 32).toInt() - placeable.width
                        }
                        offset = Offsets.pack(
                            x,
                            if (isVertical) {
                                item.mainAxisLayoutSize - (offset and 0xffffffffL).toInt() - placeable.height
                            } else {
                                (offset and 0xffffffffL).toInt()
                            }
                        )
                    }
                    // visualOffset is added after mirroring, so it is never mirrored itself. The
                    // final position is stored in animation.k before placing.
                    val position = PackedOffset.plus(offset, result.visualOffset)
                    if (animation != null) {
                        animation.k = position
                    }
                    if (layer != null) {
                        PlacingScope.placeWithLayer(scope, placeable, position, layer)
                    } else {
                        PlacingScope.place(scope, placeable, position)
                    }
                }
            }
            // The state value is read and the result discarded; only the read happens here.
            result.state.placementTrigger.value
            Unit
        }
        3 -> {
            val scope = p1 as PlacingScope
            val items = arg1 as ArrayList<*>
            for (index in 0 until items.size) {
                val item = items[index] as GridMeasuredItem
                // Grid items use Int.MIN_VALUE as their "not yet positioned" sentinel, whereas
                // list items use -1.
                require(item.mainAxisLayoutSize != Int.MIN_VALUE) { "position() should be called first" }
                val placeables = item.placeables
                for (placeableIndex in 0 until placeables.size) {
                    val placeable = placeables[placeableIndex] as PlaceableItem
                    // placeableOffsets is a flat array holding two ints per placeable, x then y.
                    // For example, placeable 3 reads indices 6 and 7.
                    val offsetIndex = placeableIndex * 2
                    val offsets = item.placeableOffsets
                    var offset = Offsets.pack(offsets[offsetIndex], offsets[offsetIndex + 1])
                    val reverseLayout = item.reverseLayout
                    val isVertical = item.isVertical
                    // mirror the offset along the main axis for a reversed layout
                    if (reverseLayout) {
                        val x = if (isVertical) {
                            (offset shr 32).toInt()
                        } else {
                            item.mainAxisLayoutSize - (offset shr 32).toInt() - placeable.width
                        }
                        offset = Offsets.pack(
                            x,
                            if (isVertical) {
                                item.mainAxisLayoutSize - (offset and 0xffffffffL).toInt() - placeable.height
                            } else {
                                (offset and 0xffffffffL).toInt()
                            }
                        )
                    }
                    val position = PackedOffset.plus(offset, item.visualOffset)
                    // Vertical grids use placeRelative and horizontal grids use place, both with
                    // the mirrored offset plus the item's visualOffset.
                    if (isVertical) {
                        PlacingScope.placeRelative(scope, placeable, position)
                    } else {
                        PlacingScope.place(scope, placeable, position)
                    }
                }
            }
            (arg2 as ReadableState).value
            Unit
        }
        4 -> {
            // Cases 4 and 5 register on the application context, not on the context they were
            // given. The returned DisposeHandle (index 1 or 2) keeps the original context and the
            // callbacks so they can be paired again later.
            val context = arg1 as Context
            val applicationContext = context.applicationContext
            val callbacks = arg2 as ComponentCallbacksHolder
            applicationContext.registerComponentCallbacks(callbacks)
            DisposeHandle(1, context, callbacks)
        }
        5 -> {
            val context = arg1 as Context
            val applicationContext = context.applicationContext
            val callbacks = arg2 as ApplicationCallbacks
            applicationContext.registerComponentCallbacks(callbacks)
            DisposeHandle(2, context, callbacks)
        }
        6 -> {
            val host = arg2 as ComposeHost
            // Builds an InputSessionHost for the captured target, with a ScopedAction over the
            // host as its second argument.
            val action = ScopedAction(host, 7)
            val target = arg1 as InputTarget
            InputSessionHost(target, action)
        }
        7 -> {
            val sessionHost = arg1 as InputSessionHost
            // disposed is set and the connection list is cleared under the same lock. stopInput on
            // the host's input service runs only after the lock is released.
            synchronized(sessionHost.lock) {
                sessionHost.disposed = true
                val connections = sessionHost.connections
                val size = connections.size
                if (size > 0) {
                    val content = connections.content
                    var index = 0
                    // close every input connection that is still alive
                    do {
                        // Entries are weak references. A collected record yields null and is
                        // skipped. The do-while runs only when size is greater than 0, so an empty
                        // list is never indexed.
                        val record = (content[index] as WeakReference<*>).get() as InputConnectionRecord?
                        if (record != null) {
                            val session = record.session
                            if (session != null) {
                                // The session is set to null after close, so a later pass over the
                                // same record finds no session and does not close it twice.
                                record.close(session)
                                record.session = null
                            }
                        }
                    } while (++index < size)
                }
                sessionHost.connections.clear()
            }
            (arg2 as ComposeHost).inputSupport.inputService.stopInput()
            Unit
        }
        8 -> removeFrameRequest(p1)
        // Case 9 removes the captured FrameRequest from the holder's Choreographer as a frame
        // callback. Case 8 above removes it from the clock's own list instead.
        9 -> {
            ((arg1 as ChoreographerHolder).choreographer as Choreographer).removeFrameCallback(arg2 as FrameRequest)
            Unit
        }
        10 -> {
            // Nothing happens once the composition is disposed. The first call stores the
            // lifecycle and adds the composition as an observer without setting content. Later
            // calls set content at once only while the lifecycle is at least CREATED; otherwise
            // only lastContent is updated.
            val owners = p1 as ViewTreeOwners
            val composition = arg1 as HostedComposition
            if (!composition.disposed) {
                val lifecycle = owners.lifecycleOwner.lifecycle
                val content = arg2 as ComposableBody
                composition.lastContent = content
                if (composition.addedLifecycle == null) {
                    composition.addedLifecycle = lifecycle
                    lifecycle.addObserver(composition)
                } else if (lifecycle.currentState >= Lifecycle.State.CREATED) {
                    val body = CompositionContent(composition, content, 1)
                    composition.original.setContent(ComposableBody(-2000640158, body, true))
                }
            }
            Unit
        }
        11 -> {
            // The builder's text is trimmed, followed by one newline, and flushed on every call,
            // so each invocation writes one log entry.
            val log = (arg2 as StringBuilder).toString()
            val logger = arg1 as RequestLogger
            logger.buffer.append(log.trim()).append('\n')
            logger.flush()
            Unit
        }
        12 -> {
            val value = p1 as FieldValue
            // The new value is forwarded only when it differs from the captured value under
            // equals, so re-reporting an identical value causes no callback.
            if (arg1 as FieldValue != value) {
                (arg2 as (Any?) -> Any?).invoke(value)
            }
            Unit
        }
        13 -> {
            val event = (p1 as KeyEventWrapper).nativeEvent
            // The result is returned as a Boolean. It is true only when the selection was cleared.
            var handled = false
            // back key while the selection handles are shown clears the selection
            if ((arg1 as FieldState).handleState() == SelectionHandleState.Selection &&
                event.keyCode == 4 && KeyTypes.matches(KeyEvents.typeOf(event), 1)
            ) {
                (arg2 as FieldSelectionManager).deselect(null)
                handled = true
            }
            handled
        }
        14 -> {
            val scope = p1 as PlacingScope
            val layoutResult = (arg2 as TextLayoutHolder).layoutResult
            // placementsFor may give null, in which case nothing is placed. A pair whose position
            // function is null is placed at packed offset 0L.
            val placements = FieldHelpers.placementsFor(arg1 as List<*>, layoutResult)
            if (placements != null) {
                for (index in 0 until placements.size) {
                    val pair = placements[index] as Pair<*, *>
                    val placeable = pair.first as PlaceableItem
                    val position = pair.second as (() -> Any?)?
                    PlacingScope.placeAtPosition(
                        scope,
                        placeable,
                        if (position != null) (position.invoke() as PackedOffset).packed else 0L
                    )
                }
            }
            Unit
        }
        15 -> {
            val event = (p1 as KeyEventWrapper).nativeEvent
            var handled = false
            // An event without a device is never handled. The key-type check and the source test
            // must both pass before any key code is examined.
            val device = event.device
            // key presses from a real D-pad (513 = SOURCE_DPAD) that are not keyboard input (257 = SOURCE_KEYBOARD)
            if (device != null && device.supportsSource(513) && !device.isVirtual &&
                KeyTypes.matches(KeyEvents.typeOf(event), 2) && event.source != 257
            ) {
                val focusNavigator = arg1 as FocusNavigator
                // Codes 19 through 22 call d on the focus navigator with 5, 6, 3 and 4, and its
                // result becomes the handled flag. Code 23 shows the keyboard when a controller
                // exists and reports handled even when none does.
                if (FieldHelpers.isKey(19, event)) {
                    handled = (focusNavigator as androidx.compose.ui.focus.b_2).d(5)
                } else if (FieldHelpers.isKey(20, event)) {
                    handled = (focusNavigator as androidx.compose.ui.focus.b_2).d(6)
                } else if (FieldHelpers.isKey(21, event)) {
                    handled = (focusNavigator as androidx.compose.ui.focus.b_2).d(3)
                } else if (FieldHelpers.isKey(22, event)) {
                    handled = (focusNavigator as androidx.compose.ui.focus.b_2).d(4)
                } else if (FieldHelpers.isKey(23, event)) {
                    val controller = (arg2 as FieldState).keyboardController
                    if (controller != null) {
                        (controller as KeyboardControllerImpl).show()
                    }
                    handled = true
                }
            }
            handled
        }
        // Case 16 performs no work beyond building a DisposeHandle with index 3 over the captured
        // state and interaction entry.
        16 -> DisposeHandle(3, arg1 as ReadableState, arg2 as InteractionEntry)
        17 -> {
            val scope = p1 as PlacingScope
            // Fixed pairs are placed first at their stored packed offsets. Deferred pairs compute
            // their position by calling the function at placement time, and a null function gives
            // 0L. Either list may be null and is then skipped.
            val fixed = arg1 as ArrayList<*>?
            if (fixed != null) {
                for (index in 0 until fixed.size) {
                    val pair = fixed[index] as Pair<*, *>
                    PlacingScope.placeAtPosition(scope, pair.first as PlaceableItem, (pair.second as PackedOffset).packed)
                }
            }
            val deferred = arg2 as ArrayList<*>?
            if (deferred != null) {
                for (index in 0 until deferred.size) {
                    val pair = deferred[index] as Pair<*, *>
                    val placeable = pair.first as PlaceableItem
                    val position = pair.second as (() -> Any?)?
                    PlacingScope.placeAtPosition(
                        scope,
                        placeable,
                        if (position != null) (position.invoke() as PackedOffset).packed else 0L
                    )
                }
            }
            Unit
        }
        18 -> {
            // The completion callback sees the cause first. The queue is then closed with the same
            // cause before draining, so messages queued earlier are still received by the loop.
            val cause = p1 as Throwable?
            (arg1 as CompletionCallback).invoke(cause)
            val actor = arg2 as MessageActor
            (actor.queue as QueueChannel).close(cause, false)
            var drained: Unit?
            // hand every message still queued to the undelivered-message handler
            do {
                // The loop stops at the first receive for which valueOrNull gives null. Every
                // earlier message goes to the undelivered handler together with the cause, which
                // may be null.
                val message = ReceiveResult.valueOrNull((actor.queue as QueueChannel).tryReceive())
                if (message == null) {
                    drained = null
                } else {
                    UndeliveredHandlers.onUndelivered.invoke(message, cause)
                    drained = Unit
                }
            } while (drained != null)
            Unit
        }
        19 -> {
            // start keeps the first match's start, with -1 meaning unset, while end is overwritten
            // with each match's exclusive end. For example, matches at 2..4 and 7..9 leave start 2
            // and end 10. The branch returns an empty string.
            val match = p1 as MatchResult
            val start = arg1 as Ref.IntRef
            if (start.element == -1) {
                start.element = match.range.first
            }
            val end = match.range.last + 1
            (arg2 as Ref.IntRef).element = end
            ""
        }
        20 -> {
            val change = p1 as PointerChange
            val position = change.position
            val adjustment = arg2 as SelectionAdjustmentMode
            val handler = arg1 as SelectionDragHandler
            // The selection is updated only when the manager is enabled, the text is non-empty,
            // and both a field state and its layout result exist. The pointer change is consumed
            // only in that case.
            val manager = handler.manager as FieldSelectionManager
            var handled = false
            if (manager.isEnabled() && manager.value().annotatedString.text.length != 0) {
                val state = manager.fieldState
                if (state != null && state.layoutResult() != null) {
                    handler.updateSelection(manager.value(), position, false, adjustment)
                    handled = true
                }
            }
            if (handled) {
                change.consume()
            }
            Unit
        }
        21 -> {
            val menu = p1 as MenuScope
            val manager = arg1 as FieldSelectionManager
            val isPassword = manager.visualTransformation is PasswordTransformation
            val collapsed = TextRanges.isCollapsed(manager.value().selection)
            val editable = manager.editable
            val canCut = !collapsed && editable.value as Boolean && !isPassword
            val cutItem = MenuItemKind(1)
            val menuState = arg2 as MenuState
            MenuScope.item(menu, cutItem, canCut, MenuAction(menuState, manager, 0))
            val canCopy = !collapsed && !isPassword
            MenuScope.item(menu, MenuItemKind(2), canCopy, MenuAction(menuState, manager, 1))
            val canPaste = if (editable.value as Boolean) {
                val clipboard = manager.clipboard
                if (clipboard != null) {
                    val description = (clipboard as AndroidClipboardAccess).clipboardManager.primaryClipDescription
                    description?.hasMimeType("text/*") ?: false
                } else {
                    false
                }
            } else {
                false
            }
            MenuScope.item(menu, MenuItemKind(3), canPaste, MenuAction(menuState, manager, 2))
            // Select-all is enabled unless the selection already spans the whole text. For
            // example, with 10 characters and selection 0..10, the lengths match and it is
            // disabled.
            val canSelectAll =
                TextRanges.length(manager.value().selection) != manager.value().annotatedString.text.length
            MenuScope.item(menu, MenuItemKind(4), canSelectAll, MenuAction(menuState, manager, 3))
            Unit
        }
        22 -> {
            val config = p1 as SemanticsConfig
            val sheet = arg1 as BottomSheetModel
            val swipeState = sheet.swipeState
            // A hidden sheet gets no semantics actions. Otherwise dismiss is always set. Expand is
            // set when the sheet is half expanded, and collapse is set when it is not but a
            // half-expanded anchor exists.
            if (swipeState.currentValue.value != SheetPosition.Hidden) {
                val scope = arg2 as ScopeImpl
                SemanticsHelpers.setDismissAction(config, SheetAction(sheet, scope, 1))
                val value = swipeState.currentValue.value
                val halfExpanded = SheetPosition.HalfExpanded
                if (value == halfExpanded) {
                    val expand = SheetAction(sheet, scope, 2)
                    config.set(ActionKeys.expand, LabeledAction(null, expand))
                } else if ((swipeState.anchors().positions as Map<*, *>).containsKey(halfExpanded)) {
                    val collapse = SheetAction(sheet, scope, 3)
                    config.set(ActionKeys.collapse, LabeledAction(null, collapse))
                }
            }
            Unit
        }
        23 -> {
            val draw = p1 as DrawContext
            val strokeWidth = draw.toPx(RadioMetrics.strokeWidth)
            val color = arg1 as ValueState
            val colorValue = (color.value as ColorValue).packed
            val radius = draw.toPx(RadioMetrics.radius)
            // A stroke is centred on its path, so drawing at radius minus half the stroke keeps
            // the ring's outer edge at radius. With radius 12px and stroke 2px, the path radius is
            // 11 and the ring spans 10 to 12.
            val halfStroke = strokeWidth / 2
            // outer ring
            Circles.drawCircle(draw, colorValue, radius - halfStroke, 0L, StrokeStyle(0, 0, strokeWidth, 0.0f, 30), 108)
            val dotRadius = arg2 as ValueState
            // inner dot, only while its radius is positive
            if ((dotRadius.value as DpValue).value.compareTo(0f) > 0) {
                Circles.drawCircle(
                    draw,
                    (color.value as ColorValue).packed,
                    draw.toPx((dotRadius.value as DpValue).value) - halfStroke,
                    0L,
                    FillStyle.instance,
                    108
                )
            }
            Unit
        }
        24 -> {
            // Wraps the incoming layout data and the captured owner in a new snapshot and writes
            // it into the holder's state, replacing the previous snapshot.
            val data = p1 as LayoutData
            val owner = arg2 as LayoutOwner
            val snapshot = LayoutSnapshot(owner, data)
            (arg1 as StateHolder).state.value = snapshot
            Unit
        }
        // Case 25 builds a ValueAnimation from p1, the captured config and the captured function.
        25 -> ValueAnimation(p1, arg1 as AnimationConfig, arg2 as (Any?) -> Any?)
        26 -> {
            val progress = p1 as AnimationProgress
            val current = (progress.value() as Number).toFloat()
            val previous = arg2 as Ref.FloatRef
            // Only the change since the previous call is dispatched. For example, previous 10 and
            // current 14 dispatch 4 and then store 14. The stored value is read from progress a
            // second time.
            val delta = current - previous.element
            (arg1 as DragTarget).dispatchDelta(delta)
            previous.element = (progress.value() as Number).toFloat()
            Unit
        }
        27 -> {
            val change = p1 as Change
            val newValue = change.newValue()
            val lastValue = arg1 as Ref.ObjectRef<Any?>
            // Repeated equal values are dropped. The sink receives a value only when it differs
            // from the last one accepted.
            if (lastValue.element != newValue) {
                lastValue.element = newValue
                (arg2 as ValueSink).accept(newValue)
            }
            Unit
        }
        28 -> {
            // The navigator is prepared with the transaction before the fragment is added. The
            // success branch always bundles its parameters under PARAMETERS_KEY, while the error
            // branch below adds ERROR_ACTION only when one was captured, otherwise passing an
            // empty bundle.
            val transaction = p1 as androidx.fragment.app.e0_2
            FragmentNavigator.prepare(arg1 as FragmentNavigator, transaction)
            val bundle = Bundle()
            bundle.putParcelable(
                "PARAMETERS_KEY",
                arg2 as com.sdkit.welritec.paylibnative.ui.screens.paymentsuccess.b_2
            )
            transaction.e(SuccessFragment::class.java, bundle)
            (transaction as androidx.fragment.app.a_2).g(false)
            Unit
        }
        else -> {
            val transaction = p1 as androidx.fragment.app.e0_2
            FragmentNavigator.prepare(arg1 as FragmentNavigator, transaction)
            val bundle = Bundle()
            val errorAction = arg2 as com.sdkit.welritec.paylibnative.ui.common.view.c_2?
            if (errorAction != null) {
                bundle.putParcelable("ERROR_ACTION", errorAction)
            }
            transaction.e(ErrorFragment::class.java, bundle)
            (transaction as androidx.fragment.app.a_2).g(false)
            Unit
        }
    }
}
