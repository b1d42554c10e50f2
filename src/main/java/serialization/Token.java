package serialization;

import serialcore.Serializable;
import serialinternal.SerializationHelper;

@Serializable
public final class Token {

    public static final PairSerializer Companion = new PairSerializer();

    public final String name;
    public final String url;
    public final int count;

    public Token(int seen, int count, String name, String url) {
        // Bits 0-2 of seen mark which of the three properties were present; all are required.
        if ((seen & 7) != 7) {
            SerializationHelper.throwMissingFields(seen, 7, ProductJsonSerializer.descriptor);
            // Never reached if the helper throws; it keeps the compiler from treating the fields
            // as unassigned.
            throw null;
        }
        this.name = name;
        this.url = url;
        this.count = count;
    }
}
