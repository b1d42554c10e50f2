/*
 * A CrashData subtype that carries a single navigation command.
 */
package app.details

import app.navigation2.NavCommand

data class Navigation(
    val navigation: NavCommand,
) : CrashData()
