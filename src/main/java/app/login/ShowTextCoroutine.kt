package app.login

import app.actions.ActionMapper
import dsl.dispatch
import syntax.FlowCollector

suspend fun showTextCoroutine(flowCollector: FlowCollector, s: String) {
    // Wraps the text with mode 2; the error variant uses 3.
    flowCollector.dispatch(ActionMapper(s, 2))
}
