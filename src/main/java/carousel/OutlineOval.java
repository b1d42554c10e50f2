/*
 * Outline variant carrying no data, so its class alone is the value.
 */
package carousel;

public final class OutlineOval extends Outline {
}
