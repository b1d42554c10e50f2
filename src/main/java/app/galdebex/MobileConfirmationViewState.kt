/*
 * Screen state for code confirmation: loading flag, maximum code length, header text, resend text
 * and button state.
 */
package app.galdebex

import app.galdebex.ResendText as b_2

import app.galdebex.Description as HeaderBuilder

internal data class MobileConfirmationViewState(
    val isLoading: Boolean,
    val maxSmsLength: Int,
    val description: HeaderBuilder,
    val resendText: b_2,
    val buttonState: ButtonState,
)
