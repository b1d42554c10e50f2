/*
 * Horizontal LinearLayoutManager that gives every card one shared width H so that a partial card
 * shows at the edge. That width is measured once from a child and cached with the container size
 * it was made for. Children get half of F dp as spacing on their inner sides, and heights are
 * inset by E. After each layout pass it notifies the CarouselView behind G.
 */
package com.my.target;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.d0_2;
import androidx.recyclerview.widget.e0_2;
import androidx.recyclerview.widget.p0_2;

import app.callback2.CallbackAdapter;

import ads.CarouselView;
import ads.parse.ViewUtils;

public class u0_2 extends LinearLayoutManager {

    public int I;
    public int J;
    public CallbackAdapter G;
    public int H;
    public int F;
    public int K;
    public final int E;

    public u0_2(Context context) {
        super(0);
        E = new ViewUtils(context).scale(4);
    }

    @Override
    public final void g0(View child) {
        int targetHeight = o;
        int targetWidth = n;

        if (targetHeight != K || targetWidth != J
                || H <= 0 || I <= 0) {
            child.measure(View.MeasureSpec.makeMeasureSpec(targetWidth, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(o, View.MeasureSpec.AT_MOST));

            float cardsPerScreenWidth = ((float) targetWidth) / child.getMeasuredWidth();
            // Example: width 1080 with a 400-wide child gives 2.7, so H = 1080 / 2.5 = 432; a
            // child at least as wide as the container gives 1080 / 1.5 = 720.
            H = cardsPerScreenWidth > 1 ? (int) (targetWidth / (Math.floor(cardsPerScreenWidth) + 0.5)) : (int) (targetWidth / 1.5f);

            I = targetHeight;
            J = targetWidth;
            K = targetHeight;
        }

        ViewGroup.MarginLayoutParams params = (e0_2) child.getLayoutParams();
        // The first and last children skip their outer half-margin, so spacing appears only
        // between cards.
        if (child != M(0)) {
            params.leftMargin = ViewUtils.dpToPx(F / 2, child.getContext());
        }
        if (child != M(N())) {
            params.rightMargin = ViewUtils.dpToPx(F / 2, child.getContext());
        }

        // Width is capped at H; height at targetHeight minus E on each side.
        child.measure(d0_2.O(t(), targetWidth, l, 0, H),
                d0_2.O(u(), targetHeight, m, E, targetHeight - 2 * E));
    }

    @Override
    public final void x0(p0_2 state) {
        super.x0(state);

        if (G != null) {
            ((CarouselView) G.target).onLayoutChanged();
        }
    }
}
