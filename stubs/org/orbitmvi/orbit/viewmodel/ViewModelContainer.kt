// Stand-in for orbit-mvi (org.orbitmvi.orbit), which no registry serves: only the members this app calls.
package org.orbitmvi.orbit.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

/** A container whose intents live as long as the view model. */
fun <S : Any, SE : Any> ViewModel.container(
    initialState: S,
    onCreate: (suspend SimpleSyntax<S, SE>.() -> Unit)? = null,
): Container<S, SE> = Container(initialState, viewModelScope, onCreate)
