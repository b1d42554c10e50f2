/*
 * Packs many unrelated one-argument callbacks into one Function1 class and picks the behaviour by
 * id. owner and item are fixed when the object is built, and each branch casts them to the types
 * it needs. The invoke argument is the per-call input. The branches cover view binding (variables,
 * input text, visibility lists, tabs), paging load-state bookkeeping, placement and drawing,
 * animation registration, and pointer and scroll handling. A branch returns Unit or a computed
 * value such as a Boolean, a new state, an animation spec or a disposable. Every cast is
 * unchecked, so an id paired with the wrong owner, item or argument throws ClassCastException.
 */
package div.binder

import android.view.MotionEvent
import animation.ContentTransitionScope
import animation.SizeModifier
import animation.SizeTransition
import animation.ZIndexModifier
import animation.core.AnimationTransition
import animation.core.DeferredAnimationEntry
import animation.core.FiniteAnimationSpec
import animation.core.InfiniteAnimationEntry
import animation.core.InfiniteAnimations
import animation.core.TransitionAnimationEntry
import animation.core.TransitionLaunchBlock
import animation.core.TransitionSegment
import animation.core.spring
import app.invoice.InvoiceInfo
import app.lambda.SwitchLambda
import app.paymentsuccess.PaymentSuccessViewModel
import app.paymentsuccess.PaymentSuccessViewState
import carousel.StateItem
import carousel.Visibility
import common.InputController
import common.drawPath
import disposables.EmptyDisposable
import div.adapters.VisibilityAdapter
import div.core.DivView
import div.expressions.ExpressionResolver
import div.input.InputState
import div.pager.TabsPager
import div.tabs.TabsViewState
import div.widgets.InputView
import div.widgets.TabsLayout
import effects.DisposeAction
import effects.TextCallback
import geometry.Offsets
import gestures.DragDelta
import gestures.DragNode
import gestures.DragStoppedEvent
import gestures.GestureRequest
import gestures.Orientation
import gestures.ScrollableNode
import graphics.GenericOutline
import graphics.GraphicsBrush
import graphics.GraphicsPath
import graphics.LayerBlockModifier
import graphics.SimpleLayerModifier
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import layout.Placeable
import layout.PlacementScope
import node.ContentScope
import node.currentValueOf
import options.InputOptions
import paging.AccessorState
import paging.CombinedLoadStates
import paging.LoadError
import paging.LoadStateValue
import paging.LoadStates
import paging.LoadType
import paging.MediatorAccessor
import paging.MediatorError
import paging.MediatorSuccess
import paging.PagingState
import paging.PendingRequest
import paging.states.LoadStatesCollection
import platform.LocalViewConfig
import platform.ViewConfig
import pointer.PointerChange
import pointer.PointerFilter
import pointer.PointerHandler
import runtime.State
import scroll.ScrollReceiver
import tasks.TaskEntry
import tasks.TaskRegistry
import touch.DispatchTracker
import tracking.addPointerInputChange
import unit.PackedSize
import unit.VelocityMath
import velocity.PointerVelocityTracker

/**
 * id selects the branch, and owner and item stay the same across calls. The arity 1 given to
 * Lambda matches the single invoke parameter.
 */
class DispatchLambda(@JvmField val id: Int, @JvmField val owner: Any?, @JvmField val item: Any?) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(it: Any?): Any? = when(id){
        1 -> {
            val key = it as String
            owner as Ref.ObjectRef<*>
            val path = owner.element
            // Nothing is written while the ref is still empty, so calls made before a path is
            // stored are dropped.
            if(path != null) {
                item as DivView
                item.setVariable(path as String, key)
            }
            Unit
        }
        0 -> {
            val variable = it as InputState?
            owner as Ref.ObjectRef<Any?>
            // The ref takes the new state even when it is null, but a null state leaves the view's
            // text and selection as they are.
            owner.element = variable
            item as InputView
            if(variable != null){
                item.setText(variable.text())
                item.setSelection(variable.selection)
            }
            Unit
        }
        2 -> {
            owner as VisibilityAdapter
            item as IndexedValue<*>
            it as Visibility

            // A value not seen before counts as hidden. changed is true only when the old flag
            // differs from whether the new visibility is anything other than GONE.
            val last: Boolean = owner.visibilityStates[item.value] as Boolean? ?: false
            val changed = last != (it != Visibility.GONE)

            val list = owner.visibleItems
            if (changed && !last) {
                var i: Int
                i = 0
                // Finds the first visible entry with a larger index, which keeps the list ordered
                // by index. For example, visible indices 0, 2, 5 and an item index of 3 give i =
                // 2, so the item goes between 2 and 5. If no index is larger, i ends at list.size
                // and the item is appended.
                for (e in list) {
                    if (e.index > item.index) {
                        break
                    }
                    i++
                }
                var n = if (i == -1) null else i
                if (n == null) n = list.size
                list.add(n, item)
                owner.notifyItemInserted(n)
            } else if (changed) {
                val i = list.indexOf(item)
                list.removeAt(i)
                owner.notifyItemRemoved(i)
            }
            // The flag is stored on every call, even when nothing changed, so the next call
            // compares against this visibility.
            owner.visibilityStates[item.value] = (it != Visibility.GONE)
            Unit
        }
        3 -> {
            val key = it as StateItem
            owner as ExpressionResolver
            item as String
            // Returns whether the state id, evaluated with this resolver, equals the given string.
            key.stateId.evaluate(owner) == item
        }
        4 -> {
            val key = it as Int
            owner as Ref.IntRef
            // The value is stored before item is invoked, so anything that reads this ref during
            // the invocation sees the new value.
            owner.element = key
            item as SwitchLambda
            item.invoke()
            Unit
        }
        5 -> {
            val key = it as Int
            owner as Ref.ObjectRef<Int>
            // Works the same as the branch above, with an ObjectRef holding a boxed Int.
            owner.element = key
            item as SwitchLambda
            item.invoke()
            Unit
        }
        6 -> {
            val previous = it as CombinedLoadStates?
            val source = previous?.source ?: LoadStates.IDLE
            val mediator = previous?.mediator
            owner as LoadType
            val state = LoadStateValue.INITIAL
            // Only the given load type is reset to INITIAL, and the other two keep their source
            // values.
            val updated = when(owner){
                LoadType.REFRESH -> source.copy(refresh = state)
                LoadType.PREPEND -> source.copy(prepend = state)
                LoadType.APPEND -> source.copy(append = state)
            }
            (item as LoadStatesCollection).computeNewState(previous, updated, mediator)
        }
        7 -> {
            owner as LoadType
            it as AccessorState
            // The pending request for this type is always cleared. Block state 2 is set only when
            // the mediator reports the end of pagination.
            it.clearPendingRequest(owner)

            val f = item as MediatorSuccess
            if (f.endOfPaginationReached) {
                it.setBlockState(owner, 2)
            }
            Unit
        }
        8 -> {
            owner as LoadType
            it as AccessorState
            it.clearPendingRequest(owner)

            val event = item as MediatorError
            // The throwable is wrapped in a LoadError and recorded against this load type.
            it.setError(owner, LoadError(event.throwable))
            Unit
        }
        9 -> {
            owner as LoadType
            it as AccessorState
            item as PagingState

            val viewModel = it

            // Returns true only when the last branch queues a new request. Updating an existing
            // request and queuing under block state 3 both return false. An existing request of
            // the same type just gets the newer paging state.
            val candidate = viewModel.pendingRequests.firstOrNull { request -> request.loadType == owner }
            if (candidate != null) {
                candidate.pagingState = item
                false
            } else {
                // blockStates keeps an int code for every load type
                val blockState = viewModel.blockStates[owner.ordinal]
                // REFRESH never takes this branch, so it always reaches the next one. There its
                // old error is cleared before the error check, so a stale refresh error cannot
                // stop a new refresh.
                if (blockState == 3 && owner != LoadType.REFRESH) {
                    viewModel.pendingRequests.addLast(PendingRequest(owner, item))
                    false
                } else if (blockState == 1 || owner == LoadType.REFRESH) {
                    if (owner == LoadType.REFRESH) {
                        viewModel.setError(LoadType.REFRESH, null)
                    }
                    // For other types, a stored error stops the request. For example, APPEND with
                    // block state 1 and a recorded error returns false and queues nothing.
                    if (viewModel.errors[owner.ordinal] != null) {
                        false
                    } else {
                        viewModel.pendingRequests.addLast(PendingRequest(owner, item))
                        true
                    }
                } else {
                    false
                }
            }
        }
        10 -> {
            it as AccessorState
            // refreshAllowed is cleared before the request, so only the first call after it is set
            // asks for a refresh.
            if (it.refreshAllowed) {
                it.refreshAllowed = false
                owner as MediatorAccessor
                item as PagingState

                owner.requestLoad(owner.scope, LoadType.REFRESH, item)
            }
            Unit
        }

        11 -> {
            it as PaymentSuccessViewState
            item as PaymentSuccessViewModel

            owner as InvoiceInfo

            // A non-null override on the view model replaces the invoice's home state. Every other
            // field is copied from owner into a new InvoiceInfo.
            val homeState = item.homeStateOverride ?: owner.homeState
            val invoiceId = owner.invoiceId
            val accountSelectedOnInfoState = owner.accountSelectedOnInfoState
            val noteModeOnInfoState = owner.noteModeOnInfoState
            val conditionsTermsOnInfoState = owner.conditionsTermsOnInfoState
            val loyaltyInfoState = owner.loyaltyInfoState
            val transactionMetadata = owner.transactionMetadata
            val amounts = owner.amounts

            // The loyalty block is shown unless the loyalty setting is disabled.
            it.copy(
                invoiceInfo = InvoiceInfo(invoiceId, transactionMetadata, accountSelectedOnInfoState, homeState, amounts, noteModeOnInfoState, conditionsTermsOnInfoState, loyaltyInfoState),
                showLoyaltyBlock = !item.loyaltySetting.isDisabled()
            )
        }

        12 -> {
            it as Long
            owner as TabsViewState
            // The selected tab is saved before the null checks, so it is kept even when no adapter
            // or pager holder exists yet.
            owner.selectedTab = it
            item as TabsLayout
            val adapter = item.divTabsAdapter ?: return Unit
            val tabLayoutManager = adapter.pagerHolder ?: return Unit
            // saturate the position into the Int range
            val position = it.coerceIn(Int.MIN_VALUE.toLong(), Int.MAX_VALUE.toLong()).toInt()
            val pager = tabLayoutManager.c as TabsPager
            // selectItem runs only when the position differs, so repeating the current value
            // leaves the pager alone.
            if (pager.currentItem != position) {
                pager.selectItem(position)
            }
            Unit
        }
        13 -> {
            it as PlacementScope
            val layerBlock = (item as LayerBlockModifier).layerBlock
            // This branch and the next differ only in which modifier type supplies the layer
            // block, and both place at the origin.
            with(it) { (owner as Placeable).placeWithLayer(0, 0, layerBlock = layerBlock) }
            Unit
        }
        14 -> {
            it as PlacementScope
            val layerBlock = (item as SimpleLayerModifier).layerBlock
            with(it) { (owner as Placeable).placeWithLayer(0, 0, layerBlock = layerBlock) }
            Unit
        }
        15 -> {
            it as String
            ((owner as InputController).callback as TextCallback).invoke(it, item as InputOptions)
            Unit
        }
        16 -> {
            it as PlacementScope
            // The z-index is read from state on each placement pass, so a changed value applies at
            // the next pass.
            val zIndex = (item as ZIndexModifier).zIndexState.floatValue
            with(it) { (owner as Placeable).place(0, 0, zIndex) }
            Unit
        }
        17 -> {
            it as TransitionSegment
            owner as ContentTransitionScope
            val a = it.initialState
            val c = it.targetState
            // Sizes are looked up for both the initial and the target state. A state with no entry
            // counts as packed value 0L.
            val start = owner.targetSizeMap[a] as State<PackedSize>?
            val startFraction = start?.value?.packedValue ?: 0L
            val end = owner.targetSizeMap[c] as State<PackedSize>?
            val endFraction = end?.value?.packedValue ?: 0L
            val e = item as SizeModifier
            val s2 = e.sizeTransform.value as SizeTransition?
            if (s2 != null) {
                val state = s2.sizeAnimationSpec.invoke(PackedSize(startFraction), PackedSize(endFraction)) as FiniteAnimationSpec?
                if (state != null) return state
            }
            spring()
        }
        18 -> {
            val l = owner as InfiniteAnimations
            item as InfiniteAnimationEntry
            // The entry is added and the refresh flag raised. A DisposeAction holding the same
            // owner and entry goes back to the caller.
            l.animations.add(item)
            l.refreshChildNeeded.value = true
            DisposeAction(13, l, item)
        }
        19 -> {
            item as AnimationTransition

            val i0 = TransitionLaunchBlock(item, null)
            (owner as CoroutineScope).launch(start = CoroutineStart.UNDISPATCHED, block = i0)
            EmptyDisposable(1)
        }
        20 -> {
            owner as AnimationTransition
            // Each of these registration branches returns a DisposeAction carrying owner and item.
            // The deferred-entry branch only builds one and adds nothing to owner.
            owner.transitions.add(item as AnimationTransition)
            DisposeAction(14, owner, item)
        }
        21 -> {
            owner as AnimationTransition
            item as DeferredAnimationEntry
            DisposeAction(15, owner, item)
        }
        22 -> {
            owner as AnimationTransition
            owner.animations.add(item as TransitionAnimationEntry)
            DisposeAction(16, owner, item)
        }
        23 -> {
            it as ContentScope
            // drawContent runs first, so the path is drawn over the content with the given brush.
            it.drawContent()
            it.drawPath((owner as GenericOutline).path, item as GraphicsBrush)
            Unit
        }
        24 -> {
            it as ContentScope
            it.drawContent()
            it.drawPath((owner as GraphicsPath), item as GraphicsBrush)
            Unit
        }
        25 -> {
            item as TaskEntry
            (owner as TaskRegistry).remove(item)
            Unit
        }
        26 -> {
            val event = it as MotionEvent
            item as PointerFilter
            when (event.actionMasked) {
                // Only ACTION_DOWN uses the handler's result, storing state 2 when it returns true
                // and 3 otherwise. Later events are forwarded and their result is ignored.
                MotionEvent.ACTION_DOWN -> {
                    (owner as DispatchTracker).state = if (item.onTouchEvent.invoke(event) as Boolean) 2 else 3
                }
                else -> {
                    item.onTouchEvent.invoke(event)
                }
            }
            Unit
        }
        27 -> {
            val h = owner as PointerHandler
            h.queue.remove(item as GestureRequest)
            Unit
        }
        28 -> {
            val event = it as PointerChange
            owner as PointerVelocityTracker
            // The final pointer change is recorded before the velocity is computed, so it counts
            // toward the result.
            owner.addPointerInputChange(event)
            item as DragNode
            val maxFlingVelocity = (item.currentValueOf(LocalViewConfig) as ViewConfig).maximumFlingVelocity
            val calculatedVelocity = androidx.appcompat.app.a_2.m(maxFlingVelocity, maxFlingVelocity)
            // Throws IllegalArgumentException when the configured maximum fling velocity is zero
            // or negative.
            require(VelocityMath.x(calculatedVelocity) > 0.0f && VelocityMath.y(calculatedVelocity) > 0.0f) { "maximumVelocity should be a positive value. You specified=${VelocityMath.asString(calculatedVelocity)}" }
            val xVelocity = owner.xTracker.calculateVelocity(VelocityMath.x(calculatedVelocity))
            val yVelocity = owner.yTracker.calculateVelocity(VelocityMath.y(calculatedVelocity))
            val velocity = androidx.appcompat.app.a_2.m(xVelocity, yVelocity)
            // The sample buffers, indices and last move time of both trackers are reset, so the
            // next drag starts from an empty history.
            owner.xTracker.samples.fill(null)
            owner.xTracker.index = 0
            owner.yTracker.samples.fill(null)
            owner.yTracker.index = 0
            owner.lastMoveTime = 0L
            // NaN velocity components are sent as 0. Nothing is sent when dragEvents is null, and
            // trySend never suspends.
            item.dragEvents?.trySend(DragStoppedEvent(androidx.appcompat.app.a_2.m(if (!java.lang.Float.isNaN(VelocityMath.x(velocity))) VelocityMath.x(velocity) else 0.0f, if (!java.lang.Float.isNaN(VelocityMath.y(velocity))) VelocityMath.y(velocity) else 0.0f)))
            Unit
        }
        else -> {
            // Any id not matched above ends up here.
            val p = (it as DragDelta).delta
            item as ScrollableNode
            // Negating the delta when reverseDirection is set makes the scroll run opposite to the
            // drag.
            val g = Offsets.times(if(item.reverseDirection) -1.0f else 1.0f, p)
            val b = if(item.orientation == Orientation.Vertical) {
                Offsets.y(g)
            } else {
                Offsets.x(g)
            }
            owner as ScrollReceiver
            owner.scrollBy(b)
            Unit
        }
    }

}
