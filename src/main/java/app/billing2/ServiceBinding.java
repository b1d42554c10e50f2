/*
 * Subtype of ServiceKey that adds no members of its own.
 */
package app.billing2;

public interface ServiceBinding extends ServiceKey {
}
