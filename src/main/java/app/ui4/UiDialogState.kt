package app.ui4

/** A dialog a screen state asks to show; null in the state shows none. */
abstract class UiDialogState
