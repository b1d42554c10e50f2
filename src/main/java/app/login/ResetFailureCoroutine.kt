package app.login

import app.navigation2.PushCommand
import dsl.send
import login.navigation.LoginRoute
import syntax.FlowCollector

suspend fun resetFailureCoroutine(flowCollector: FlowCollector) {
    // Navigates to the login route by pushing a command; state is not dispatched here.
    flowCollector.send(PushCommand(6, LoginRoute.route, null, null))
}
