/*
 * Wraps a list of apps whose element type is left open by star projection.
 */
package app.models

data class Index(val apps: List<*>)
