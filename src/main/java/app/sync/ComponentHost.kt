/*
 * A single host class whose four untyped slots are reused for unrelated jobs: media event
 * forwarding, action-mode wrapping, dependency lookup gated by declared sets, per-dimension
 * animation math, rounded-rect drawing, option selection, cached permission checks and config
 * building. Each constructor fills the slots differently, and each method casts the slots it reads
 * to the type it needs. So an instance can serve only the methods whose casts match what its
 * constructor or earlier calls stored. On the event path, every notify or forward method first
 * calls refreshState, which resolves the key and index through the Transport in provider and swaps
 * in fresh sinks when they changed. It then dispatches to the EventSink in target or the
 * MetricsSink in holder, translating response times through translateTimes where a ResponseState
 * is passed.
 */
package app.sync

import actionmode.ActionModeHandle
import actionmode.ActionModeWrapper
import ads.ComponentFactory
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.Log
import android.util.SparseArray
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.SizeSpec
import animation.AnimationVector
import animation.DataSource
import animation.RateRequestSerializer
import animation.SpecList
import animationspecs.SpecListAdapter
import app.collections.sequence.SequenceIterator
import app.collections.sequence.SequenceUtils
import app.collections2.BlankList
import app.collections2.IterableUtils
import app.coroutine.state.NoWhenBranchException
import caching.Cache
import caching.CacheDefaults
import collections.LazyFactory
import common.Constants
import components.Container
import components.Dependency
import components.DependencyDefault
import config.Config
import config.ConfigFactory
import config.Settings
import containers.Holder
import containers.KeyedMap
import containers.MenuItemCache
import deferred.Deferred
import div.binder.DispatchLambda
import drawing.Availability
import errors.ErrorLog
import fields.ValueField
import java.io.IOException
import java.util.ArrayDeque
import java.util.ArrayList
import app.ui.MultiStepLambda
import mediaevents.EventSink
import mediasource.Payload
import mediasource.RequestKey
import mediasource.ResponseState
import mediasource.Transport
import mediasource.VastTracker
import menu.MenuItemWrapper
import menu.MenuReference
import menu.MenuWrapper
import menukeys.MenuItemKey
import observers.VariableObserver
import options.Option
import options.OptionGroup
import providers.Provider
import ranges.AdChoicesParser
import registry.Registry
import sessionevents.EventHandler
import sessionevents.MetricsSink
import shapes.BorderHolder
import shapes.BorderSpec
import shapes.Radius
import stores.ProviderDefaults
import stores.SharedStores
import strings.ComposeHelper
import text.TextResolver
import variables.VariableValues
import wrappers.ExceptionWrapper

/**
 * Slot contents are never checked before use, so a mismatch shows up as a ClassCastException at
 * the first cast.
 */
class ComponentHost() : Availability, VastTracker, EventHandler, Container, VariableObserver, RateRequestSerializer {
    /**
     * Read as the Transport context, Context, ActionMode.Callback, declared dependency set,
     * OptionGroup, SpecList or BorderHolder, depending on the method.
     */
    var source: Any? = null
    /**
     * Read as the EventSink, Context, Registry, ValueField, fill Paint, cached value vector,
     * cached wake-lock Boolean or provider-gating set.
     */
    var target: Any? = null
    /**
     * Read as the MetricsSink, ActionModeWrapper list, optional Settings, VariableValues, stroke
     * Paint, cached velocity vector, cached network-state Boolean or set-gating set.
     */
    var holder: Any? = null
    /**
     * Read as the Transport, Cache, MenuItemCache, Container, TextResolver, reusable RectF or
     * cached end-velocity vector.
     */
    var provider: Any? = null

    /**
     * Stores the four values as given with no checks, so the caller decides which methods become
     * usable.
     */
    constructor(source: Any?, target: Any?, holder: Any?, provider: Any?) : this() {
        this.source = source
        this.target = target
        this.holder = holder
        this.provider = provider
    }

    /**
     * Mode 11 fills the slots with fresh empty containers. Any other value leaves the first three
     * null and puts an empty ArrayDeque in provider; for example, the companion's ComponentHost(0)
     * takes this branch.
     */
    constructor(mode: Int) : this() {
        when (mode) {
            11 -> {
                source = KeyedMap(0)
                target = SparseArray<Any>()
                holder = Holder(null)
                provider = KeyedMap(0)
            }
            else -> {
                source = null
                target = null
                holder = null
                provider = ArrayDeque<Any>()
            }
        }
    }

    /**
     * Holder stays null in both branches, so createConfig falls back to empty Settings for hosts
     * built here.
     */
    constructor(context: Context, deviceId: Int) : this() {
        when (deviceId) {
            10 -> {
                source = context
                target = SharedStores.instance
                provider = ProviderDefaults.instance
            }
            else -> {
                // The application context is stored instead of the given one in this branch only.
                source = context.applicationContext
                target = CacheDefaults.instance
                holder = null
                provider = Cache()
            }
        }
    }

    /**
     * Only source is set, so computeValue, updateVelocity and computeEndVelocity find their slots
     * null and create their vectors on first call.
     */
    constructor(specList: SpecList) : this() {
        source = specList
    }

    /**
     * Wraps the data source in a SpecListAdapter so the animation methods can read per-dimension
     * specs through SpecList.
     */
    constructor(dataSource: DataSource) : this(SpecListAdapter(dataSource))

    override fun notifyPaused(componentName: Int, sessionId: RequestKey?, value: Payload, value2: ResponseState) {
        // If the request key cannot be resolved, refreshState returns false and the event is
        // dropped without any error.
        if (refreshState(componentName, sessionId)) {
            (this.target as EventSink).dispatchPaused(value, translateTimes(value2))
        }
    }

    override fun notifyRedirect(componentName: Int, sessionId: RequestKey?, value: Payload, value2: ResponseState) {
        if (refreshState(componentName, sessionId)) {
            (this.target as EventSink).dispatchRedirect(value, translateTimes(value2))
        }
    }

    override fun notifyLoaded(componentName: Int, sessionId: RequestKey?, value: Payload, value2: ResponseState) {
        if (refreshState(componentName, sessionId)) {
            (this.target as EventSink).dispatchLoaded(value, translateTimes(value2))
        }
    }

    // Rebuilds both dispatchers when the resolved index or key changed; false if the key cannot be resolved.
    fun refreshState(stateKey: Int, source: RequestKey?): Boolean {
        // Target and holder must already contain an EventSink and a MetricsSink, because both are
        // cast unconditionally. The sinks are replaced rather than mutated, so dispatch after this
        // call uses a pair matching the current index and key.
        val bridge = this.provider as Transport
        val rawValue = this.source
        // A null request key skips resolution and compares against a null key. A non-null key that
        // resolves to null returns false before either sink is touched.
        val sessionInfo = if (source != null) {
            bridge.resolveKey(rawValue, source) ?: return false
        } else {
            null
        }
        val eventType = bridge.resolveIndex(stateKey, rawValue)
        val eventSink = this.target as EventSink
        // Example: a sink at index 2 with key K, and a call resolving to index 2 and key K, keeps
        // the existing sink. Index 3 builds a new one using the transport's eventSink listeners.
        if (eventSink.index != eventType || !Constants.areEqual(eventSink.key, sessionInfo)) {
            this.target = EventSink(bridge.eventSink.listeners, eventType, sessionInfo)
        }
        val metricsSink = this.holder as MetricsSink
        // Checked independently of the event sink, so one sink can be rebuilt while the other is
        // kept.
        if (metricsSink.index != eventType || !Constants.areEqual(metricsSink.key, sessionInfo)) {
            this.holder = MetricsSink(bridge.metricsSink.listeners, eventType, sessionInfo)
        }
        return true
    }

    override fun notifyCancelled(componentName: Int, sessionId: RequestKey?) {
        // Cancellation carries no payload, so it goes to the metrics sink in holder rather than
        // the event sink.
        if (refreshState(componentName, sessionId)) {
            (this.holder as MetricsSink).dispatchCancelled()
        }
    }

    /**
     * Maps both timestamps through the transport, with source as context.
     */
    fun translateTimes(value: ResponseState): ResponseState {
        val bridge = this.provider as Transport
        val rawData = this.source
        val responseHeader = value.startTime
        val transformedResponse = bridge.resolveTime(responseHeader, rawData)
        val inputTimer = value.endTime
        val transformedInput = bridge.resolveTime(inputTimer, rawData)
        // Returns the same object when neither time changes, so nothing is allocated in that case.
        // Example: start 100 and end 250 mapping to 100 and 250 returns the input. If start maps
        // to 40, a new ResponseState copies the other five fields and carries 40 and the mapped
        // end.
        if (transformedResponse == responseHeader && transformedInput == inputTimer) {
            return value
        }
        // The format field is cast to ExceptionWrapper here, so a state whose format has another
        // type fails at this point.
        return ResponseState(
            value.dataType,
            value.trackType,
            value.format as ExceptionWrapper,
            value.reason,
            value.extra,
            transformedResponse,
            transformedInput
        )
    }

    /**
     * Requires source to be a Context, target a Registry and provider a Cache. The two
     * ConfigFactory instances receive this host with indices 0 and 1; the third factory is built
     * without it.
     */
    fun createConfig(): Config {
        val apiKey = LazyFactory.create(ConfigFactory(this, 0))
        val encrypter = LazyFactory.create(ConfigFactory(this, 1))
        val supplier = LazyFactory.create(ComponentFactory(7))
        var settings = this.holder as Settings?
        if (settings == null) {
            // A null holder yields Settings built from five references to the same shared empty
            // list.
            val emptyList = BlankList.instance
            settings = Settings(emptyList, emptyList, emptyList, emptyList, emptyList)
        }
        return Config(
            this.source as Context, this.target as Registry, apiKey, encrypter, supplier, settings,
            this.provider as Cache
        )
    }

    override fun notifyProgress(componentName: Int, sessionId: RequestKey?, eventId: Int) {
        if (refreshState(componentName, sessionId)) {
            (this.holder as MetricsSink).dispatchProgress(eventId)
        }
    }

    override fun notifyClosed(componentName: Int, sessionId: RequestKey?) {
        if (refreshState(componentName, sessionId)) {
            (this.holder as MetricsSink).dispatchClosed()
        }
    }

    /**
     * Holder must be an ArrayList and target a Context. The first wrapper whose mode equals the
     * handle is reused, so repeated callbacks for one handle share one wrapper. A new wrapper is
     * appended only when the scan finds none; null entries are skipped.
     */
    fun findOrAddEntry(callback: ActionModeHandle): ActionModeWrapper {
        val list = this.holder as ArrayList<ActionModeWrapper>
        val size = list.size
        var i = 0
        while (i < size) {
            val element = list[i]
            if (element != null && element.mode == callback) {
                return element
            }
            i = i + 1
        }
        val wrapper = ActionModeWrapper(this.target as Context, callback)
        list.add(wrapper)
        return wrapper
    }

    override fun notifyHeaders(componentName: Int, sessionId: RequestKey?, value: ResponseState) {
        // Headers carry only a ResponseState, so only its times are translated before dispatch.
        if (refreshState(componentName, sessionId)) {
            (this.target as EventSink).dispatchHeaders(translateTimes(value))
        }
    }

    override fun forwardHeaders(key: Int, directive: RequestKey?, value: ResponseState) {
        if (refreshState(key, directive)) {
            (this.target as EventSink).dispatchForwardHeaders(translateTimes(value))
        }
    }

    /**
     * The result is computed once and cached in holder as a Boolean. Later calls reuse it even
     * when a different context is passed; a result of 0 from the check means granted.
     */
    fun hasNetworkStatePermission(context: Context): Boolean {
        if (this.holder == null) {
            this.holder = context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0
        }
        val holder = this.holder as Boolean
        // The debug line is written on every call that finds the permission missing, but only when
        // the logging tag is enabled at DEBUG (level 3).
        if (holder == false && Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Missing Permission: android.permission.ACCESS_NETWORK_STATE this should normally be included by the manifest merger, but may needed to be manually added to your manifest")
        }
        return holder
    }

    override fun notifyEndOfStream(componentName: Int, sessionId: RequestKey?) {
        if (refreshState(componentName, sessionId)) {
            (this.holder as MetricsSink).dispatchEndOfStream()
        }
    }

    /**
     * The raw item must be a MenuItemKey. The callback in source gets the shared mode wrapper, and
     * its result is returned unchanged.
     */
    fun handleActionItemClick(mode: ActionModeHandle, item: MenuItem): Boolean {
        val wrapper = findOrAddEntry(mode)
        val wrappedItem = MenuItemWrapper(this.target as Context, item as MenuItemKey)
        return (this.source as ActionMode.Callback).onActionItemClicked(wrapper, wrappedItem)
    }

    override fun notifyException(componentName: Int, sessionId: RequestKey?, value: Exception) {
        if (refreshState(componentName, sessionId)) {
            (this.holder as MetricsSink).dispatchException(value)
        }
    }

    fun handleCreateActionMode(mode: ActionModeHandle, menu: MenuReference): Boolean {
        val wrapper = findOrAddEntry(mode)
        val cache = this.provider as MenuItemCache
        // Menu wrappers are cached in provider per raw menu, so repeated create calls for one menu
        // give the callback the same Menu object.
        var wrappedMenu = cache.get(menu) as Menu?
        if (wrappedMenu == null) {
            wrappedMenu = MenuWrapper(this.target as Context, menu)
            cache.put(menu, wrappedMenu)
        }
        return (this.source as ActionMode.Callback).onCreateActionMode(wrapper, wrappedMenu)
    }

    override fun getDependency(type: Class<Any>): Any? {
        // The requested type must be in the declared set held in source; otherwise the exception
        // is thrown before the container is consulted.
        val dependency = Dependency.of(type)
        val allDependencies = this.source as Set<Dependency>
        if (!allDependencies.contains(dependency)) {
            throw NoWhenBranchException("Attempting to request an undeclared dependency $type.")
        }
        val deps = this.provider as Container
        val dep = deps.getDependency(type)
        // For Deferred, the container's deferred object is returned.
        if (type != Deferred::class.java) {
            return dep
        }
        val deferred = dep as Deferred
        return deferred
    }

    /**
     * Uses the same gate as getDependency, keyed by a ready Dependency, so no Class conversion
     * happens.
     */
    override fun getRequiredDependency(dependency: Dependency): Any? {
        val allDependencies = this.source as Set<Dependency>
        if (!allDependencies.contains(dependency)) {
            throw NoWhenBranchException("Attempting to request an undeclared dependency $dependency.")
        }
        return (this.provider as Container).getRequiredDependency(dependency)
    }

    fun getSetOf(type: Class<Any>): Set<Any> {
        // Converts the class, then checks it against the set in holder rather than source.
        return getSetDependency(Dependency.of(type))
    }

    override fun isEnabled(): Boolean {
        // Reports disabled on every call without reading any slot.
        return false
    }

    /**
     * Selects the options in source whose value matches through the lambda, then resolves the
     * first match's label (or its value when the label is null) with the TextResolver in provider.
     */
    override fun applySelectedValue(value: Any?) {
        val str = value as String?
        val select = this.provider as TextResolver
        val filter = SequenceUtils.filtered(
            IterableUtils.toSequence((this.source as OptionGroup).options),
            DispatchLambda(3, select, str)
        )
        val iterator = SequenceIterator(filter)
        // Example: a value with no matching option reports an error to holder and sets empty text.
        // Two matches report a "selecting first" error and still show the first option's text.
        val hasNext = iterator.hasNext()
        val values = this.holder as VariableValues
        val resultText: CharSequence = if (!hasNext) {
            values.reportError(Throwable(ComposeHelper.concat('"', "No option found with value = \"", str)))
            ""
        } else {
            val first = iterator.next() as Option
            if (iterator.hasNext()) {
                values.reportError(Throwable(ErrorLog.concat("Multiple options found with value = \"", str, "\", selecting first one")))
            }
            (first.label ?: first.value).resolve(select) as CharSequence
        }
        (this.target as ValueField).setText(resultText)
    }

    override fun notifyFailure(componentName: Int, sessionId: RequestKey?, value: Payload, value2: ResponseState, value3: IOException, value4: Boolean) {
        // The IOException and the flag pass through untouched; only the ResponseState times are
        // translated.
        if (refreshState(componentName, sessionId)) {
            (this.target as EventSink).dispatchFailure(value, translateTimes(value2), value3, value4)
        }
    }

    /**
     * Returns the largest per-dimension duration, so the vector animation lasts as long as its
     * slowest component. Example: 300 and 500 nanoseconds give 500; an empty vector gives 0.
     */
    override fun computeMaxDuration(initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): Long {
        val indices = AdChoicesParser.range(0, initialValue.size())
        val iterator = indices.iterator()
        var max: Long = 0
        while (iterator.hasMore) {
            val index = iterator.nextValue()
            // Each index reads its own spec from source, and the same index is applied to all
            // three input vectors.
            val duration = (this.source as SpecList).get(index).durationNanos(
                initialValue.get(index),
                targetValue.get(index),
                initialVelocity.get(index)
            )
            max = Math.max(max, duration)
        }
        return max
    }

    /**
     * The size must be a Radius. The RectF in provider and the paints in target and holder are
     * reused, so each call overwrites their bounds and colors.
     */
    override fun drawRoundedRect(canvas: Canvas, centerX: Float, centerY: Float, size: SizeSpec, color: Int, strokeWidth: Float, strokeColor: Int) {
        val radiusValue = (size as Radius).width
        val radiusValue2 = size.height
        val strokePaint = this.target as Paint
        strokePaint.setColor(color)
        val rect = this.provider as RectF
        // Each edge is rounded up. Example: centre 10.3 with width 5 gives left ceil(7.8)=8 and
        // right ceil(12.8)=13.
        rect.left = Math.ceil((centerX - radiusValue / 2.0f).toDouble()).toFloat()
        rect.top = Math.ceil((centerY - radiusValue2 / 2.0f).toDouble()).toFloat()
        rect.right = Math.ceil((centerX + radiusValue / 2.0f).toDouble()).toFloat()
        rect.bottom = Math.ceil((radiusValue2 / 2.0f + centerY).toDouble()).toFloat()
        // Bottom is saved before the inset and then recomputed from the saved value, which is
        // equivalent to subtracting in place.
        val heightBoost = rect.bottom
        // The rectangle shrinks by half the stroke on every side. Example: stroke 2 moves left
        // from 8 to 9 and right from 13 to 12.
        if (strokeWidth > 0.0f) {
            val strokeInset = strokeWidth / 2.0f
            rect.left += strokeInset
            rect.top += strokeInset
            rect.right -= strokeInset
            rect.bottom = heightBoost - strokeInset
        }
        val cornerRadius = size.cornerRadius
        // The fill is drawn first with target's paint; the stroke, if any, is drawn over it on the
        // same rectangle.
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, strokePaint)
        // Both the stroke color and the width must be nonzero before the second draw happens.
        if (strokeColor != 0 && strokeWidth != 0.0f) {
            val borderPaint = this.holder as Paint
            borderPaint.setColor(strokeColor)
            borderPaint.setStrokeWidth(strokeWidth)
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, borderPaint)
        }
    }

    /**
     * The output vector is created on first call, shaped from value, and kept in target. Every
     * later call overwrites and returns that same instance, so a result held across calls changes
     * on the next call.
     */
    override fun computeValue(duration: Long, value: AnimationVector, value2: AnimationVector, initialVelocity: AnimationVector): AnimationVector {
        if (this.target == null) {
            this.target = value.newInstance()
        }
        val valueVector = this.target as AnimationVector? ?: throw UninitializedPropertyAccessException("lateinit property valueVector has not been initialized")
        // The loop length comes from the cached vector, so each input vector must have at least
        // that many entries.
        val dimension = valueVector.size()
        var i = 0
        while (i < dimension) {
            val vector = this.target as AnimationVector? ?: throw UninitializedPropertyAccessException("lateinit property valueVector has not been initialized")
            // Each dimension uses its own spec from source at the same index.
            val animation = (this.source as SpecList).get(i)
            vector.set(
                i,
                animation.valueAt(
                    duration,
                    value.get(i),
                    value2.get(i),
                    initialVelocity.get(i)
                )
            )
            i = i + 1
        }
        return this.target as AnimationVector? ?: throw UninitializedPropertyAccessException("lateinit property valueVector has not been initialized")
    }

    /**
     * Follows the computeValue pattern, but the cached vector lives in holder and is shaped from
     * initialVelocity.
     */
    override fun updateVelocity(duration: Long, value: AnimationVector, value2: AnimationVector, initialVelocity: AnimationVector): AnimationVector {
        if (this.holder == null) {
            this.holder = initialVelocity.newInstance()
        }
        val velocityVector = this.holder as AnimationVector? ?: throw UninitializedPropertyAccessException("lateinit property velocityVector has not been initialized")
        val dimension = velocityVector.size()
        var i = 0
        while (i < dimension) {
            val vector = this.holder as AnimationVector? ?: throw UninitializedPropertyAccessException("lateinit property velocityVector has not been initialized")
            val animation = (this.source as SpecList).get(i)
            vector.set(
                i,
                animation.velocityAt(
                    duration,
                    value.get(i),
                    value2.get(i),
                    initialVelocity.get(i)
                )
            )
            i = i + 1
        }
        return this.holder as AnimationVector? ?: throw UninitializedPropertyAccessException("lateinit property velocityVector has not been initialized")
    }

    override fun getSetDependency(dependency: Dependency): Set<Any> {
        // Checks the set stored in holder, unlike getDependency and getRequiredDependency, which
        // check source.
        val allDependencies = this.holder as Set<Dependency>
        if (!allDependencies.contains(dependency)) {
            throw NoWhenBranchException("Attempting to request an undeclared dependency Set<$dependency>.")
        }
        return (this.provider as Container).getSetDependency(dependency)
    }

    /**
     * Same pattern again, cached in provider. End velocity takes no duration because each spec
     * computes it from the start, target and initial velocity alone.
     */
    override fun computeEndVelocity(initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector {
        if (this.provider == null) {
            this.provider = initialVelocity.newInstance()
        }
        val endVelocityVector = this.provider as AnimationVector? ?: throw UninitializedPropertyAccessException("lateinit property endVelocityVector has not been initialized")
        val dimension = endVelocityVector.size()
        var i = 0
        while (i < dimension) {
            val vector = this.provider as AnimationVector? ?: throw UninitializedPropertyAccessException("lateinit property endVelocityVector has not been initialized")
            val animation = (this.source as SpecList).get(i)
            vector.set(
                i,
                animation.endVelocity(
                    initialValue.get(i),
                    targetValue.get(i),
                    initialVelocity.get(i)
                )
            )
            i = i + 1
        }
        return this.provider as AnimationVector? ?: throw UninitializedPropertyAccessException("lateinit property endVelocityVector has not been initialized")
    }

    override fun drawBorder(canvas: Canvas, bounds: RectF) {
        // The shape must be a BorderSpec; it supplies the fill color, corner size and stroke
        // settings.
        val layoutParams = (this.source as BorderHolder).shape
        val borderSpec = layoutParams as BorderSpec
        val borderPaint = this.target as Paint
        borderPaint.setColor(layoutParams.resolveColor())
        val radius = borderSpec.itemSize
        canvas.drawRoundRect(bounds, radius.cornerRadius, radius.cornerRadius, borderPaint)
        val strokeColor = borderSpec.strokeColor
        // Stroke is drawn only when both its color and width are nonzero, reusing the stroke paint
        // in holder.
        if (strokeColor != 0 && borderSpec.strokeWidth != 0.0f) {
            val strokePaint = this.holder as Paint
            strokePaint.setColor(strokeColor)
            strokePaint.setStrokeWidth(borderSpec.strokeWidth)
            canvas.drawRoundRect(bounds, radius.cornerRadius, radius.cornerRadius, strokePaint)
        }
    }

    /**
     * Same caching pattern as hasNetworkStatePermission, but stored in target, so both results can
     * be cached on one instance.
     */
    fun hasWakeLockPermission(context: Context): Boolean {
        if (this.target == null) {
            this.target = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0
        }
        val target = this.target as Boolean
        if (target == false && Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Missing Permission: android.permission.WAKE_LOCK this should normally be included by the manifest merger, but may needed to be manually added to your manifest")
        }
        return target
    }

    override fun getProvider(type: Dependency): Provider {
        // Provider requests are gated by the set in target, separate from the sets used by the
        // other lookup methods.
        val allDependencies = this.target as Set<Dependency>
        if (!allDependencies.contains(type)) {
            throw NoWhenBranchException("Attempting to request an undeclared dependency Provider<$type>.")
        }
        return (this.provider as Container).getProvider(type)
    }

    /**
     * Delegates to the ValueField in target; no other slot is involved.
     */
    override fun setValueUpdater(callback: MultiStepLambda) {
        (this.target as ValueField).setValueUpdater(callback)
    }

    override fun getProviderFor(type: Class<Any>): Provider {
        // Converts the class to a Dependency and applies the same target-set gate.
        return getProvider(Dependency.of(type))
    }

    /**
     * A lazily created shared instance built with mode 0, so only provider holds an empty
     * ArrayDeque.
     */
    companion object {
        @JvmStatic
        var instance: ComponentHost? = null
            /**
             * The null check and the creation run under the getter's lock.
             */
            @Synchronized
            get() {
                if (field == null) {
                    // Assigns through the property, so the backing field is set before it is
                    // returned below.
                    instance = ComponentHost(0)
                }
                return field
            }
    }
}
