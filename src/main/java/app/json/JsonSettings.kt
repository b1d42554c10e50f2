/*
 * Sets flag c to true and flag b to false on the given settings object.
 */
package app.json

import Tc.i_2

class JsonSettings : ((i_2) -> Unit) {

    override fun invoke(settings: i_2) {
        settings.c = true
        settings.b = false
    }

    companion object {
        @JvmField
        val SETTINGS = JsonSettings()
    }
}
