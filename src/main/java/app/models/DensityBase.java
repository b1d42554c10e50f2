/*
 * Base for density values, keeping the scale factor passed at construction.
 */
package app.models;

public abstract class DensityBase {
    public final float scale;

    public DensityBase(String name, float scale) {
        this.scale = scale;
    }

}
