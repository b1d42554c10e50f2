/*
 * Immutable value holding five crash-storage limits: batch size, file count, non-removable expired
 * files, retention in days and stacktrace length. Values come either all explicit or through a bit
 * mask that replaces parameters with fixed defaults. equals, hashCode and toString cover all five
 * fields, so two configurations with the same numbers compare equal.
 */
package ru.telvolin.analytics.sdk;

public final class CrashConfiguration {

    public final int filesBatchSize;
    public final int amountOfFiles;
    public final int nonRemovableExpiredFiles;
    public final int keepFilesPeriodDays;
    public final int stacktraceLength;

    public CrashConfiguration(
            int filesBatchSize,
            int amountOfFiles,
            int nonRemovableExpiredFiles,
            int keepFilesPeriodDays,
            int stacktraceLength
    ) {
        this.filesBatchSize = filesBatchSize;
        this.amountOfFiles = amountOfFiles;
        this.nonRemovableExpiredFiles = nonRemovableExpiredFiles;
        this.keepFilesPeriodDays = keepFilesPeriodDays;
        this.stacktraceLength = stacktraceLength;
    }

    public CrashConfiguration() {
        // Mask 31 sets all five bits, giving (20, 100, 10, 30, 5000); the stacktraceLength
        // argument 0 is ignored.
        this(0, 31);
    }

    // each set bit in defaultsMask selects the default for the matching parameter
    public CrashConfiguration(int stacktraceLength, int defaultsMask) {
        // A cleared bit gives 0 for the first four fields but passes stacktraceLength through.
        // Mask 15 with 200 yields (20, 100, 10, 30, 200); mask 16 with 200 yields (0, 0, 0, 0,
        // 5000).
        this((defaultsMask & 1) != 0 ? 20 : 0, (defaultsMask & 2) != 0 ? 100 : 0, (defaultsMask & 4) != 0 ? 10 : 0, (defaultsMask & 8) != 0 ? 30 : 0, (defaultsMask & 16) != 0 ? 5000 : stacktraceLength);
    }

    public final int getAmountOfFiles() {
        return this.amountOfFiles;
    }

    public final int getNonRemovableExpiredFiles() {
        return this.nonRemovableExpiredFiles;
    }

    public final int getStacktraceLength() {
        return stacktraceLength;
    }

    public final long getKeepFilesPeriodMs() {
        // 30 days gives 2,592,000,000 ms; even the largest int day count fits in a long, and
        // negative days give negative ms.
        return java.util.concurrent.TimeUnit.DAYS.toMillis(this.keepFilesPeriodDays);
    }

    @Override
    public String toString() {
        int filesBatchSize = this.filesBatchSize;
        int amountOfFiles = this.amountOfFiles;
        int nonRemovableExpiredFiles = this.nonRemovableExpiredFiles;
        int keepFilesPeriodDays = this.keepFilesPeriodDays;
        int stacktraceLength = this.stacktraceLength;
        // Produces text such as CrashConfiguration(filesBatchSize=20, amountOfFiles=100, ...) with
        // all five fields in declaration order.
        return "CrashConfiguration(filesBatchSize=" + filesBatchSize + ", amountOfFiles=" + amountOfFiles + ", nonRemovableExpiredFiles=" + nonRemovableExpiredFiles + ", keepFilesPeriodDays=" + keepFilesPeriodDays + ", stacktraceLength=" + stacktraceLength + ')';
    }

    @Override
    public int hashCode() {
        // Base-31 polynomial over the fields in declaration order, since combine(v, r, 31) is (v +
        // r) * 31. With the defaults: 620, 22320, 692230, 21460060, then plus 5000 gives 21465060;
        // overflow wraps silently.
        int result = this.filesBatchSize * 31;
        int value = this.amountOfFiles;
        result = HashCombiner.combine(value, result, 31);
        value = this.nonRemovableExpiredFiles;
        result = HashCombiner.combine(value, result, 31);
        value = this.keepFilesPeriodDays;
        result = HashCombiner.combine(value, result, 31);
        value = this.stacktraceLength;
        return result + value;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal at once; null or another type fails instanceof; otherwise
        // all five fields must match, which keeps equals consistent with hashCode.
        if (this != other) {
            if (other instanceof CrashConfiguration) {
                CrashConfiguration otherConfiguration = (CrashConfiguration) other;
                if (this.filesBatchSize != otherConfiguration.filesBatchSize) {
                    return false;
                }

                if (this.amountOfFiles != otherConfiguration.amountOfFiles) {
                    return false;
                }

                if (this.nonRemovableExpiredFiles != otherConfiguration.nonRemovableExpiredFiles) {
                    return false;
                }

                if (this.keepFilesPeriodDays != otherConfiguration.keepFilesPeriodDays) {
                    return false;
                }

                if (this.stacktraceLength != otherConfiguration.stacktraceLength) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

}
