/*
 * Instance provider that returns the value field of its source, reading it as a ProductValue when
 * kind is 0 and as ProductDetails otherwise.
 */
package app.json;

import inject.InstanceProvider;
import products.ProductDetails;
import products.ProductValue;

public final class ValueProvider implements InstanceProvider {
    // selects which holder type the source is read as
    public final int kind;
    public final Object source;

    public ValueProvider(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return ((ProductValue) this.source).value;
            default:
                // Any kind other than 0 lands here, so a ProductValue source given another kind
                // throws ClassCastException.
                return ((ProductDetails) this.source).value;
        }
    }
}
