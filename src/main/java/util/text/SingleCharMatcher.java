package util.text;

public final class SingleCharMatcher extends CharMatcher {
  public final char character;

  public SingleCharMatcher(char character) {
    this.character = character;
  }

  @Override
  public final boolean matches(char c) {
    return c == character;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder("CharMatcher.is('");
    char ch = character;
    char[] cArr = new char[6];
    cArr[0] = '\\';
    cArr[1] = 'u';
    cArr[2] = '\u0000';
    cArr[3] = '\u0000';
    cArr[4] = '\u0000';
    cArr[5] = '\u0000';
    char wart = ch;
    for (int i = 0; i < 4; i++) {
      cArr[5 - i] =
              "0123456789ABCDEF".charAt(wart & 15);
      wart = (char) (wart >> 4);
    }
    builder.append(String.copyValueOf(cArr));
    builder.append("')");
    return builder.toString();
  }

}
