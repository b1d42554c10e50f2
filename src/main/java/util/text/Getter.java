/*
 * Supplies an object on demand through a single no-argument get method.
 */
package util.text;

public interface Getter {
  Object get();

}
