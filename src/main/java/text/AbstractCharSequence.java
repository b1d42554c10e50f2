/*
 * An abstract layer over TextSource that adds no members.
 */
package text;

public abstract class AbstractCharSequence extends TextSource {
}
