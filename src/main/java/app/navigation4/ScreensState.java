/*
 * Immutable value that holds an updates count; equality compares only updatesCount, and hashCode
 * returns it directly, so equal states always hash the same.
 */
package app.navigation4;


public final class ScreensState {

  public final int updatesCount;

  public ScreensState(int updatesCount) {
    this.updatesCount = updatesCount;
  }

  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof ScreensState)) return false;
    ScreensState that = (ScreensState) other;
    return updatesCount == that.updatesCount;
  }

  public int hashCode() {
    return updatesCount;
  }

  public String toString() {
    return "ScreensState(updatesCount=" + updatesCount + ")";
  }

}
