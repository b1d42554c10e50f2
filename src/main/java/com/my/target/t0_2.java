/*
 * LinearLayoutManager that sizes each card to at most 70% of n less a 10 dp margin, and shrinks
 * the width further when the card is too tall. After each layout pass it picks the card gravity
 * for the attached CardHelper and then asks the helper to update. E must be set from outside for
 * that step to run.
 */
package com.my.target;

import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.d0_2;
import androidx.recyclerview.widget.e0_2;
import androidx.recyclerview.widget.p0_2;

import ads.CardHelper;
import ads.parse.ViewUtils;

public class t0_2 extends LinearLayoutManager {

    public CardHelper E;

    public t0_2(int orientation) {
        super(orientation);
    }

    @Override
    public final void g0(View child) {
        int marginPx = ViewUtils.dpToPx(10, child.getContext());

        // Only children for which d0_2.Z returns a positive value get the 10 dp left margin;
        // others keep their margins.
        if (d0_2.Z(child) > 0) {
            ((e0_2) child.getLayoutParams()).leftMargin = marginPx;
            ((e0_2) child.getLayoutParams()).rightMargin = 0;
        }

        child.measure(View.MeasureSpec.makeMeasureSpec((int) (0.7f * n) - marginPx, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(o, View.MeasureSpec.AT_MOST));

        // Example: o = 1000, margin 30 and a measured height of 1500 give ratio 940 * 0.7 / 1500 ≈
        // 0.44, so the width limit becomes n * 0.44 - 30.
        if (child.getMeasuredHeight() > o) {
            float heightScaleRatio = (o - 2 * marginPx) * 0.7f / child.getMeasuredHeight();
            child.measure(View.MeasureSpec.makeMeasureSpec((int) (n * heightScaleRatio) - marginPx, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(o, View.MeasureSpec.AT_MOST));
        }
    }

    @Override
    public final void x0(p0_2 state) {
        super.x0(state);

        if (E != null) {
            View currentView = null;
            CardHelper helper = E;
            LinearLayoutManager layoutManager = helper.layoutManager;
            int pos = layoutManager.e1();
            if (pos >= 0) {
                currentView = layoutManager.I(pos);
            }
            int cardsCount = helper.recyclerView.getChildCount();
            // Center the cards only when there is a visible card that is wide enough
            int gravity = cardsCount == 0 || currentView == null || helper.getWidth() > currentView.getWidth() * 1.7 ? Gravity.START : Gravity.CENTER;
            helper.gravityController.setGravity(gravity);
            helper.update();
        }
    }
}
