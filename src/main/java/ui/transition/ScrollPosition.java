/*
 * Immutable holder for a single int position.
 */
package ui.transition;

public final class ScrollPosition {
  public final int position;

  public ScrollPosition(int position) {
    this.position = position;
  }
}
