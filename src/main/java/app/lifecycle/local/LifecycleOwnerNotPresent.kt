/*
 * A supplier whose every call throws IllegalStateException because no LifecycleOwner is present.
 */
package app.lifecycle.local

import androidx.lifecycle.LifecycleOwner

object LifecycleOwnerNotPresent : () -> LifecycleOwner {

    override fun invoke(): LifecycleOwner {
        error("CompositionLocal LocalLifecycleOwner not present")
    }
}
