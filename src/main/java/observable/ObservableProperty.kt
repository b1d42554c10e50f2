/*
 * Base property delegate that keeps one value. setValue asks beforeChange first, and only on true
 * stores the new value and then calls afterChange with the old and new values.
 */
package observable

import kotlin.reflect.KProperty

abstract class ObservableProperty<T>(initialValue: T) {
    private var value = initialValue

    /**
     * Returning false leaves the value unchanged and skips afterChange.
     */
    open fun beforeChange(property: KProperty<*>, oldValue: T, newValue: T): Boolean = true

    abstract fun afterChange(property: KProperty<*>, oldValue: T, newValue: T)

    open operator fun getValue(thisRef: Any?, property: KProperty<*>): T = value

    open operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val oldValue = this.value
        if (!beforeChange(property, oldValue, value)) return
        this.value = value
        afterChange(property, oldValue, value)
    }

    override fun toString(): String = "ObservableProperty(value=$value)"
}
