/*
 * Lazily splits a character sequence at a single separator character, one piece per hasNext and
 * next pair. hasNext computes the next piece into next, guarded by the state field, and next hands
 * it out and resets state. offset marks where the following search starts, and limit caps how many
 * pieces are cut before the remainder is returned whole.
 */
package util.text;

import util.split.SplitterConfig;

import ads.parse.MultiHolder;

import java.util.Iterator;
import java.util.NoSuchElementException;

import util.ArrayUtils;

public final class SplitterIterator implements Iterator {
  /**
   * Values used: 1 piece ready, 2 at construction and after next(), 3 finished, 4 while a piece is
   * being computed.
   */
  public int state;
  public String next;
  public int offset;
  public final MultiHolder holder;
  public final NoneMatcher trimmer;
  public int limit;
  public final CharSequence toSplit;

  public SplitterIterator(MultiHolder holder, SplitterConfig config, CharSequence toSplit) {
    this.holder = holder;
    this.state = 2;
    this.offset = 0;
    this.trimmer = (NoneMatcher) config.trimmer;
    this.limit = config.limit;
    this.toSplit = toSplit;
  }

  @Override
  public final boolean hasNext() {
    int tmp;
    int i = this.state;

    // State 4 is set only during the computation below, so meeting it here means that computation
    // was entered again or did not finish.
    if (i == 4) {
      throw new IllegalStateException();
    }
    switch (ArrayUtils.toKind(i)) {
      case 0:
        return true;
      case 2:
        return false;
      default:
        this.state = 4;
        int start = this.offset;
        while (true) {
          int end = this.offset;

          // offset is -1 once the final piece has been cut, so the iterator finishes here.
          if (end == -1) {
            this.state = 3;
            this.next = null;
            break;
          }
          SingleCharMatcher separator = (SingleCharMatcher) holder.delegate;
          CharSequence charSequence = toSplit;
          int length2 = charSequence.length();
          androidx.appcompat.app.a_2.v(end, length2);
          tmp = end;
          while (true) {
            if (tmp >= length2) {
              tmp = -1;
              break;
            }

            if (separator.matches(charSequence.charAt(tmp))) {
              break;
            }
            tmp++;
          }
          int i2 = tmp;
          // No separator left, so the piece runs to the end and offset -1 ends iteration. Example:
          // "a,,b" gives "a", "" and "b"; "a," gives "a" then ""; an empty input gives one "".
          if (tmp == -1) {
            tmp = charSequence.length();
            this.offset = -1;
            i2 = tmp;
          } else {
            this.offset = tmp + 1;
          }
                  int tmp3 = this.offset;
                  if (tmp3 == start) {
                      this.offset = tmp3 + 1;
                      if (this.offset > charSequence.length()) {
                          this.offset = -1;
                      }
                  } else {

                  // trimmer is a NoneMatcher, which matches no character, so these loops leave
                  // start and i2 unchanged.
                  while (start < i2 && trimmer.matches(charSequence.charAt(start))) {
                      start++;
                  }
                  while (i2 > start && trimmer.matches(charSequence.charAt(i2 - 1))) {
                      i2--;
                  }
                  // Example with limit 2 on "a,b,c": the first piece is "a" and limit drops to 1;
                  // the second piece takes the rest, "b,c".
                  if (this.limit == 1) {
                      i2 = charSequence.length();
                      this.offset = -1;

                      while (i2 > start && trimmer.matches(charSequence.charAt(i2 - 1))) {
                          i2--;
                      }
                  } else {
                      this.limit--;
                  }
                  this.next = charSequence.subSequence(start, i2).toString();
                  break;
              }
          }

        break;
    }
    if (this.state != 3) {
      this.state = 1;
      return true;
    }
     return false;
  }

  @Override
  public final Object next() {
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
    // Restores the constructor's state value so the following hasNext behaves as it did before the
    // first piece; next is cleared so the iterator drops its reference to the returned string.
    this.state = 2;
    Object obj = this.next;
    this.next = null;
    return obj;
  }

  @Override
  public final void remove() {
    throw new UnsupportedOperationException();
  }
}
