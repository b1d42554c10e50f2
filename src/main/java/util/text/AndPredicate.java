/*
 * Combines a list of predicates into one that holds only when every component holds, checking them
 * in list order and stopping at the first false.
 */
package util.text;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public final class AndPredicate implements Predicate, Serializable {

  /**
   * Stores the list as given, so later changes to that list change this predicate.
   */
  public AndPredicate(List components) {
    this.components = components;
  }

  @Override
  public final boolean apply(Object t) {
    int i = 0;
    while (true) {
      List list = components;
      // An empty list passes any input, since the loop ends before any component is called.
      if (i >= list.size()) {
        return true;
      }
      // Each element is cast to Predicate when reached; a non-Predicate element throws
      // ClassCastException.
      if (!((Predicate) list.get(i)).apply(t)) {
        return false;
      }
      i++;
    }
  }

  @Override
  public final boolean equals(Object other) {
    if (other instanceof AndPredicate) {
      AndPredicate that = (AndPredicate) other;
      return components.equals(that.components);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return components.hashCode() + 306654252;
  }

  @Override
  public final String toString() {
    // Formats as Predicates.and(p1,p2) from each component's toString.
    StringBuilder string = new StringBuilder("Predicates.and(");
    Iterator iterator = components.iterator();
    boolean first = true;
    while (iterator.hasNext()) {
      Object value = iterator.next();
      if (!first) {
        string.append(',');
      }
      string.append(value);
      first = false;
    }
    string.append(')');
    return string.toString();
  }

  public final List components;
}
