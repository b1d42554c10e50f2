package carousel;

import java.util.List;

/**
 * Read-only getter contract for a layout description: size, padding, margin, children, frames,
 * styling expressions, transition and orientation settings. Several getters return raw List, so
 * element types go unchecked at compile time and callers must cast what they read. The interface
 * states no nullness rules, and orientation and gravity share the Axis type.
 */
public interface Layout2 {
    expression.Expression getIndicatorColor();

    List getDots();

    List getItems();

    Placement getAlignment();

    List getRules();

    AdResult getLayoutParams();

    expression.Expression getStyle();

    Length getHeight();

    String getId();

    expression.Expression getVisibility();

    Length getWidth();

    Insets getPadding();

    expression.Expression getRadius();

    Insets getMargin();

    List getChildren();

    List getOffsets();

    expression.Expression getBorder();

    List getFrames();

    List getTransforms();

    TransitionSpec getTransition();

    expression.Expression getFill();

    Axis getOrientation();

    AdParser getScale();

    Spacing getSpacing();

    Axis getGravity();

    Stroke getDecoration();
}
