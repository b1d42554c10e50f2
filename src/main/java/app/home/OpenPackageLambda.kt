/*
 * Opens the app page for one package by posting its route as a PushCommand, leaving state
 * unchanged; HomeEventHandler codes 0 and 5 and openAppPage use it.
 */
package app.home

import app.navigation4.AppDestination
import app.navigation2.PushCommand
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

class OpenPackageLambda(private val packageName: String) :
    suspend (SimpleSyntax<CompilationDetailsState, PushCommand>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<CompilationDetailsState, PushCommand>) {
        val route = AppDestination.appRoute(packageName)
        syntax.postSideEffect(PushCommand(route))
    }
}
