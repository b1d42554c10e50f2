/*
 * Holds a view, its binder and an integer mode together, all immutable.
 */
package app.div.binding

import ba.o_2
import ba.r_2

class DivViewBinderHolder(
    val divView: o_2,
    val divBinder: r_2,
    val mode: Int,
)
