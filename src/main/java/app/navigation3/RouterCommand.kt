/*
 * Lists the router's navigation commands for logging. Invoking a constant returns its name string,
 * so each one can be passed wherever a () -> String message supplier is expected, as
 * WelritecRouter does with logger.forwardInfo.
 */
package app.navigation3

internal enum class RouterCommand(private val commandName: String) : () -> String {
    navigateBack("navigateBack"),

    closeWelritec("closeWelritec"),

    pushManualUpdateScreen("pushManualUpdateScreen"),
    pushPaymentScreen("pushPaymentScreen"),
    pushFirstScreen("pushFirstScreen"),
    pushBanksScreen("pushBanksScreen"),
    pushCardsScreen("pushCardsScreen"),
    pushCardSavingScreen("pushCardSavingScreen"),
    pushDeeplinkResultScreen("pushDeeplinkResultScreen"),
    pushMobileInputScreen("pushMobileInputScreen"),
    pushMobileConfirmationScreen("pushMobileConfirmationScreen"),
    ;

    override fun invoke(): String = commandName
}
