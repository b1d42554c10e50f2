/*
 * Callback interface for anything that accepts an aspect ratio value.
 */
package layout;

public interface AspectRatioTarget {
    void setAspectRatio(float aspect);
}
