/*
 * Returns whatever SerializerHolder.INSTANCE holds at the time of each call.
 */
package app.serial;

import app.serialization.Serializer;

public final class SerializerCompanion {

    public final Serializer serializer() {
        return SerializerHolder.INSTANCE;
    }
}
