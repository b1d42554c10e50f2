/*
 * A property reference whose get reads hostLayoutDirection from its receiver, which must be a
 * HostView.
 */
package app.core

import kotlin.jvm.internal.PropertyReference0Impl

class LayoutDirectionReference(receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference0Impl(receiver, owner, name, signature, flags) {
    override fun get(): Any? = (receiver as HostView).hostLayoutDirection
}
