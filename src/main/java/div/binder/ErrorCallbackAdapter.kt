/*
 * Forwards an exception to a two-argument callback, together with one of three shared NoOpCallback
 * instances picked by kind.
 */
package div.binder

import app.ui.callbacks.ContinuationLambda
import kotlin.jvm.internal.Lambda

/**
 * 错误回调适配器：将异常连同按kind选择的NoOpCallback实例一起转交给回调
 */
class ErrorCallbackAdapter(
    @JvmField val callback: ContinuationLambda,
    @JvmField val kind: Int
) : Lambda<Unit>(1), (Exception) -> Unit {
    override fun invoke(it: Exception) {
        // Kind 0 passes DEFAULT, 1 passes SECOND, and every other value passes THIRD.
        when (this.kind) {
            0 -> this.callback.invoke(it, NoOpCallback.DEFAULT)
            1 -> this.callback.invoke(it, NoOpCallback.SECOND)
            else -> this.callback.invoke(it, NoOpCallback.THIRD)
        }
    }
}
