/*
 * Returns SettingsSerializer.INSTANCE from its serializer method.
 */
package applications;

import serializers.Serializer;

public final class SettingsSerializerHolder {

    public final Serializer serializer() {
        return SettingsSerializer.INSTANCE;
    }
}
