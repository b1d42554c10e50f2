/*
 * A suspending CoroutineScope extension that passes state on to C_2.f.
 */
package app.feed

import C.C_2
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.suspendCallAction(state: C_2) {
    C_2.f(state)
}
