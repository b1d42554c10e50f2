package di

/** The entry point the startup initializers look up on the application (the singleton component). */
interface AppEntryPoint
