/*
 * Protobuf's single-value enum for null. NULL_VALUE is wire number 0, and UNRECOGNIZED represents
 * a number this code does not know.
 */
package ru.telvolin.analytics.sdk.proto;

import com.google.protobuf.Internal;

public enum NullValue implements Internal.EnumLite {
    NULL_VALUE(0),
    UNRECOGNIZED(-1);

    public static final int NULL_VALUE_VALUE = 0;
    private final int value;

    NullValue(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        if (this == UNRECOGNIZED) throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        return value;
    }

    public static NullValue forNumber(int value) {
        // Any number other than 0 maps to null, not to UNRECOGNIZED.
        return value == 0 ? NULL_VALUE : null;
    }
}
