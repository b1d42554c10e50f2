package app.galdebex

import android.support.v4.media.session.b_2

/**
 * Resend text shown with the countdown timer.
 */
internal data class MessageWithTimer(val text: String) : b_2()
