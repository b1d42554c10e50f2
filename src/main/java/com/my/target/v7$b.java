/*
 * Horizontal or vertical LinearLayoutManager that sets card margins from F by item view type
 * before delegating g0. After each layout pass it reports the visible card range to the visibility
 * listener of the CardView held by E. E and F are public and set from outside.
 */
package com.my.target;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.e0_2;
import androidx.recyclerview.widget.p0_2;

import app.callback2.CallbackAdapter;

import ads.CardListener;
import ads.CardListenerImpl;
import ads.CardView;
import ads.CardVisibilityListener;

public class v7$b extends LinearLayoutManager {
    public v7$b(int orientation) {
        super(orientation);
    }

    @Override
    public final void g0(View child) {
        ViewGroup.MarginLayoutParams layoutParams = (e0_2) child.getLayoutParams();
        int layoutWidth = n;
        int layoutHeight = o;

        // Returns before margins are set or super.g0 runs while the container size is not yet
        // positive.
        if (layoutHeight <= 0 || layoutWidth <= 0) {
            return;
        }

        // Type 1 gets only a right margin, type 2 only a left margin, and any other type gets
        // both, all in F pixels without dp conversion.
        if (RecyclerView.V(child).getItemViewType() == 1) {
            layoutParams.rightMargin = F;
        } else if (RecyclerView.V(child).getItemViewType() == 2) {
            layoutParams.leftMargin = F;
        } else {
            layoutParams.leftMargin = F;
            layoutParams.rightMargin = F;
        }

        super.g0(child);
    }

    @Override
    public final void x0(p0_2 state) {
        super.x0(state);

        if (E != null) {
            CardView cardView = (CardView) E.target;
            CardListener cardListener = cardView.cardListener;
            // Without a card listener, nothing is tracked for this pass.
            if (cardListener != null) {
                int[] range = cardView.getVisibleCardNumbers();
                ((CardVisibilityListener) ((CardListenerImpl) cardListener).visibilityListener).trackVisibility(range, cardView.getContext());
            }
        }
    }

    public int F;
    public CallbackAdapter E;

}
