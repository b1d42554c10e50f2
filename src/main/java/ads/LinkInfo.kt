/*
 * Holds a url string with start and end integer positions.
 */
package ads

data class LinkInfo(val url: String, val start: Int, val end: Int)
