/*
 * Returns the result of ErrorMapper.create(true) on each call.
 */
package app.plugins.config

import mapping.ErrorMapper

object TrueValueProvider : () -> Any? {
    override fun invoke(): Any? = ErrorMapper.create(true)
}
