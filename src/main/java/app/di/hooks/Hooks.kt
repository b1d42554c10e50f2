/*
 * Declares two marker interfaces with no members; any behaviour comes from their implementer.
 */
package app.di.hooks

/** Entry points of the singleton component (AppComponent2 implements them; callers reach it through these types). */
interface Listener

interface Observer
