/*
 * Description variant that carries one text value, compared by that text.
 */
package app.galdebex

import app.galdebex.Description as HeaderBuilder

internal data class ErrorText(val text: String) : HeaderBuilder()
