/*
 * Runs one suspendable step: it takes the receiver passed to invoke, reads its b field, and hands
 * that to the content's writeTo, with itself as the continuation. invoke makes a fresh copy
 * through create, so each call has its own label and scope. invokeSuspend moves from label 0 to 1
 * and ends with Unit once resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.stream

import io.ktor.utils.io.E_2
import io.ktor.utils.io.o_2
import io.ktor.utils.io.z_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class ContentWriter(@JvmField val content: io.ktor.http.content.c_2, completion: Continuation<Any?>?) :
    SuspendLambda(2, completion), Function2<E_2, Continuation<Unit>, Any?> {
    @JvmField
    var label = 0

    @JvmField
    var scope: Any? = null

    /**
     * Each copy keeps the same content and stores value as the receiver that invokeSuspend later
     * casts to E_2.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val i = ContentWriter(content, completion as Continuation<Any?>)
        i.scope = value
        return i
    }

    override fun invoke(p1: E_2, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as ContentWriter).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val p = scope as E_2
            val q = content as io.ktor.http.content.c_2.e_2
            val b: o_2 = (p as z_2).b
            // label is set before the call, so a later resume takes the first branch, which only
            // rethrows a failed result and then returns Unit.
            label = 1
            // writeTo suspends; this lambda is passed as its continuation
            val writeTo = q::writeTo as Function2<o_2, Continuation<Any?>, Any?>
            if (writeTo(b, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }
}
