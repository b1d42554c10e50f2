/*
 * Adapts Predicate to chars: apply unboxes a Character and calls matches.
 */
package util.text;

public abstract class CharMatcher implements Predicate {
  @Override
  public final boolean apply(Object object) {
    return matches((Character) object);
  }

  public abstract boolean matches(char c);
}
