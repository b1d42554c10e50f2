package ad;

/**
 * Provides the SDK version.
 */
public abstract class SdkVersion {
    /**
     * A constant holding the current SDK version
     */
    public static final String VERSION;

    static {
        // The version is kept as a plain integer, so it reads "5020000".
        VERSION = Integer.toString(5020000);
    }
}
