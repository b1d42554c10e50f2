package app.compose.ui

import app.navigation2.PushCommand
import store.reduceState
import syntax.IntentScope

suspend fun loadScreenCoroutine(input: IntentScope<MoreScreenState, PushCommand>) {
  // Only sets showLogoutDialog; every other state field is left unchanged.
  reduceState(input) { it.copy(showLogoutDialog = true) }
}
