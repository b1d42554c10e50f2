/*
 * Orbit intent body that moves to Dispatchers.IO and runs ResetPasswordCollector there, suspending
 * until validation and any navigation side effect finish.
 */
package resetpassword

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class ResetPasswordLauncher(
    private val resetPasswordViewModel: ResetPasswordViewModel,
) : suspend (SimpleSyntax<ResetPasswordState, Any>) -> Unit {
    override suspend operator fun invoke(e: SimpleSyntax<ResetPasswordState, Any>) {
        withContext(Dispatchers.IO) {
            val vm = resetPasswordViewModel
            ResetPasswordCollector(e, vm).collect()
        }
    }
}
