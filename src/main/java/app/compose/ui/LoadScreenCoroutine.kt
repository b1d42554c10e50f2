/*
 * Shows the logout dialog by setting showLogoutDialog to true; every other state field is copied
 * unchanged.
 */
package app.compose.ui

import app.navigation2.PushCommand
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

suspend fun loadScreenCoroutine(input: SimpleSyntax<MoreScreenState, PushCommand>) {
  input.reduce { state.copy(showLogoutDialog = true) }
}
