/*
 * Builds one shared AdFieldReader at class load, with the CrashData singleton in all five slots
 * and a false flag.
 */
package app.mapping;

import app.collections2.CrashData;

import config.AdFieldReader;

public abstract class DefaultStyles {
    public static final AdFieldReader defaultStyle;

    static {
        CrashData crashData = CrashData.INSTANCE;
        defaultStyle = new AdFieldReader(crashData, crashData, crashData, crashData, crashData, false);
    }
}
