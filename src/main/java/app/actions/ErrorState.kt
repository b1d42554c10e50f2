/*
 * Load state for a failed image load, holding an optional painter and the error result.
 */
package app.actions

import app.imageload.ErrorResult
import app.painter.Selection

internal data class ErrorState(
    override val painter: Selection?,
    val result: ErrorResult,
) : LoadState() {
    override fun toString(): String = "Error(painter=$painter, result=$result)"
}
