/*
 * Holds a ProductJsonSerializer and a lazily computed value.
 */
package app.lazy;

import app.product.ProductJsonSerializer;

import collections.Lazy;
import collections.ResultKt;

import system.info.LambdaHost;

public final class LazyHolder {
    public final ProductJsonSerializer source;
    public final Lazy value$delegate;

    public LazyHolder(ProductJsonSerializer source) {
        this.source = source;
        // source is assigned first, so it is already set when this holder is given to the
        // LambdaHost. The Lazy is created here, but its value is not computed in this constructor.
        this.value$delegate = ResultKt.lazy(new LambdaHost(this, 25));
    }
}
