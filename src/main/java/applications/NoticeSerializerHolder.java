/*
 * Returns ApplicationPurchaseInfoJsonSerializer.INSTANCE from its serializer method.
 */
package applications;

import serializers.Serializer;

public final class NoticeSerializerHolder {

    public final Serializer serializer() {
        return ApplicationPurchaseInfoJsonSerializer.INSTANCE;
    }
}
