/*
 * Supplies nested-scroll and fling hooks that react only to vertical movement. Before the child
 * scrolls, a negative y delta from source 1 is handed to the converter, and the converter's result
 * goes back as the consumed y. After the child scrolls, leftover positive y is handled the same
 * way. Before a fling, the y velocity is passed to the callback, which may suspend. After a fling,
 * nothing is taken.
 */
package app.welritec.ui

import app.coroutine.state.DispatchAdapter
import app.support2.DbUtil
import app.support2.Offset
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import scroll.FlingBehavior
import unit.ScreenshotSerializer

class ScrollFlingAdapter(
    val converter: DispatchAdapter,
    val callback: StateBindingLambda,
    val enabled: Boolean
) : FlingBehavior {

    override fun preScroll(
        source: Int,
        available: Long
    ): Long {
        // Nothing is consumed when disabled, when the source does not match 1, or when the y delta
        // is zero or positive.
        if (!enabled || !DbUtil.matches(source, 1) || !(Offset.y(available) < 0f)) {
            return 0L // Ничего не съедаем.
        }
        return io.ktor.utils.io.v_2.a(0f, (converter.invoke(Offset.y(available)) as Number).toFloat())
    }

    override fun postScroll(source: Int, consumed: Long, available: Long): Long {
        // Mirror of preScroll: only positive leftover y from source 1 reaches the converter.
        if (!enabled || !DbUtil.matches(source, 1) || !(Offset.y(available) > 0f)) {
            return 0L
        }
        return io.ktor.utils.io.v_2.a(0f, (converter.invoke(Offset.y(available)) as Number).toFloat())
    }


    override suspend fun preFling(available: Long): ScreenshotSerializer {
        val velocity = ScreenshotSerializer.y(available)
        // The callback takes the continuation as its second argument.
        val consumed = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            callback.invoke(velocity, continuation)
        }
        // If the callback returns a value instead of suspending, that value is used at once.
        // Either way the result must be a Number, or the cast throws.
        return ScreenshotSerializer(androidx.appcompat.app.a_2.m(0f, (consumed as Number).toFloat()))
    }


    override suspend fun postFling(consumed: Long, available: Long): ScreenshotSerializer {
        // Leaves the remaining velocity unconsumed.
        return ScreenshotSerializer(0L)
    }
}
