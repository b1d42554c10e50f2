/*
 * Builds a default Codec once at class load and starts the volatile instances array with zero
 * entries.
 */
package util.lazy;

import codec.Codec;

import java.util.ArrayList;

public abstract class ConfigHolder {
    public static final Codec defaultInstance;
    public static volatile Codec[] instances;

    static {
        Codec codec = new Codec();
        new ThreadLocal<>();
        defaultInstance = codec;
        new ArrayList<>();
        instances = new Codec[0];
    }
}
