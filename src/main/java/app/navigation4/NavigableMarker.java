/*
 * Empty interface: it declares no methods, so implementing it adds only the type.
 */
package app.navigation4;

public interface NavigableMarker {
    }
