/*
 * Packs many small view-binding and runtime callbacks into one function object. Each instance
 * holds four captured values and a branch number, and invoke casts those slots and its single
 * argument to the types that branch expects, then does that branch's work. The branches cover
 * list-variable insertion, text input sessions, navigation, actions, alignment, gravity, images,
 * text styles, padding, input masks, select options, bounded animations, repeating transitions and
 * scroll animations. What capturedA to capturedD mean differs per branch, so a caller must fill
 * the slots in exactly the order its branch reads them. The two secondary constructors do this
 * reordering for branches 5 and 10.
 */
package view.bindings

import actions.HostView
import actions.ViewAttachment
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.util.DisplayMetrics
import android.view.View
import animation.AnimatedValue
import animation.AnimationRun
import animation.AnimationSupport
import animation.RepeatingTransition
import animation.TimedAnimations
import animation.TransitionEntry
import animation.ValueAnimationHolder
import binding.ElementBinder
import binding.ImageBinder
import binding.InputBinder
import binding.LayoutBinder
import binding.MaskedValueCallback
import binding.SelectBinder
import binding.TextBinder
import binding.ViewUtils
import coroutines.ScopeHandle
import expressions.ValueExpression
import expressions.ValueResolver
import extensions.ViewAttachments
import gestures.EditCommandCallback
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import lambdas.IndexedAction
import layout.PaddedLayout
import maskdata.MaskPattern
import masks.InputMask
import model.ActionModel
import model.ContainerModel
import model.ContentHorizontalAlignment
import model.ContentVerticalAlignment
import model.ElementBase
import model.HorizontalAlignment
import model.ImageModel
import model.Insets
import model.SelectModel
import model.SelectOption
import model.SizeUnitType
import model.TextModel
import model.TitleStyle
import model.TypefaceWeight
import model.VerticalAlignment
import navigation.NavigationHost
import navigation.RouteEntry
import navigation.RouteNode
import runtime.ValueHolder
import runtime.ValueState
import scrolling.ScrollHandler
import selection.EditorState
import selection.EffectDisposer
import selection.TextCallback
import tabs.TabsBinder
import textinput.EditValue
import textinput.ImeConfig
import textinput.InputServiceHost
import textinput.InputSessionHandle
import variables.StoredVariable
import widget.GravityLayout
import widget.ImageWidget
import widget.InputWidget
import widget.SelectWidget
import widget.TabsWidget
import widget.TextWidget

/**
 * Has arity 1, so invoke always takes one argument. Some branches ignore it and others cast it, so
 * an argument of the wrong type for the branch fails with a ClassCastException.
 */
class ViewBindingAction(
    @JvmField val capturedA: Any?,
    @JvmField val capturedB: Any?,
    @JvmField val capturedC: Any?,
    @JvmField val capturedD: Any?,
    @JvmField val branchId: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Builds a branch 5 instance: resolver goes to capturedA, container to capturedB, view to
     * capturedC and element to capturedD, which are the slots that branch reads them from.
     */
    constructor(
        element: ElementBase,
        resolver: ValueResolver,
        container: ContainerModel,
        view: View,
    ) : this(resolver, container, view, element, 5)

    /**
     * Builds a branch 10 instance: binder goes to capturedA, the mask pattern list to capturedB,
     * the host view to capturedC and the input widget to capturedD.
     */
    constructor(
        hostView: HostView,
        binder: InputBinder,
        input: InputWidget,
        patterns: ArrayList<*>,
    ) : this(binder, patterns, hostView, input, 10)

    /**
     * Each branch returns from inside the when, so exactly one branch runs per call. Most return
     * Unit, branch 0 returns the variable and branch 1 returns an EffectDisposer.
     */
    override fun invoke(p1: Any?): Any? {
        when (branchId) {
            0 -> {
                // Inserts capturedD into the list variable p1 at index capturedA. When capturedA
                // is null the index defaults to the current size, so the value is appended.
                val variable = p1 as StoredVariable
                val requestedIndex = capturedA as Int?
                val mutator = capturedB as VariableMutator
                val index = requestedIndex ?: VariableMutator.size(variable)
                // Valid positions run from 0 to size inclusive. For a list of 3, indices 0 through
                // 3 are accepted, while -1 or 4 go to the out-of-bounds report.
                if (index >= 0) {
                    if (index <= VariableMutator.size(variable)) {
                        VariableMutator.mutate(mutator, variable, IndexedAction(index, capturedD, 1))
                        return variable
                    }
                }
                // Out-of-range indices are reported with capturedC as the host view, and the
                // variable is still returned to the caller.
                VariableMutator.reportOutOfBounds(mutator, variable, index, capturedC as HostView)
                return variable
            }
            1 -> {
                // Starts a platform text input session only while the editor has focus. Without
                // focus, nothing is started and only the disposer is returned.
                val state = capturedA as EditorState
                if (state.hasFocus()) {
                    // The ref starts empty and is filled only after the session exists. This lets
                    // the edit-command callback, built before startInput, reach the session
                    // through it later.
                    val sessionRef = Ref.ObjectRef<Any?>()
                    val onEditCommand = EditCommandCallback(8, state.editProcessor, state.onValueChange, sessionRef)
                    val service = capturedB as InputServiceHost
                    val platformInput = service.platformInput
                    platformInput.startInput(capturedC as EditValue, capturedD as ImeConfig, onEditCommand, state.onImeActionPerformed)
                    val session = InputSessionHandle(service, platformInput)
                    // The new session is recorded on the service, in the callback's ref and on the
                    // editor state, in that order.
                    service.currentSession.set(session)
                    sessionRef.element = session
                    state.inputSession = session
                }
                // A fresh EffectDisposer is returned whether or not a session was started.
                return EffectDisposer()
            }
            2 -> {
                val entry = p1 as RouteEntry
                (capturedA as Ref.BooleanRef).element = true
                val destination = capturedC as RouteNode
                val arguments = capturedD as Bundle?
                (capturedB as NavigationHost).addEntryToBackStack(destination, arguments, entry, emptyList())
                return Unit
            }
            3 -> {
                val action = p1 as ActionModel
                // Handles action p1 for view capturedB and host capturedC through the binder's
                // action binder. Only after that is capturedD attached to the same view.
                val actionBinder = (capturedA as ElementBinder).actionBinder
                val view = capturedB as View
                actionBinder.handleAction(view, capturedC as HostView, action)
                ViewAttachments.attach(capturedD as ViewAttachment, view)
                return Unit
            }
            4 -> {
                val resolver = capturedC as ValueResolver
                // Each axis is evaluated only if its expression is present. A missing expression
                // passes null to applyAlignment for that axis.
                val horizontalExpression = capturedB as ValueExpression<*>?
                val horizontal = if (horizontalExpression != null) horizontalExpression.evaluate(resolver) as HorizontalAlignment? else null
                val verticalExpression = capturedD as ValueExpression<*>?
                val vertical = if (verticalExpression != null) verticalExpression.evaluate(resolver) as VerticalAlignment? else null
                ViewUtils.applyAlignment(capturedA as View, horizontal, vertical)
                return Unit
            }
            5 -> {
                // The element's own alignment takes precedence. Without it, a wrap-content
                // container leaves the axis null, and otherwise the container's content alignment
                // is mapped.
                val horizontalExpression = (capturedD as ElementBase).horizontalAlignment()
                val container = capturedB as ContainerModel
                val resolver = capturedA as ValueResolver
                val horizontal: HorizontalAlignment?
                if (horizontalExpression != null) {
                    horizontal = horizontalExpression.evaluate(resolver) as HorizontalAlignment?
                } else if (ViewUtils.isWrapContent(container, resolver)) {
                    horizontal = null
                } else {
                    // Falls back to the container's content alignment, LEFT for anything unmapped
                    val contentHorizontal = container.contentAlignmentHorizontal.evaluate(resolver) as ContentHorizontalAlignment
                    // The mapping goes by ordinal, so it follows the declaration order of
                    // ContentHorizontalAlignment. For example, ordinal 1 gives CENTER.
                    horizontal = when (contentHorizontal.ordinal) {
                        0 -> HorizontalAlignment.LEFT
                        1 -> HorizontalAlignment.CENTER
                        2 -> HorizontalAlignment.RIGHT
                        else -> HorizontalAlignment.LEFT
                    }
                }
                val verticalExpression = (capturedD as ElementBase).verticalAlignment()
                // Vertical starts as null, so a wrap-content container with no element vertical
                // alignment passes null for that axis.
                var vertical: VerticalAlignment? = null
                if (verticalExpression != null) {
                    vertical = verticalExpression.evaluate(resolver) as VerticalAlignment?
                } else if (!ViewUtils.isWrapContent(container, resolver)) {
                    // Falls back to the container's content alignment, TOP for anything unmapped
                    val contentVertical = container.contentAlignmentVertical.evaluate(resolver) as ContentVerticalAlignment
                    // Uses the same ordinal mapping as the horizontal axis, plus BASELINE at
                    // ordinal 3. For example, ordinal 2 gives BOTTOM.
                    vertical = when (contentVertical.ordinal) {
                        0 -> VerticalAlignment.TOP
                        1 -> VerticalAlignment.CENTER
                        2 -> VerticalAlignment.BOTTOM
                        3 -> VerticalAlignment.BASELINE
                        else -> VerticalAlignment.TOP
                    }
                }
                // Applies the result to capturedC, which is the view passed to the secondary
                // constructor.
                ViewUtils.applyAlignment(capturedC as View, horizontal, vertical)
                return Unit
            }
            6 -> {
                val view = capturedB as View
                // Rebinds the layout of view capturedB for element capturedD, using resolver
                // capturedC.
                LayoutBinder.bindLayout(capturedC as ValueResolver, capturedD as ElementBase, view)
                return Unit
            }
            7 -> {
                // Unlike branch 4, both expressions here are cast as non-null, so both must be
                // present. Their evaluated values may still be null, and the two are combined into
                // one gravity for capturedA.
                val horizontalExpression = capturedB as ValueExpression<*>
                val resolver = capturedC as ValueResolver
                val gravity = ViewUtils.gravityOf(
                    horizontalExpression.evaluate(resolver) as HorizontalAlignment?,
                    (capturedD as ValueExpression<*>).evaluate(resolver) as VerticalAlignment?,
                )
                (capturedA as GravityLayout).setGravity(gravity)
                return Unit
            }
            8 -> {
                val image = capturedD as ImageModel
                // Applies image model capturedD to widget capturedB, evaluating it with resolver
                // capturedC.
                ImageBinder.applyImage(capturedB as ImageWidget, capturedC as ValueResolver, image)
                return Unit
            }
            9 -> {
                // Text-change handler for a masked input. p1 is the edited text, capturedA holds
                // the current mask by reference and capturedC is the input widget.
                val editable = p1 as Editable?
                var inputText = ""
                val currentText = editable?.toString() ?: ""
                val maskRef = capturedA as Ref.ObjectRef<*>
                val mask = maskRef.element as InputMask?
                if (mask != null && mask.value() != currentText) {
                    val input = capturedC as InputWidget
                    val text = input.text
                    if (text != null) {
                        // inputText stays empty when the widget has no text.
                        inputText = text.toString()
                    }
                    // The change is applied at the current selection start. The widget then
                    // receives the masked text and the mask's cursor position, and capturedD
                    // receives the masked value.
                    mask.applyChange(inputText, input.selectionStart)
                    input.setText(mask.value())
                    input.setSelection(mask.cursorPosition)
                    (capturedD as MaskedValueCallback).invoke(mask.value())
                }
                // The ref is read again after the callbacks above rather than reusing mask, so the
                // raw value comes from whatever mask the ref holds now.
                val currentMask = maskRef.element as InputMask?
                // The raw value uses '.' as the decimal separator
                val rawText = if (currentMask != null) currentMask.rawValue().replace(',', '.') else currentText
                (capturedB as TextCallback).invoke(rawText)
                return Unit
            }
            10 -> {
                // p1 indexes the pattern list capturedB. An index outside the list throws
                // IndexOutOfBoundsException before any mask is applied.
                val index = (p1 as Number).toInt()
                val pattern = (capturedB as ArrayList<*>)[index] as MaskPattern
                val input = capturedD as InputWidget
                // The widget's current text is handed to the binder together with the chosen
                // pattern and the host view.
                val text = input.text.toString()
                InputBinder.applyMask(capturedA as InputBinder, pattern, text, input, capturedC as HostView)
                return Unit
            }
            11 -> {
                // Selects option p1 by setting the widget's title from capturedB at that index. If
                // the widget has a value updater, it is also passed the option's value evaluated
                // with capturedD. Titles and options are read at the same index, so the two lists
                // must line up.
                val index = (p1 as Number).toInt()
                val title = (capturedB as ArrayList<*>)[index] as CharSequence
                val selectWidget = capturedA as SelectWidget
                selectWidget.setText(title)
                val valueUpdater = selectWidget.valueUpdater
                if (valueUpdater != null) {
                    val option = (capturedC as SelectModel).options[index] as SelectOption
                    valueUpdater.invoke(option.value.evaluate(capturedD as ValueResolver))
                }
                return Unit
            }
            12 -> {
                val lineHeightExpression = capturedA as ValueExpression<*>
                val resolver = capturedB as ValueResolver
                // The evaluated line height is truncated to Long and read in the select's font
                // size unit. It is then converted to pixels with the widget's own display metrics.
                val lineHeight = (lineHeightExpression.evaluate(resolver) as Number).toLong()
                val unit = (capturedC as SelectModel).fontSizeUnit.evaluate(resolver) as SizeUnitType
                val selectWidget = capturedD as SelectWidget
                val displayMetrics = selectWidget.resources.displayMetrics
                selectWidget.setLineHeight(ViewUtils.unitToPx(lineHeight, displayMetrics, unit))
                // After the pixel value is set, the unconverted value and its unit are also passed
                // to applyLineHeight.
                ViewUtils.applyLineHeight(selectWidget, lineHeight, unit)
                return Unit
            }
            13 -> {
                val select = capturedC as SelectModel
                val binder = capturedA as SelectBinder
                val resolver = capturedD as ValueResolver
                val fontFamilyExpression = select.fontFamily
                // A missing font family passes null to the typeface resolver, along with the
                // evaluated weight.
                val fontFamily = if (fontFamilyExpression != null) fontFamilyExpression.evaluate(resolver) as String? else null
                val weight = select.fontWeight.evaluate(resolver) as TypefaceWeight
                val typeface: Typeface = binder.typefaceResolver.getTypeface(fontFamily, weight)
                (capturedB as SelectWidget).setTypeface(typeface)
                return Unit
            }
            14 -> {
                val text = capturedD as TextModel
                (capturedA as TextBinder).applyTextStyle(capturedB as TextWidget, capturedC as ValueResolver, text)
                return Unit
            }
            15 -> {
                val titleLayout = (capturedB as TabsWidget).titleLayout
                // Styles the tabs widget's title layout from title style capturedD, using resolver
                // capturedC.
                TabsBinder.applyTitleStyle(titleLayout, capturedC as ValueResolver, capturedD as TitleStyle)
                return Unit
            }
            16 -> {
                // Sets the padding of capturedB from insets capturedA, converting each dp value to
                // pixels with metrics capturedD.
                val insets = capturedA as Insets
                val startExpression = insets.start
                val bottomExpression = insets.bottom
                val topExpression = insets.top
                val endExpression = insets.end
                val view = capturedB as PaddedLayout
                val metrics = capturedD as DisplayMetrics
                val resolver = capturedC as ValueResolver
                // Left and right are used only when neither start nor end is set. Their values are
                // applied as absolute left and right padding.
                if (startExpression == null && endExpression == null) {
                    val left = ViewUtils.dpToPx(insets.left.evaluate(resolver) as Long?, metrics)
                    val top = ViewUtils.dpToPx(topExpression.evaluate(resolver) as Long?, metrics)
                    val right = ViewUtils.dpToPx(insets.right.evaluate(resolver) as Long?, metrics)
                    val bottom = ViewUtils.dpToPx(bottomExpression.evaluate(resolver) as Long?, metrics)
                    view.setPadding(left, top, right, bottom)
                } else {
                    // When only one of start and end is set, the missing one stays null and is
                    // passed to dpToPx as null.
                    val startValue = if (startExpression != null) startExpression.evaluate(resolver) as Long? else null
                    val start = ViewUtils.dpToPx(startValue, metrics)
                    val top = ViewUtils.dpToPx(topExpression.evaluate(resolver) as Long?, metrics)
                    val end = ViewUtils.dpToPx(if (endExpression != null) endExpression.evaluate(resolver) as Long? else null, metrics)
                    val bottom = ViewUtils.dpToPx(bottomExpression.evaluate(resolver) as Long?, metrics)
                    // Relative padding lets the view place start and end according to its layout
                    // direction, so they swap sides in right-to-left layouts.
                    view.setPaddingRelative(start, top, end, bottom)
                }
                return Unit
            }
            17 -> {
                // Frame handler for a bounded animation. It first syncs the animated value's
                // internal state from run p1, then clamps the run's current value to the bounds.
                val run = p1 as AnimationRun
                val animatedValue = capturedA as AnimatedValue
                AnimationSupport.updateState(run, animatedValue.internalState)
                val currentState = run.valueState
                val clamped = AnimatedValue.clampToBounds(animatedValue, currentState.value)
                // With bounds 0 to 100 and a run value of 120, clamped is 100, so both states get
                // 100, the run is cancelled and capturedD is set. A run value of 50 stays 50, and
                // only the callback runs.
                val unchanged = clamped == currentState.value
                // capturedC is an optional callback that runs in both paths. In the clamped path
                // it runs before the cancel.
                val block = capturedC as Function1<Any?, Any?>?
                if (!unchanged) {
                    animatedValue.internalState.valueState.value = clamped
                    (capturedB as ValueAnimationHolder).valueState.value = clamped
                    if (block != null) {
                        block.invoke(animatedValue)
                    }
                    run.cancelAnimation()
                    (capturedD as Ref.BooleanRef).element = true
                } else if (block != null) {
                    block.invoke(animatedValue)
                }
                return Unit
            }
            18 -> {
                // Frame callback for a repeating transition, where p1 is the frame time in
                // nanoseconds. A holder in capturedA, when present, overrides that time for
                // computing values but not for setting the start time.
                val frameTimeNanos = (p1 as Number).toLong()
                val playTimeHolder = (capturedA as ValueState).value as ValueHolder?
                val playTimeNanos = if (playTimeHolder != null) (playTimeHolder.value as Number).toLong() else frameTimeNanos
                val transition = capturedB as RepeatingTransition
                val startTimeNanos = transition.startTimeNanos
                val animations = transition.animations
                val scope = capturedD as ScopeHandle
                val durationScaleRef = capturedC as Ref.FloatRef
                // Restart all entries on the first frame or when the duration scale changes
                if (startTimeNanos == Long.MIN_VALUE || durationScaleRef.element != AnimationSupport.durationScale(scope.coroutineContext())) {
                    transition.startTimeNanos = frameTimeNanos
                    val size = animations.size
                    if (size > 0) {
                        val content = animations.content
                        var index = 0
                        do {
                            (content[index] as TransitionEntry).startOnNextFrame = true
                        } while (++index < size)
                    }
                    // The scale is stored so later frames restart the entries only if the scale
                    // changes again.
                    durationScaleRef.element = AnimationSupport.durationScale(scope.coroutineContext())
                }
                val durationScale = durationScaleRef.element
                if (durationScale == 0.0f) {
                    // Animations are disabled: jump straight to the target values
                    val size = animations.size
                    if (size > 0) {
                        val content = animations.content
                        var index = 0
                        do {
                            val entry = content[index] as TransitionEntry
                            // startOnNextFrame is set so each entry starts from a fresh offset
                            // once the scale becomes non-zero.
                            entry.valueState.value = entry.animation.targetValue
                            entry.startOnNextFrame = true
                        } while (++index < size)
                    }
                } else {
                    // Elapsed time is divided by the duration scale. With a scale of 2.0,
                    // 1,000,000 ns since the start counts as 500,000 ns, so the animations run at
                    // half speed.
                    val scaledPlayTimeNanos = ((playTimeNanos - transition.startTimeNanos) / durationScale).toLong()
                    val size = animations.size
                    var allFinished: Boolean
                    if (size > 0) {
                        val content = animations.content
                        var index = 0
                        allFinished = true
                        do {
                            val entry = content[index] as TransitionEntry
                            if (!entry.isFinished) {
                                // Each unfinished entry resets its transition's refresh flag
                                // before its value is computed.
                                entry.transition.refreshState.value = false
                                if (entry.startOnNextFrame) {
                                    entry.startOnNextFrame = false
                                    // An entry flagged to start records the current scaled time as
                                    // its offset, so its own elapsed time begins at zero.
                                    entry.offsetTimeNanos = scaledPlayTimeNanos
                                }
                                val elapsedNanos = scaledPlayTimeNanos - entry.offsetTimeNanos
                                entry.valueState.value = entry.animation.valueAt(elapsedNanos)
                                val animation = entry.animation
                                // Finished entries keep their last value and are skipped on later
                                // frames until something flags them to restart.
                                entry.isFinished = TimedAnimations.isFinishedAt(animation, elapsedNanos)
                            }
                            if (!entry.isFinished) {
                                allFinished = false
                            }
                        } while (++index < size)
                    } else {
                        // A transition with no entries counts as finished.
                        allFinished = true
                    }
                    // runningState is true while at least one entry is still unfinished.
                    transition.runningState.value = !allFinished
                }
                return Unit
            }
            else -> {
                // Scroll animation step, used for any branchId not listed above. It scrolls
                // capturedB by the change in the animated value since the previous frame.
                val run = p1 as AnimationRun
                val currentValue = (run.valueState.value as Number).toFloat()
                val previousValueRef = capturedA as Ref.FloatRef
                val delta = currentValue - previousValueRef.element
                val consumed = (capturedB as ScrollHandler).scrollBy(delta)
                // The new value is stored in capturedA so the next frame scrolls only by its own
                // change. The run's velocity is kept in capturedC for the caller.
                previousValueRef.element = (run.valueState.value as Number).toFloat()
                val velocity = (run.velocity() as Number).toFloat()
                (capturedC as Ref.FloatRef).element = velocity
                // Stop once the scroll no longer consumes the requested distance
                if (Math.abs(delta - consumed) > 0.5f) {
                    run.cancelAnimation()
                }
                return Unit
            }
        }
    }
}
