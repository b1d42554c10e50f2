/*
 * Tests one object and returns true or false from apply.
 */
package util.text;

public interface Predicate {
  boolean apply(Object object);
}
