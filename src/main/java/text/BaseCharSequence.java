/*
 * An abstract layer over BaseCharSource that adds no members.
 */
package text;

public abstract class BaseCharSequence extends BaseCharSource {
}
