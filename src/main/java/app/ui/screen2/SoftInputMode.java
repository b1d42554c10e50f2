/*
 * Enum with two constants, AdjustPan and AdjustResize, declared in that order.
 */
package app.ui.screen2;

public enum SoftInputMode {
   AdjustPan,
   AdjustResize;
}
