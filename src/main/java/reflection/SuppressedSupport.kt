/*
 * Looks up Throwable's public addSuppressed(Throwable) method reflectively once, in the
 * companion's static initializer, and exposes it as a static field that is null when absent.
 */
package reflection

import java.lang.reflect.Method

internal abstract class SuppressedSupport {
    companion object {

        @JvmField
        val addSuppressedMethod: Method?

        init {
            val throwableMethods = Throwable::class.java.methods
            addSuppressedMethod = throwableMethods
                .find { it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java }
            // the result of this lookup is not kept
            throwableMethods.find { it.name == "getSuppressed" }
        }
    }
}
