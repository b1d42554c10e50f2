package app.di.entry

/** Entry point through which view models reach the singleton component. */
interface ViewModelEntryPoint
