package app.lifecycle.local

import R.S0_2
import R.i0_2
import androidx.lifecycle.LifecycleOwner
import collections.c_2

object LifecycleOwnerLocalProvider {

    /**
     * Uses the LocalLifecycleOwner that compose-ui exposes, looked up by reflection.
     * When it can't be found, is annotated with [c_2] or is of another type, a static
     * local whose default value fails on read is used instead.
     */
    val localLifecycleOwner: i0_2<LifecycleOwner> =
        findLocalLifecycleOwner() ?: S0_2(LifecycleOwnerNotPresent)

    @Suppress("UNCHECKED_CAST")
    private fun findLocalLifecycleOwner(): i0_2<LifecycleOwner>? {
        return try {
            val composeCls =
                LifecycleOwner::class.java.classLoader!!.loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
            // A Kotlin top-level property is reached through its generated getter, called here as
            // a static method.
            val lifeCycleOwnerProperty = composeCls.getMethod("getLocalLifecycleOwner")
            val isComposeLifecycleProvider =
                lifeCycleOwnerProperty.annotations.any { it is c_2 }
            when (isComposeLifecycleProvider) {
                true -> null
                else -> lifeCycleOwnerProperty.invoke(null) as? i0_2<LifecycleOwner>
            }
        } catch (ex: Throwable) {
            // Any failure falls back too, including a missing class, a null class loader or a
            // failed invoke.
            null
        }
    }
}
