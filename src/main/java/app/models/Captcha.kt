/*
 * Pairs a captcha id with its image data held as a string.
 */
package app.models

data class Captcha(val id: String, val imageData: String)
