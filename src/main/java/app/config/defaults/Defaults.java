/*
 * Exposes the shared DefaultValue instance as a constant named DEFAULT.
 */
package app.config.defaults;

public interface Defaults {
    DefaultValue DEFAULT = DefaultValue.INSTANCE;
}
