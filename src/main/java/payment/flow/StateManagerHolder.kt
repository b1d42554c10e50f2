package payment.flow

/**
 * Wraps one WelritecStateManager instance so it can be passed around.
 */
internal class StateManagerHolder(
    val welritecStateManager: WelritecStateManager
)
