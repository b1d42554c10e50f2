// Library internals that the build tool merged into this file, out of the build (the real libraries serve
// them); the project's own part of it stands in BaseBinderProject.kt.
package app.core

import adapter.ConverterAdapter
import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.view.MenuItem
import androidx.appcompat.app.AppCompatDelegateImpl
import app.holder.TaggedHolder
import app.ui.MultiStepLambda
import app.ui.callbacks.DispatchFunction
import broadcast.ReceiverCallback
import cache.MenuItemCache
import imageloading.VariableResult
import divview.DivViewHost
import java.io.File
import kotlin.jvm.internal.Ref
import loader.Converter
import loader.ConverterFactory
import loader.ConverterRegistry
import menu.MenuItemKey
import observable.VariableObserver
import suspending.SuspendFunction
import values.VariableValuesFactory
import variables.VariableSourceFactory
import variables.VariableSubscription
import wrapper.MenuItemWrapper
abstract class BaseBinder : ConverterFactory {
    @JvmField
    var secondary: Any? = null
    @JvmField
    var primary: Any? = null

    constructor(primary: Any?, secondary: Any?) {
        this.primary = primary
        this.secondary = secondary
    }

    constructor(context: Context) {
        primary = context
    }

    constructor() {
        secondary = IntArray(2)
    }

    constructor(delegate: AppCompatDelegateImpl) {
        secondary = delegate
    }

    abstract suspend fun executeQuery(query: TaggedHolder): Any?
    abstract fun refresh()
    abstract fun getCount(): Int
    abstract fun getRange(index: Int): IntArray?
    abstract fun getPositions(index: Int): IntArray?
    abstract fun formatValue(value: Any?): String?
    abstract suspend fun loadSuspend(function: SuspendFunction): Any?
    abstract fun createIntentFilter(): IntentFilter

    fun observeVariable(
        divView: DivViewHost,
        variableName: String,
        observer: VariableObserver
    ): VariableResult? {
        val divData = divView.getDivData() ?: return VariableResult.NoData
        val ref1 = Ref.ObjectRef<Any?>()
        val dataTag = divView.getDataTag()
        val ref2 = Ref.ObjectRef<Any?>()
        val subject = (secondary as VariableSourceFactory).create(dataTag, divData).observable

        observer.addStep(MultiStepLambda(ref1, ref2, subject, variableName, this, 2))

        val values = (primary as VariableValuesFactory).create(dataTag, divData)
        val lambda = DispatchFunction(27, ref1, observer)
        subject.observe(variableName, values, true, lambda)

        return VariableSubscription(subject, variableName, lambda, 1)
    }

    fun registerBroadcast() {
        unregisterBroadcast()
        val filter = createIntentFilter()
        if (filter.countActions() == 0) return

        if (primary == null) {
            primary = ReceiverCallback(this, 1)
        }

        val receiver = primary as ReceiverCallback?
        (secondary as AppCompatDelegateImpl).mContext.registerReceiver(receiver, filter)
    }

    fun unregisterBroadcast() {
        val receiver = primary as ReceiverCallback?
        if (receiver != null) {
            try {
                (secondary as AppCompatDelegateImpl).mContext.unregisterReceiver(receiver)
            } catch (_: IllegalArgumentException) {
            }
            primary = null
        }
    }

    override fun createConverter(registry: ConverterRegistry): Converter {
        val dataClass = secondary as Class<*>?
        val fileConverter = registry.converterFor(File::class.java, dataClass)
        val uriConverter = registry.converterFor(Uri::class.java, dataClass)
        val actualContext = primary as Context?
        return ConverterAdapter(actualContext, fileConverter, uriConverter, dataClass)
    }
    fun getText(): String {
        val text = primary as String?
        if (text == null) {
            throw UninitializedPropertyAccessException("lateinit property text has not been initialized")
        }
        return text
    }

        executeQuery(TaggedHolder(sql))
    }

    fun wrapMenuItem(item: MenuItem): MenuItem? {
        if (item is MenuItemKey) {
            val key = item
            if (secondary == null) {
                secondary = MenuItemCache(0)
            }
            var menuItem = (secondary as MenuItemCache).get(key) as MenuItem?
            if (menuItem == null) {
                menuItem = MenuItemWrapper(primary as Context?, key)
                (secondary as MenuItemCache).put(key, menuItem)
            }
            return menuItem
        }
        return item
    }

    fun toRangePair(start: Int, end: Int): IntArray? {
        if (start < 0 || end < 0 || start == end) return null
        val pair = secondary as IntArray
        pair[0] = start
        pair[1] = end
        return pair
