// Stand-in for the payments SDK's user-action entities (com.sdkit.welritec, not served): only the members the
// store's SMS code screen reads (app/galdebex), written from its callers: e = the code's length, f = how many
// seconds a sent code holds, g = when it was sent (epoch seconds), b = how many codes may be sent, i = how many
// were, d = the seconds before another may be asked, h - c = the seconds shown on the resend timer.
package com.sdkit.welritec.paylibpayment.api.network.entity.invoice

data class ExtraParams(val b: Int, val c: Int, val d: Int, val e: Int, val f: Long, val g: Int, val h: Int, val i: Int) : java.io.Serializable

/** What the user must do to go on with a payment: enter the code sent under [updateKey]. */
data class UserAction(val updateKey: String?, val extraParams: ExtraParams)
