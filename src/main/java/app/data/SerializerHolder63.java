/*
 * Returns the shared SimilarAppAuthorSerializer singleton as this holder's KSerializer.
 */
package app.data;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder63 {
    public final KSerializer serializer() {
        return SimilarAppAuthorSerializer.INSTANCE;
    }
}
