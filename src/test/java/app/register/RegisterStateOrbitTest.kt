package app.register

import androidx.lifecycle.ViewModel
import app.models.TaskState
import app.navigation2.FieldResult
import app.navigation2.PushCommand
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import org.robolectric.RobolectricTestRunner

/**
 * No view model of the tree that uses orbit compiles yet (each misses other project classes), so the
 * orbit stand-in is driven here through the register form's own state and its failure rule.
 */
@RunWith(RobolectricTestRunner::class)
class RegisterStateOrbitTest {
    private class Form : ViewModel(), ContainerHost<RegisterState, PushCommand> {
        override val container = container<RegisterState, PushCommand>(
            RegisterState(FieldResult.EMPTY, FieldResult.EMPTY, FieldResult.EMPTY, FieldResult.EMPTY, false, false, null),
            onCreate = { reduce { state.copy(isRegistering = true) } },
        )
    }

    @Test
    fun anIntentReducesTheStateAndPostsItsSideEffect() {
        val form = Form()
        val failure = object : TaskState() {}
        form.intent {
            reduce { state.onTask(failure) }
            postSideEffect(PushCommand("verifyEmail"))
        }
        val state = form.container.stateFlow.value
        assertTrue(state.isRegistering)
        assertEquals(failure, state.failure)
        assertEquals(PushCommand("verifyEmail"), runBlocking { form.container.sideEffectFlow.first() })
    }
}
