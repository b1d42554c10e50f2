/*
 * Holds the six settings a shimmer is built from and acts as a cache key for them. equals compares
 * every field, using L_2.p for blendMode and Z0.e_2.a for width, while hashCode mixes the fields
 * with multiplier 31.
 */
package app.ui.shimmer

import app.draw.k_2

import l0.L_2

import v.m_2

class ShimmerTheme(
    val animationSpec: m_2,
    val blendMode: Int,
    val rotation: Float,
    val shaderColors: List<*>,
    val shaderColorStops: List<*>?,
    val shimmerWidth: Float,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ShimmerTheme) {
            return false
        }
        if (animationSpec != other.animationSpec) {
            return false
        }
        if (!L_2.p(blendMode, other.blendMode)) {
            return false
        }
        // Float.compareTo treats NaN as equal to NaN and 0.0f as unequal to -0.0f, unlike ==.
        if (rotation.compareTo(other.rotation) != 0) {
            return false
        }
        if (shaderColors != other.shaderColors) {
            return false
        }
        if (shaderColorStops != other.shaderColorStops) {
            return false
        }
        if (!Z0.e_2.a(shimmerWidth, other.shimmerWidth)) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val withBlendMode = (animationSpec.hashCode() * 31 + blendMode) * 31
        val withRotation = k_2.w(rotation, withBlendMode, 31)
        val withColors = k_2.x(shaderColors, withRotation, 31)
        // Null colour stops add 0 before the multiply.
        val withStops = (withColors + (shaderColorStops?.hashCode() ?: 0)) * 31
        // The width enters through its raw bits, added last without a further multiply.
        return shimmerWidth.toBits() + withStops
    }

    override fun toString(): String {
        val blendModeText = L_2.I(blendMode)
        val shimmerWidthText = Z0.e_2.b(shimmerWidth)
        return "ShimmerTheme(animationSpec=" + animationSpec + ", blendMode=" + blendModeText + ", rotation=" + rotation +
                ", shaderColors=" + shaderColors + ", shaderColorStops=" + shaderColorStops +
                ", shimmerWidth=" + shimmerWidthText + ")"
    }
}
