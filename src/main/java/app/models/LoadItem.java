package app.models;

/**
 * Subclasses supply a string key for each item.
 */
public abstract class LoadItem {
    public abstract String key();
}
