/*
 * Wraps a navigation command posted as a side effect; toString prints it as
 * Navigation(effect=...).
 */
package app.home.viewmodel

import app.navigation2.NavCommand

public data class NavigationEffect(
    val effect: NavCommand,
) {

    override fun toString(): String = "Navigation(effect=$effect)"
}
