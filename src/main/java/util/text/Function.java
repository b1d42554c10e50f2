/*
 * Maps one object to another through a single apply method.
 */
package util.text;

public interface Function {

  Object apply(Object obj);
}
