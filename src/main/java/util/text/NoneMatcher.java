/*
 * Character matcher that rejects every character, shared through the single INSTANCE constant.
 */
package util.text;

public final class NoneMatcher extends CharMatcher {
  public static final NoneMatcher INSTANCE = new NoneMatcher();

  @Override
  public final boolean matches(char c) {
    return false;
  }

  @Override
  public final String toString() {
    return "CharMatcher.none()";
  }

}
