package app.search

import app.navigation2.NavCommand

/**
 * Wraps a navigation command as a CancelHandler effect.
 */
data class Navigation(val navigation: NavCommand) : CancelHandler()
