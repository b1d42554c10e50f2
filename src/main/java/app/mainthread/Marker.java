/*
 * Empty package-private interface; outside this package it is reachable only through TaggedMarker.
 */
package app.mainthread;

interface Marker {
}
