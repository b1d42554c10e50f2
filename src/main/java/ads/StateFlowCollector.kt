/*
 * Hands scope to d1_2.d together with a variant-1 GestureCallback over the given state and
 * callback.
 */
package ads

import androidx.compose.runtime.MutableState
import y.d1_2

class StateFlowCollector(val state: MutableState<Any?>, val callback: (Any?) -> Any?) : suspend (x0.D_2) -> Unit {
   override suspend fun invoke(scope: x0.D_2) {
      d1_2.d(scope, GestureCallback(state, callback, 1))
   }
}
