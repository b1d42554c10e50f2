package login.navigation

import androidx.navigation.NavController
import app.navigation.NavigationSideEffect
import app.result.ResultSideEffect

/**
 * Hands the result over to the previous screen and then goes back.
 */
fun resultSideEffectHandler(
	navController: NavController,
	onNavigationSideEffect: (NavigationSideEffect) -> Unit,
): (ResultSideEffect) -> Unit = { sideEffect ->
	navController.previousBackStackEntry?.savedStateHandle?.set("result", sideEffect.result)
	onNavigationSideEffect(NavigationSideEffect.Back)
}
