package app.navigation2

/** Back navigation: the screen pops its back stack. */
object BackCommand : NavCommand()
