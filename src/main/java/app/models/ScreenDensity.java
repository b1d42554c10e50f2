/*
 * Defines the six standard density buckets as shared constants. Each is built with its bucket name
 * and a scale factor relative to mdpi at 1.0, running from 0.75 for ldpi to 4.0 for xxxhdpi.
 */
package app.models;

public final class ScreenDensity extends DensityBase {
    public static final ScreenDensity HDPI = new ScreenDensity("hdpi", 1.5F);
    public static final ScreenDensity LDPI = new ScreenDensity("ldpi", 0.75F);
    public static final ScreenDensity MDPI = new ScreenDensity("mdpi", 1.0F);
    public static final ScreenDensity XHDPI = new ScreenDensity("xhdpi", 2.0F);
    public static final ScreenDensity XXHDPI = new ScreenDensity("xxhdpi", 3.0F);
    public static final ScreenDensity XXXHDPI = new ScreenDensity("xxxhdpi", 4.0F);

    public ScreenDensity(String name, float scale) {
        super(name, scale);
    }
}
