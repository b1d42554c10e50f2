/*
 * Keeps a view alongside a mutable item list and a dirty flag.
 */
package app.div.binding

import ba.o_2

class DivViewState(
    val div2View: o_2
) {
    val items = ArrayList<Any>()
    var dirty: Boolean = false
}
