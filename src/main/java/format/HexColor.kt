/*
 * Wraps an Int color. toString gives "#" plus its hex from Integer.toHexString, passed through
 * StringUtils.padStart(8, ...) and upper-cased in Locale.ROOT.
 */
package format

import java.util.Locale
import text.StringUtils

data class HexColor(val value: Int) {
    override fun toString(): String {
        return toHex(value)
    }

    companion object {
        @JvmStatic
        fun toHex(color: Int): String {
            return "#" + StringUtils.padStart(8, Integer.toHexString(color)).uppercase(Locale.ROOT)
        }
    }
}
