package app.login

import app.actions.ActionMapper
import dsl.dispatch
import syntax.FlowCollector

suspend fun showErrorCoroutine(flowCollector: FlowCollector, s: String) {
    // Same as the text variant but with mode 3.
    flowCollector.dispatch(ActionMapper(s, 3))
}
