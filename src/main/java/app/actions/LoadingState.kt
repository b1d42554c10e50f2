/*
 * Load state for an image still loading, with an optional painter.
 */
package app.actions

import app.painter.Selection

internal data class LoadingState(override val painter: Selection?) : LoadState() {
    override fun toString(): String = "Loading(painter=$painter)"
}
