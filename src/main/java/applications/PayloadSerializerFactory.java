/*
 * Returns BuyApplicationJsonSerializer.INSTANCE from its serializer method.
 */
package applications;

import serializers.Serializer;

public final class PayloadSerializerFactory {

    public final Serializer serializer() {
        return BuyApplicationJsonSerializer.INSTANCE;
    }
}
