/*
 * Walks a string's chars in order, one per call. For "ab" it yields 'a', then 'b', and then
 * hasNext turns false.
 */
package text;

import iterators.CharIterator;

public final class StringCharIterator extends CharIterator {
    public final String string;
    public int index = 0;

    public StringCharIterator(String str) {
        this.string = str;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.string.length();
    }

    @Override
    public final char nextChar() {
        int i = this.index;
        this.index = i + 1;
        // There is no end check, so a call past the end throws from charAt.
        return this.string.charAt(i);
    }
}
