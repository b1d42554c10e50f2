package app.navigation2

/** A navigation command a view model posts as a side effect; the screen's NavController carries it out. */
abstract class NavCommand
