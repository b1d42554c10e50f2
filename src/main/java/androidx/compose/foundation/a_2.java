/*
 * Static helpers that append foundation modifier elements for hover, click, combined click and
 * background to a given modifier. Where a trailing int parameter is present, each set bit marks an
 * argument the caller left out, and that argument is replaced by its default before the element is
 * built. The clickable helper picks one of three ways to attach the indication, depending on its
 * type and on whether an interaction source exists.
 */
package androidx.compose.foundation;

import app.core.Semantics;

import app.filter.BoxLayout;
import app.filter.Modifier2;
import app.filter.ModifierCompanion;

import app.flow.InteractionSource;

import functions.ComposeCallback;

import graphics.Brush;
import graphics.Shape;
import graphics.ShapeDefaults;

import indication.Indication;
import indication.IndicationNodeFactory;

import semantics.Role;

import shapes.ShapeSource;

public abstract class a_2 {
    public static Modifier2 f(Modifier2 modifier, InteractionSource interactionSource) {
        return modifier.then(new HoverableElement(interactionSource));
    }

    public static Modifier2 c(Modifier2 modifier2, InteractionSource interactionSource, Indication indication, boolean z, Role role, ComposeCallback composeCallback, int i) {
        // Bit 16 marks the role as omitted, so null is used.
        if ((i & 16) != 0) {
            role = null;
        }
        Modifier2 modifier2Indication;
        Modifier2 clickableElement;
        // A node-factory indication goes straight into the element.
        if (indication instanceof IndicationNodeFactory) {
            clickableElement = new ClickableElement(interactionSource, (IndicationNodeFactory) indication, z, null, role, composeCallback);
        } else if (indication == null) {
            clickableElement = new ClickableElement(interactionSource, null, z, null, role, composeCallback);
        } else {
            // With a source, the indication modifier from e_2.a comes first and the click element
            // gets no indication of its own; without a source, both are built inside a composed
            // block.
            if (interactionSource != null) {
                modifier2Indication = e_2.a(interactionSource, indication).then(new ClickableElement(interactionSource, null, z, null, role, composeCallback));
            } else {
                modifier2Indication = BoxLayout.composed(ModifierCompanion.Empty, Semantics.DEFAULT, new c_2(indication, z, null, role, composeCallback));
            }
            clickableElement = modifier2Indication;
        }
        return modifier2.then(clickableElement);
    }

    public static Modifier2 d(Modifier2 modifier2, boolean z, String str, ComposeCallback composeCallback, int i) {
        // Bit 1 defaults the enabled flag to true, and bit 2 defaults the string to null.
        if ((i & 1) != 0) {
            z = true;
        }
        if ((i & 2) != 0) {
            str = null;
        }
        return BoxLayout.composed(modifier2, Semantics.DEFAULT, new b_2(z, str, null, composeCallback));
    }

    public static Modifier2 a(Modifier2 modifier2, Brush brush, ShapeSource shapeSource, int i) {
        Shape shape = shapeSource;
        // Bit 2 replaces the shape with RectangleShape.
        if ((i & 2) != 0) {
            shape = ShapeDefaults.RectangleShape;
        }
        // A brush background passes 0L as the color and alpha 1.0f.
        return modifier2.then(new BackgroundElement(0L, brush, 1.0f, shape, 1));
    }

    public static final Modifier2 b(Modifier2 modifier, long color, Shape shape) {
        // A solid-color background passes no brush.
        return modifier.then(new BackgroundElement(color, null, 1.0f, shape, 2));
    }

    public static Modifier2 e(Modifier2 modifier, InteractionSource interactionSource, ComposeCallback composeCallback) {
        return modifier.then(new CombinedClickableElement(interactionSource, true, null, null, composeCallback, null, null, null));
    }
}
