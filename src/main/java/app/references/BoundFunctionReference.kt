/*
 * Wraps a bound method reference as a one-argument function that calls the named method on its
 * receiver by reflection.
 */
package app.references

import kotlin.jvm.internal.AdaptedFunctionReference

/** A method bound to its receiver, passed as a one-argument function: calling it calls the method [name] of [owner] on the receiver. */
class BoundFunctionReference(arity: Int, receiver: Any, owner: Class<*>, name: String, signature: String, flags: Int, kind: Int) :
    AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    /**
     * Looked up once, at construction: the first declared method with that name and one parameter.
     * If there is none, first throws NoSuchElementException.
     */
    private val method = owner.declaredMethods.first { it.name == name && it.parameterCount == 1 }

    override fun invoke(p1: Any?): Any? = method.invoke(receiver, p1)
}
