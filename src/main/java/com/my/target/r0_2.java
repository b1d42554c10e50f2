/*
 * Horizontal LinearLayoutManager that sets each child's layout-params width before delegating g0;
 * (int) (n * 0.0f) evaluates to 0 for any n.
 */
package com.my.target;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.e0_2;

public class r0_2 extends LinearLayoutManager {
    protected r0_2() {
        super(0);
    }

    @Override
    public final void g0(View child) {
        e0_2 layoutParams = (e0_2) child.getLayoutParams();
        layoutParams.width = (int) (n * 0.0f);
        super.g0(child);
    }

}
