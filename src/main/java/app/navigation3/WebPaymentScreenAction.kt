/*
 * Builds the log text for opening the web payment screen. For true and false it yields
 * "pushWebPaymentScreen isCardShouldBeSaved(true) isBackEnabled(false)".
 */
package app.navigation3

internal class WebPaymentScreenAction(
    private val isCardShouldBeSaved: Boolean,
    private val isBackEnabled: Boolean
) : () -> String {
    override fun invoke(): String =
        StringBuilder()
            .append("pushWebPaymentScreen ")
            .append("isCardShouldBeSaved(")
            .append(isCardShouldBeSaved)
            .append(") ")
            .append("isBackEnabled(")
            .append(isBackEnabled)
            .append(')')
            .toString()
}
