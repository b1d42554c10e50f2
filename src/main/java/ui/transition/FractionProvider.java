/*
 * Provides start and end fractions for a view at a given position inside a ViewGroup.
 */
package ui.transition;

import android.view.View;
import android.view.ViewGroup;

public interface FractionProvider {
    float getEndFraction(int position, View view, ViewGroup viewGroup);

    float getStartFraction(int position, View view, ViewGroup viewGroup);
}
