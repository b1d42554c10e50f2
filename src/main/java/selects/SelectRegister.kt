/*
 * Registers a timeout clause on a select: a deadline of zero or less completes the select at once
 * with Unit, otherwise a timer from the context's delay later tries to select the clause.
 */
package selects

import kotlinx.coroutines.delay

@Suppress("UNCHECKED_CAST")
@JvmField
internal val SelectRegister: (TimeoutClause, SelectInstance<*>, Any?) -> Unit = { timeoutClause: TimeoutClause, selectImpl: SelectInstance<*>, clauseData: Any? ->
    val deadline = timeoutClause.timeMillis
    if (deadline <= 0) {
        (selectImpl as SelectImplementation<*>).result = Unit // timeout already elapsed: complete the select at once
    } else {
        val action = Runnable {
            selectImpl.trySelect(timeoutClause, Unit)
        }
        selectImpl as SelectImplementation<*>
        val context = selectImpl.context
        // Keeping the handle on the select lets the pending timer be disposed later.
        selectImpl.disposableHandle = context.delay.invokeOnTimeout(deadline, action, context)
    }
}
