/*
 * Empty marker interface that declares no methods.
 */
package app.models;

public interface Marker {
}
