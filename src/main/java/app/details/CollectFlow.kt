/*
 * Posts EmptyEffect through DateParser on the intent syntax it is given.
 */
package app.details

import app.mvi.IntentSyntax
import app.ui.adapters.DateParser

class CollectFlow : suspend (IntentSyntax) -> Unit {
    override suspend fun invoke(syntax: IntentSyntax) {
        DateParser.postSideEffect(syntax, EmptyEffect)
    }
}
