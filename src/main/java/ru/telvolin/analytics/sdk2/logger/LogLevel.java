/*
 * Logging levels, each carrying an int from 0 for VERBOSE up to 4 for OFF. Each value equals the
 * constant's ordinal, so reordering the constants would break that match. getEntries returns a
 * cached EnumEntries list built from values().
 */
package ru.telvolin.analytics.sdk2.logger;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LogLevel {
    VERBOSE(0),
    DEBUG(1),
    WARNING(2),
    ERROR(3),
    OFF(4);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    LogLevel(int level) {
        this.level = level;
    }

    private final int level;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getLevel() {
        return level;
    }
}
