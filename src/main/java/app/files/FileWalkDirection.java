/*
 * Lists the two walk orders, TOP_DOWN and BOTTOM_UP.
 */
package app.files;

public enum FileWalkDirection {
    TOP_DOWN,
    BOTTOM_UP;

}
