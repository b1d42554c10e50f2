package app.galdebex

import app.common.HeaderBuilder

/**
 * Header text that describes the phone number.
 */
internal data class PhoneDescription(val text: String) :
    HeaderBuilder()
