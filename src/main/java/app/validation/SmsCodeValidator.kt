/*
 * One or more ASCII digits; matched against a whole string, an empty code fails.
 */
package app.validation

/** The form of an SMS confirmation code: digits only (its length comes with the code's parameters). */
class SmsCodeValidator {
    val regex = Regex("[0-9]+")
}
