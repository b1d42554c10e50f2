/*
 * Public empty subtype that exposes Marker to code outside this package.
 */
package app.mainthread;

public interface TaggedMarker extends Marker {
}
