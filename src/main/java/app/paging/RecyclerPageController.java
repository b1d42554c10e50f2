/*
 * Moves a RecyclerView-based ScrollableView to a page and reports figures about it. getPosition
 * returns the layout manager's T() result, or 0 when there is no layout manager. setMode uses that
 * same value as an exclusive upper bound and ignores any position outside it. getLength delegates
 * to UiUtils.findEdgeItemPosition with the stored direction.
 */
package app.paging;

import androidx.recyclerview.widget.I_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.d0_2;

import app.ui3.ComposeHelpers;
import app.ui4.UiUtils;

import app.widget.ScrollableView;

/**
 * Page controller backed by a RecyclerView; variant 0 scrolls smoothly, any other variant jumps directly.
 */
public final class RecyclerPageController extends ComposeHelpers {
    public final int variant;
    public final ScrollableView target;
    public final int direction;

    public RecyclerPageController(ScrollableView target, int direction, int variant) {
        this.variant = variant;
        this.target = target;
        this.direction = direction;
    }

    @Override
    public final int getPosition() {
        d0_2 recyclerLayoutManager = target.getLayoutManager();
        return recyclerLayoutManager != null ? recyclerLayoutManager.T() : 0;
    }

    @Override
    public final int getLength() {
        return UiUtils.findEdgeItemPosition(target, direction);
    }

    @Override
    public final void setMode(int position) {
        int itemCount;
        ScrollableView view = target;
        // With no layout manager the bound is 0, so every position is rejected and nothing
        // scrolls.
        d0_2 layoutManager = view.getLayoutManager();
        if (layoutManager != null) {
            itemCount = layoutManager.T();
        } else {
            itemCount = 0;
        }
        if (position >= 0) {
            if (position < itemCount) {
                switch (variant) {
                    case 0:
                        {
                            // The position goes into the scroller's field a before the scroller is
                            // handed to U0. The layout manager is fetched again here, and if it is
                            // null the scroller is simply dropped.
                            I_2 scroller = new SmoothScroller(view.getContext());
                            scroller.a = position;
                            d0_2 currentLayoutManager = view.getLayoutManager();
                            if (currentLayoutManager != null) {
                                currentLayoutManager.U0(scroller);
                            }
                            break;
                        }
                    default:
                        {
                            // For any other variant there is no animation; x0 is called on the
                            // view with the position directly.
                            RecyclerView recyclerView = view;
                            recyclerView.x0(position);
                            break;
                        }
                }
            }
        }
    }
}
