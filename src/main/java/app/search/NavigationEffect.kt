package app.search

import app.navigation2.NavCommand

/**
 * Wraps a navigation command as a search screen effect.
 */
data class Navigation(val navigation: NavCommand) : SearchAppsSideEffect()
