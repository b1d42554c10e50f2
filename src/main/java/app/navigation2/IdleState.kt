package app.navigation2

/** No navigation: the idle state a screen's navigation returns to (the navigator does nothing with it). */
object IdleState : NavCommand()
