/*
 * Steps char codes from first by step until the code equal to last is returned; 'a','e',2 yields
 * a, c, e, and a range empty for step's direction throws on nextChar.
 */
package util.chars

class CharProgressionIterator(first: Char, last: Char, val step: Int) : CharIterator() {
    val last = last.code
    var hasMore = if (step > 0) first <= last else first >= last
    var next = if (hasMore) first.code else last.code

    override fun hasNext(): Boolean = hasMore

    override fun nextChar(): Char {
        val value = next
        if (value == last) {
            if (!hasMore) throw kotlin.NoSuchElementException()
            hasMore = false
        } else {
            next += step
        }
        return value.toChar()
    }
}
