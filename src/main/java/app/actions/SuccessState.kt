/*
 * Load state for a finished image load, with a required painter and its source result.
 */
package app.actions

import app.imageload.SourceInfo
import app.painter.Selection

internal data class SuccessState(
    override val painter: Selection,
    val result: SourceInfo,
) : LoadState() {
    override fun toString(): String = "Success(painter=$painter, result=$result)"
}
