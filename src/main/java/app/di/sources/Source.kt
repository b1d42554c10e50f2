package app.di.sources

/** Entry point of the singleton component: callers holding a Source cast it to AppComponent2. */
interface Source
