/*
 * Types for opening a bank app: a base state class, the three outcomes of that attempt, and
 * single-method providers for the return deeplink and for the payment's status flow.
 */
package app.coroutine.state2

/** The state of opening a bank app: idle, ready, done or failed (ErrorState). */
abstract class State

/** What opening the chosen bank's app gave: still waiting for the payment link, the app opened, or an error. */
sealed class GetBankResult {
    object Loading : GetBankResult()
    object Opened : GetBankResult()
    class Error(val error: Throwable) : GetBankResult()
}

/** The deeplink the bank app returns to. */
fun interface DeeplinkProvider { fun deeplink(): String }

/** The payment's progress once its way is picked. */
fun interface StatusProvider { fun statusFlow(): kotlinx.coroutines.flow.Flow<*> }
