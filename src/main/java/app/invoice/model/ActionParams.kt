/*
 * Holds an action's optional list of user choices and its status text, both nullable.
 */
package app.invoice.model

data class ActionParams(
    val userChoices: ArrayList<Any>?,
    val status: String?
)
