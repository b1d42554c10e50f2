/*
 * A sealed hierarchy of flow states: two data-less singletons and two abstract branches. Every
 * subclass of a branch exposes its flow arguments, so code can read them without knowing the exact
 * step.
 */
package payment.flow

/** Where the purchase flow stands: nothing started, idle, or a product or application purchase. */
internal sealed class WelritecState

internal object Initial : WelritecState()

internal object Idle : WelritecState()

/** A purchase of an application, at one of its steps. */
internal sealed class ApplicationState : WelritecState() {
    abstract val flowArgs: ApplicationFlowArgs
}

/** A purchase of an in-app product, at one of its steps. */
internal sealed class ItemQuantity : WelritecState() {
    abstract val flowArgs: ProductFlowArgs
}

/** What a purchase flow is started with. */
internal sealed class AppHelpers
