/*
 * Packs twenty-five two-argument callbacks into one function class, with variant choosing the body
 * and captured holding the one object that body works on. The branches cover alignment, HTTP
 * header forwarding, drawing under read observation, pager and drag updates, composable content,
 * bottom sheet anchors, snapshot change notification, list saving, modifier folding, regex errors,
 * paging hints, error summaries, exit transitions and scrolling. Each call casts first, second and
 * captured to the types its variant expects, and it returns NoResult.instance unless the branch
 * produces a value. Variant 2 forwards each header through a captured ContinuationLambda. The
 * secondary constructors fix variant 8 for warning reporting and 17 for list saving.
 */
package app.ui.callbacks

import android.graphics.RectF
import androidx.compose.foundation.layout.FillElement
import channels.EventChannel
import collections.ArrayUtils
import collections.CollectionUtils
import composeutil.NodeHashes
import core.NoResult
import core.ValuePair
import coroutines.Launcher
import coroutines.Resumable
import coroutines.UnmatchedCaseException
import diagnostics.ErrorCollector
import diagnostics.ErrorState
import diagnostics.Formatters
import expressions.EvaluableExpression
import fn.BinaryFunction
import fn.NullaryFunction
import fn.TernaryFunction
import fn.UnaryFunction
import geometry.Position
import graphics.DrawCanvas
import graphics.RectConversions
import headers.HeaderSets
import http.HeaderSink
import io.ktor.http.HttpHeaders
import java.util.regex.PatternSyntaxException
import kotlin.jvm.internal.Lambda
import lambdas.NodeLambda
import layers.DrawLayer
import lists.SingleLists
import material.AnchorCollector
import material.AnchorMap
import material.SheetAnchorBuilder
import material.SheetMeasurer
import material.SheetPosition
import material.TextComposables
import material.TextLabel
import material.TypeScale
import material.TypeScaleLocals
import node.CoordinatorNode
import node.HashSetter
import node.NodeCallbacks
import node.NodeFactory
import node.NodeSetters
import node.Owners
import pager.PagerStateHolder
import paging.AccessHint
import paging.HintHolder
import paging.HintRules
import paging.LoadDirection
import platform.ComposeHostView
import platform.ContentSlot
import runtime.ComposeContext
import runtime.LoopState
import runtime.RecomposeLoop
import runtime.RuntimeHelpers
import saving.SaveScope
import scroll.ScrollJob
import scroll.ScrollNode
import snapshot.StateObserver
import snapshot.TrackedState
import tasks.ObserverTask
import text.DragHandler
import textstyle.TextStyles
import tracking.ValueTracker
import transitions.ExitScope
import transitions.VisibilityPhase
import app.filter.Alignments
import ui.ComposedElement
import ui.EmptyModifier
import ui.HorizontalAlignment
import ui.ModifierElement
import ui.ModifierMaterializer
import ui.PointAlignment
import ui.UiModifier
import unit.Direction
import unit.IntPosition
import unit.PackedSize
import unit.SizeConstraints
import view.RectMatcher
import wrappers.ScatterSetWrapper

/**
 * The Lambda arity of 2 matches invoke, and any variant above 23 or below 0 reaches the scroll
 * branch.
 */
class ContinuationLambda(val captured: Any?, val variant: Int) : Lambda<Any?>(2), BinaryFunction {

    constructor(onWarning: UnaryFunction) : this(onWarning, 8)

    constructor(listProducer: BinaryFunction) : this(listProducer, 17)

    override fun invoke(first: Any?, second: Any?): Any? {
        return when (variant) {
            0 -> {
                // Both alignment variants pass 0 as the first size argument, and variant 1 wraps
                // its packed offset as an IntPosition.
                val space = (first as Number).toInt()
                val direction = second as Direction
                (captured as HorizontalAlignment).align(0, space, direction)
            }
            1 -> {
                val size = (first as PackedSize).packed
                val direction = second as Direction
                val offset = (captured as PointAlignment).align(0L, size, direction)
                IntPosition(offset)
            }
            2 -> {
                val key = first as String
                val values = second as List<*>
                // Content-Length and Content-Type are never forwarded here, and every other header
                // goes to the captured appender, either once per value or joined.
                if (HttpHeaders.ContentLength != key && HttpHeaders.ContentType != key) {
                    val sentSeparately = HeaderSets.separatelySent.contains(key)
                    val appender = captured as ContinuationLambda
                    // Headers in the separately-sent set produce one appender call per value, so
                    // two values give two calls with the same key.
                    if (sentSeparately) {
                        for (value in values) {
                            appender.invoke(key, value as String)
                        }
                    } else {
                        // Other headers are joined into one value. Cookie values use "; ", so
                        // [a=1, b=2] becomes "a=1; b=2", and the rest use a comma, so [x, y]
                        // becomes "x,y".
                        val separator = if (HttpHeaders.Cookie == key) "; " else ","
                        appender.invoke(key, CollectionUtils.joinToString(values as Iterable<*>, separator, null, null, null, 62))
                    }
                }
                NoResult.instance
            }
            3 -> {
                val key = first as String
                val value = second as String
                // Content-Length is dropped again at this stage, so it is not added even when this
                // sink is called directly.
                if (key != HttpHeaders.ContentLength) {
                    (captured as HeaderSink).addHeader(key, value)
                }
                NoResult.instance
            }
            4 -> {
                val canvas = first as DrawCanvas
                val layer = second as DrawLayer
                val coordinator = captured as CoordinatorNode
                // Draw reads are only observed while the layout node is attached, and otherwise
                // drawSkipped records that this draw did nothing.
                if (coordinator.layoutNode.isAttached()) {
                    val snapshotObserver = (Owners.requireOwner(coordinator.layoutNode) as ComposeHostView).snapshotObserver
                    // The drawing work is wrapped in a NodeLambda and run through observeReads,
                    // keyed by this coordinator with drawInvalidation as the callback.
                    snapshotObserver.observeReads(coordinator, NodeCallbacks.drawInvalidation, NodeLambda(3, coordinator, canvas, layer))
                    coordinator.drawSkipped = false
                } else {
                    coordinator.drawSkipped = true
                }
                NoResult.instance
            }
            5 -> {
                val page = (second as Number).toInt()
                val pager = captured as PagerStateHolder
                // The requested page is stored after passing through coercePage, not as given.
                val target = pager.coercePage(page)
                pager.requestedPage.set(target)
                NoResult.instance
            }
            6 -> {
                val composer = first as ComposeContext
                // When the low two bits of the flags equal 2 and the composer is skipping, the
                // group is skipped and nothing renders. Variants 10, 11 and 13 use the same test.
                if (((second as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipGroup()
                } else {
                    (captured as ContentSlot).render(0, composer)
                }
                NoResult.instance
            }
            7 -> {
                val position = (second as Position).packed
                (captured as DragHandler).onDrag(position)
                NoResult.instance
            }
            8 -> {
                val warning = first as String
                val evaluable = second as EvaluableExpression
                // The warning becomes a Throwable that names the expression source. For example,
                // warning "x" for source "a+b" gives "Warning occurred while evaluating 'a+b': x".
                val message = "Warning occurred while evaluating '" + evaluable.source + "': " + warning
                (captured as UnaryFunction).invoke(Throwable(message))
                NoResult.instance
            }
            9 -> {
                val bounds = RectConversions.toBounds(first as RectF)
                val other = RectConversions.toBounds(second as RectF)
                val matches: Boolean
                // Mode 16 accepts any overlap, and every other mode uses the center test below.
                when ((captured as RectMatcher).mode) {
                    16 -> matches = bounds.overlaps(other)
                    else -> {
                        // the center of the first rectangle must lie inside the second one
                        val center = bounds.center()
                        // The bounds are half-open, so a center exactly on the right or bottom
                        // edge of other fails. For example, center x 5 against left 0 and right 5
                        // gives false.
                        matches = Position.xOf(center) >= other.left && Position.xOf(center) < other.right &&
                            Position.yOf(center) >= other.top && Position.yOf(center) < other.bottom
                    }
                }
                matches
            }
            10 -> {
                val composer = first as ComposeContext
                if (((second as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipGroup()
                } else {
                    // The captured content receives a copy of the type scale's body style, made
                    // with the arguments shown, as its provided text style.
                    TextComposables.provideStyle(
                        TextStyles.copy((composer.consume(TypeScaleLocals.current) as TypeScale).body, 0L, 0L, null, null, null, 0L, 3, 0L, null, null, 16744447),
                        captured as BinaryFunction, composer, 0
                    )
                }
                NoResult.instance
            }
            11 -> {
                val composer = first as ComposeContext
                if (((second as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipGroup()
                } else {
                    // Emits one layout node that uses fillModifier and a column policy for top
                    // arrangement and start alignment, then runs the captured content inside it
                    // with ColumnContent.instance and 6.
                    val fillModifier: FillElement = androidx.compose.foundation.layout.c_2.c
                    val policy: ColumnPolicy = ColumnPolicies.forColumn(Arrangements.top, Alignments.start, composer, 0)
                    val hash = composer.groupHash
                    val locals = composer.currentLocals()
                    val modifier = ModifierMaterializer.materialize(composer, fillModifier)
                    val factory: NodeFactory = NodeSetters.create
                    // Node setup sits between startReusableNode and endNode. A new node is created
                    // while inserting, otherwise the existing one is reused, and then the policy,
                    // locals, hash and modifier are applied in that order.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.updateNode(composer, policy, NodeSetters.setPolicy)
                    RuntimeHelpers.updateNode(composer, locals, NodeSetters.setLocals)
                    val setHash: HashSetter = NodeSetters.setHash
                    // The hash is written only on insert or when the remembered value differs from
                    // the current group hash.
                    if (composer.inserting || composer.rememberedValue() != hash) {
                        NodeHashes.update(hash, composer, hash, setHash)
                    }
                    RuntimeHelpers.updateNode(composer, modifier, NodeSetters.setModifier)
                    (captured as TernaryFunction).invoke(ColumnContent.instance, composer, 6)
                    composer.endNode(true)
                }
                NoResult.instance
            }
            12 -> {
                val size = (first as PackedSize).packed
                // The builder gets the constraints' max height as a float plus the measured size,
                // and it fills a fresh collector whose anchors become the returned AnchorMap.
                val maxHeight = SizeConstraints.maxHeightOf((second as SizeConstraints).packed).toFloat()
                val measurer = captured as SheetMeasurer
                val builder = SheetAnchorBuilder(maxHeight, measurer, size)
                val collector = AnchorCollector()
                builder.invoke(collector)
                val anchors = collector.anchors
                val anchorMap = AnchorMap(anchors)
                val state = measurer.state
                val hasAnchors = (state.currentAnchors().anchors as Map<*, *>).size > 0
                var value = state.currentValue.value as SheetPosition
                // The current position is kept only when the sheet had no anchors yet and the new
                // anchors still contain it. Otherwise a position is chosen from the target value.
                if (hasAnchors || !anchors.containsKey(value)) {
                    val ordinal = (state.targetValue.value as SheetPosition).ordinal
                    value = SheetPosition.Hidden
                    // Target ordinal 0 yields Hidden. Ordinal 1 or 2 prefers HalfExpanded, then
                    // Expanded, then Hidden if neither is anchored, and any other ordinal throws.
                    // For example, ordinal 2 with anchors {Hidden, Expanded} gives Expanded.
                    if (ordinal != 0) {
                        if (ordinal != 1 && ordinal != 2) {
                            throw UnmatchedCaseException(0)
                        }
                        var candidate = SheetPosition.HalfExpanded
                        if (!anchors.containsKey(candidate)) {
                            candidate = SheetPosition.Expanded
                            if (anchors.containsKey(candidate)) {
                                value = candidate
                            }
                        } else {
                            value = candidate
                        }
                    }
                }
                ValuePair(anchorMap, value)
            }
            13 -> {
                val composer = first as ComposeContext
                if (((second as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipGroup()
                } else {
                    TextComposables.text(
                        (captured as TextLabel).text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 0, 0, 131070
                    )
                }
                NoResult.instance
            }
            14 -> {
                // The first argument is stored as a float and the second is ignored.
                val floatValue = (first as Number).toFloat()
                (captured as ValueTracker).position.set(floatValue)
                NoResult.instance
            }
            15 -> {
                val changed = first as Set<*>
                val loop = captured as RecomposeLoop
                var continuation: Any? = null
                synchronized(loop.stateLock) {
                    // Changes are queued only while the loop state is Idle or later in LoopState
                    // order, and earlier states drop the notification.
                    if ((loop.state.value as LoopState) >= LoopState.Idle) {
                        val pending = loop.pendingChanges
                        // A ScatterSetWrapper is walked through its backing arrays directly, up to
                        // eight slots per metadata word.
                        if (changed is ScatterSetWrapper) {
                            val backing = changed.backing
                            val elements = backing.elements
                            val metadata = backing.metadata
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var group = 0
                                while (true) {
                                    var slots = metadata[group]
                                    // skip groups whose metadata bytes mark no occupied slot
                                    if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                                        // Every group except the last scans 8 slots. For the last
                                        // group, (group - lastIndex) is 0, its inverse is -1, the
                                        // shift gives 1 and count is 7, which also ends the loop
                                        // below.
                                        val count = 8 - ((group - lastIndex).inv() ushr 31)
                                        for (slot in 0 until count) {
                                            // A slot whose low byte is under 128 is read as
                                            // holding an element at index group * 8 + slot, so
                                            // group 2 slot 3 reads elements[19].
                                            if ((slots and 0xffL) < 128L) {
                                                val element = elements[(group shl 3) + slot]
                                                // A TrackedState element is queued only when read
                                                // flag 1 is set, and any other element is always
                                                // queued. The plain-iterable branch below keeps the
                                                // same rule.
                                                if (element !is TrackedState || element.hasReadFlag(1)) {
                                                    pending.add(element)
                                                }
                                            }
                                            slots = slots shr 8
                                        }
                                        if (count != 8) {
                                            break
                                        }
                                    }
                                    if (group == lastIndex) {
                                        break
                                    }
                                    group++
                                }
                            }
                        } else {
                            for (element in changed) {
                                if (element is TrackedState && !element.hasReadFlag(1)) {
                                    continue
                                }
                                pending.add(element)
                            }
                        }
                        // nextWork is taken while the lock is held, but the resume happens after
                        // the synchronized block ends, so the continuation does not run under
                        // stateLock.
                        continuation = loop.nextWork()
                    }
                }
                if (continuation != null) {
                    (continuation as Resumable).resumeWith(NoResult.instance)
                }
                NoResult.instance
            }
            16 -> {
                // Posts the whole changed set to the captured channel once, as soon as one element
                // qualifies: anything that is not a TrackedState, or a TrackedState with read flag
                // 4. Nothing is posted when no element qualifies.
                val changed = first as Set<*>
                if (changed is ScatterSetWrapper) {
                    val backing = changed.backing
                    val elements = backing.elements
                    val metadata = backing.metadata
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var group = 0
                        while (true) {
                            var slots = metadata[group]
                            // skip groups whose metadata bytes mark no occupied slot
                            if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                                val count = 8 - ((group - lastIndex).inv() ushr 31)
                                for (slot in 0 until count) {
                                    if ((slots and 0xffL) < 128L) {
                                        val element = elements[(group shl 3) + slot]
                                        if (element !is TrackedState || element.hasReadFlag(4)) {
                                            (captured as EventChannel).post(changed)
                                            // Returning here stops the scan, so a set with several
                                            // qualifying elements still posts only once.
                                            return NoResult.instance
                                        }
                                    }
                                    slots = slots shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (group == lastIndex) {
                                break
                            }
                            group++
                        }
                    }
                    return NoResult.instance
                }
                val iterable: Iterable<*> = changed
                // An empty collection returns without iterating or posting.
                if (iterable is Collection<*> && iterable.isEmpty()) {
                    return NoResult.instance
                }
                for (element in iterable) {
                    if (element is TrackedState && !element.hasReadFlag(4)) {
                        continue
                    }
                    (captured as EventChannel).post(changed)
                    return NoResult.instance
                }
                NoResult.instance
            }
            17 -> {
                val scope = first as SaveScope
                // The captured producer builds the list. Each non-null item must pass the
                // registry's canBeSaved check, and a null registry skips the check entirely.
                val list = (captured as BinaryFunction).invoke(scope, second) as List<*>
                val size = list.size
                for (index in 0 until size) {
                    val item = list[index]
                    if (item != null) {
                        val registry = scope.registry
                        if (registry != null && !registry.canBeSaved(item)) {
                            throw IllegalArgumentException("item can't be saved")
                        }
                    }
                }
                // An empty list saves as null, and otherwise a new ArrayList copy is returned
                // rather than the producer's list.
                if (!list.isEmpty()) ArrayList(list) else null
            }
            18 -> {
                val changed = first as Set<*>
                // Merges into pendingChanges without a lock. A null value takes the set itself, a
                // single Set becomes a two-element list, an existing List gets the set added in
                // front, and anything else fails.
                while (true) {
                    val observer = captured as StateObserver
                    val pendingChanges = observer.pendingChanges
                    val current = pendingChanges.get()
                    val merged: Any? = when {
                        current == null -> changed
                        current is Set<*> -> ArrayUtils.asList(arrayOf<Set<*>>(current, changed))
                        current !is List<*> -> RuntimeHelpers.fail("Unexpected notification")
                        else -> CollectionUtils.concat(SingleLists.of(changed), current)
                    }
                    do {
                        // A failed compareAndSet is retried with the same merge only while the
                        // stored value is still the one read. If another thread changed it, the
                        // outer loop rebuilds the merge from the new value.
                        if (pendingChanges.compareAndSet(current, merged)) {
                            // The executor receives an ObserverTask only when drainChanges returns
                            // true after a successful merge.
                            if (StateObserver.drainChanges(observer)) {
                                (observer.onChangedExecutor as UnaryFunction).invoke(ObserverTask(observer, 13))
                            }
                            return NoResult.instance
                        }
                    } while (pendingChanges.get() === current)
                }
                @Suppress("UNREACHABLE_CODE")
                NoResult.instance
            }
            19 -> {
                // A fold step over modifier elements. A composed element is first built by its
                // factory from EmptyModifier with the captured composer and then materialized.
                // Every element is appended to the accumulated modifier with then.
                val accumulated = first as UiModifier
                var element: UiModifier = second as ModifierElement
                if (element is ComposedElement) {
                    val factory = element.factory
                    val composer = captured as ComposeContext
                    element = ModifierMaterializer.materializeNested(composer, factory.invoke(EmptyModifier.instance, composer, 0) as UiModifier)
                }
                accumulated.then(element)
            }
            20 -> {
                val exception = first as Exception
                val other = second as NullaryFunction
                // Only regex syntax errors become a reported IllegalArgumentException naming the
                // pattern. Any other exception runs the second argument instead and reports
                // nothing.
                if (exception is PatternSyntaxException) {
                    val message = "Invalid regex pattern '" + exception.pattern + "'."
                    (captured as ErrorCollector).report(IllegalArgumentException(message))
                } else {
                    other.invoke()
                }
                NoResult.instance
            }
            21 -> {
                val prependHint = first as HintHolder
                val appendHint = second as HintHolder
                val previous = prependHint.hint
                val direction = LoadDirection.PREPEND
                val newHint = captured as AccessHint
                // The new hint is checked separately against the prepend and append holders, so it
                // may replace either, both or neither. Each replacement is also pushed to that
                // holder's hintFlow.
                if (HintRules.shouldReplace(newHint, previous, direction)) {
                    prependHint.hint = newHint
                    prependHint.hintFlow.push(newHint)
                }
                if (HintRules.shouldReplace(newHint, appendHint.hint, LoadDirection.APPEND)) {
                    appendHint.hint = newHint
                    appendHint.hintFlow.push(newHint)
                }
                NoResult.instance
            }
            22 -> {
                val errors = first as List<*>
                val warnings = second as List<*>
                val collector = captured as androidx.appcompat.widget.y1_2
                val errorList = collector.d as ArrayList<Any?>
                // Both lists are cleared and refilled from snapshots of the arguments, so the
                // collector holds copies rather than the caller's lists.
                errorList.clear()
                errorList.addAll(CollectionUtils.snapshotOf(errors as Iterable<*>) as Collection<Any?>)
                val warningList = collector.e as ArrayList<Any?>
                warningList.clear()
                warningList.addAll(CollectionUtils.snapshotOf(warnings as Iterable<*>) as Collection<Any?>)
                val state = collector.h as ErrorState
                val currentErrors = collector.d as ArrayList<Any?>
                val size = currentErrors.size
                // The summaries keep only the last 25 entries of each list, one per line under a
                // heading, while the counts passed with them are the full list sizes.
                val errorSummary = androidx.fragment.app.r0_2.G(
                    "Last 25 errors:\n",
                    CollectionUtils.joinToString(CollectionUtils.lastItems(currentErrors, 25) as Iterable<*>, "\n", null, null, Formatters.errorLine, 30)
                )
                collector.n(
                    ErrorState.copy(
                        state, false, size, warningList.size, errorSummary,
                        androidx.fragment.app.r0_2.G(
                            "Last 25 warnings:\n",
                            CollectionUtils.joinToString(CollectionUtils.lastItems(warningList, 25) as Iterable<*>, "\n", null, null, Formatters.warningLine, 30)
                        ), 1
                    )
                )
                NoResult.instance
            }
            23 -> {
                val initial = first as VisibilityPhase
                val target = second as VisibilityPhase
                val postExit = VisibilityPhase.PostExit
                // True only when the initial and target phases are both PostExit and the exit
                // transition has not finished. Any other pair gives false.
                if (initial == postExit && target == postExit) {
                    !(captured as ExitScope).transition.finished
                } else {
                    false
                }
            }
            else -> {
                // Launches a ScrollJob for the two deltas in the node's scope and returns true
                // without using any result of the launch.
                val deltaX = (first as Number).toFloat()
                val deltaY = (second as Number).toFloat()
                val node = captured as ScrollNode
                Launcher.launch(node.scope(), null, null, ScrollJob(node, deltaX, deltaY, null), 3)
                true
            }
        }
    }
}
