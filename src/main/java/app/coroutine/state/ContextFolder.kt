/*
 * Implements one two-argument function whose behaviour is chosen by an integer kind, so a single
 * class serves as several fold operators and helpers. These cover coroutine contexts, thread-state
 * elements and serializer lookups. Each call casts its arguments to the types its branch expects,
 * so passing data meant for another kind throws ClassCastException. Kinds that fold a
 * CoroutineContext take the accumulator on the left and one Element on the right, matching the
 * shape CoroutineContext.fold expects.
 */
package app.coroutine.state

import app.coroutine.context.LinkedContext
import app.coroutine.threads.ThreadState
import app.coroutine.values.ValuePair
import app.serialization.DefaultModule
import app.serialization.SerializerLookup
import app.serialization.TypeArgumentLookup
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * Two-argument fold, merge and lookup steps, selected by [kind].
 */
class ContextFolder(@JvmField val kind: Int) : (Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(left: Any?, right: Any?): Any? {
        return when (kind) {
            0 -> left as Boolean
            // Kinds 1 and 2 both add the element with plus, which replaces any existing element
            // under the same key.
            1 -> (left as CoroutineContext).plus(right as CoroutineContext.Element)
            2 -> (left as CoroutineContext).plus(right as CoroutineContext.Element)
            3 -> left
            4 -> ValuePair(0, left, right)
            5 -> left == right
            6 -> (left as Int) + 1
            7 -> {
                val element = right as CoroutineContext.Element
                if (element is ThreadStateElement) {
                    // If the accumulator is not an Int, for example an element stored by an
                    // earlier step, it counts as one. So left = element gives 2, and left = 2
                    // gives 3.
                    val count = (left as? Int) ?: 1
                    // A zero count is replaced by the element itself
                    if (count == 0) element else count + 1
                } else {
                    left
                }
            }

            8 -> {
                var found = left as ThreadStateElement?
                val element = right as CoroutineContext.Element
                // Keeps the first ThreadStateElement met during the fold; later ones are ignored
                // once found is set.
                if (found == null) {
                    found = element as? ThreadStateElement
                }
                found
            }

            9 -> {
                val state = left as ThreadState
                val element = right as CoroutineContext.Element
                if (element is ThreadStateElement) {
                    // updateState receives the shared context, and its return value is stored at
                    // the same index as its element, so values[i] pairs with elements[i]. Both
                    // arrays must have room for every ThreadStateElement in the context, or the
                    // writes throw ArrayIndexOutOfBoundsException.
                    val oldState = element.updateState(state.context)
                    val index = state.index
                    state.values[index] = oldState
                    state.index = index + 1
                    state.elements[index] = element
                }
                state
            }

            10 -> {
                val clazz = left as KClass<*>
                val types = right as List<KType>
                // The !! throws NullPointerException whenever forParameters returns null. Kind 11
                // differs from kind 10 only by passing 1 instead of 0 to TypeArgumentLookup and by
                // wrapping a non-null result with nullable.
                val serializers = SerializerLookup.forParameters(DefaultModule.instance, types, true)!!
                SerializerLookup.parametrized(clazz, serializers, TypeArgumentLookup(types, 0))
            }

            11 -> {
                val clazz = left as KClass<*>
                val types = right as List<KType>
                val serializers = SerializerLookup.forParameters(DefaultModule.instance, types, true)!!
                SerializerLookup.parametrized(clazz, serializers, TypeArgumentLookup(types, 1))
                    ?.let { SerializerLookup.nullable(it) }
            }

            12 -> {
                val acc = left as String
                val element = right as CoroutineContext.Element
                // Builds a comma-separated list: folding elements A then B from an empty string
                // gives "A" and then "A, B".
                if (acc.isEmpty()) element.toString() else "$acc, $element"
            }

            else -> {
                // Merges one element into the accumulator, dropping any entry with the same key
                // first. For example, acc = [Job, Interceptor] plus element Name gives
                // LinkedContext(Interceptor, LinkedContext(Name, Job)).
                val acc = left as CoroutineContext
                val element = right as CoroutineContext.Element
                val removed = acc.minusKey(element.key)
                // If the element's key was the only entry, the element alone replaces the whole
                // accumulator.
                if (removed === EmptyCoroutineContext) {
                    element
                } else {
                    // Keeps the interceptor as the outermost element of the merged context
                    val interceptor = removed[ContinuationInterceptor]
                    if (interceptor == null) {
                        LinkedContext(element, removed)
                    } else {
                        val rest = removed.minusKey(ContinuationInterceptor)
                        // When the interceptor was the only other entry, the result is just the
                        // interceptor linked to the element.
                        if (rest === EmptyCoroutineContext) {
                            LinkedContext(interceptor, element)
                        } else {
                            LinkedContext(interceptor, LinkedContext(element, rest))
                        }
                    }
                }
            }
        }
    }
}
