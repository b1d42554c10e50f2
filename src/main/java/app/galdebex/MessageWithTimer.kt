/*
 * ResendText variant holding one text; the initial screen state uses it empty.
 */
package app.galdebex

import app.galdebex.ResendText as b_2

internal data class MessageWithTimer(val text: String) : b_2()
