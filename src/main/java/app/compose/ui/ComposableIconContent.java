/*
 * Stateless two-argument callback, shared through INSTANCE, that takes a p_2 composer and an int
 * flag word and either calls W0_2.a with a resource-derived value, a modifier built with 20 and a
 * value read through Y_2.a, or only calls composer.P().
 */
package app.compose.ui;

import N.W0_2;
import N.W_2;
import N.Y_2;

import R.p_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableIconContent implements Function2 {
    public static final ComposableIconContent INSTANCE = new ComposableIconContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        p_2 composer = (p_2) obj;
        // The else branch runs only when the low two bits equal 2 and composer.B() is true; flags
        // 6 (binary 110) with B() true skip drawing, while flags 3 or 0 always take the first
        // branch.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.B()) {
            e0.p_2 modifier = androidx.compose.foundation.layout.c_2.h(e0.m_2.b, 20);
            W0_2.a(sc.a_2.F(2131231033, composer), modifier, ((W_2) composer.k(Y_2.a)).e(), composer, 432, 0);
        } else {
            composer.P();
        }
        return Unit.INSTANCE;
    }
}
