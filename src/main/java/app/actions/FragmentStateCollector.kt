/*
 * Collects a flow into a fragment. Kinds other than 1 ignore every value, and a value of the wrong
 * type throws ClassCastException.
 */
package app.actions

import app.openbank.AppsState
import app.openbank.BanksFragment
import kotlinx.coroutines.flow.FlowCollector

/** Renders a payment screen's collected state into its fragment; [kind] 1 is the SBP bank list. */
class FragmentStateCollector(private val fragment: Any, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind == 1) (fragment as BanksFragment).render(value as AppsState)
    }
}
