/*
 * An abstract layer over CharSource that adds no members.
 */
package text;

public abstract class BaseCharSource extends CharSource {
}
