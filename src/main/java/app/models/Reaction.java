/*
 * Two reaction values, LIKE and DISLIKE.
 */
package app.models;

public enum Reaction {
    LIKE,
    DISLIKE
}
