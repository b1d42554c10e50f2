package app.callbacks

/** Entry point of the singleton component for the application's own injection. */
interface Callback
