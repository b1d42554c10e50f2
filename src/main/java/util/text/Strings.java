/*
 * Holds a zero int constant and a logger named after this class.
 */
package util.text;

import java.util.logging.Logger;

public abstract class Strings {

  public static final int ZERO = 0;

  private static final Logger logger =
          Logger.getLogger(Strings.class.getName());

}
