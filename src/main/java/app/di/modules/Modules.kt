/*
 * Declares two empty classes whose instances carry no state or methods.
 */
package app.di.modules

/** Module instances the singleton component is built with (its providers hold no state of their own). */
class ScopeModule

class ComponentModule
