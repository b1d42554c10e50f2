/*
 * Description variant holding one text; the view model starts with it empty.
 */
package app.galdebex

import app.galdebex.Description as HeaderBuilder

internal data class PhoneDescription(val text: String) :
    HeaderBuilder()
