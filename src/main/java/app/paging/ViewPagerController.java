/*
 * Reports and changes the page of a pager host. The ViewGroup is cast to PagerHostView for variant
 * 0 and to PagerHostLayout otherwise, so a view of the wrong type for the variant throws
 * ClassCastException. getPosition returns the adapter's item count, or 0 with no adapter.
 * getLength returns the current item. setMode moves only to positions from 0 up to that count.
 */
package app.paging;

import android.view.ViewGroup;

import androidx.recyclerview.widget.U_2;

import app.ui3.ComposeHelpers;

import app.widget.PagerHostLayout;
import app.widget.PagerHostView;

/**
 * Page controller for pager hosts; variant 0 drives a PagerHostView, any other variant a PagerHostLayout.
 */
public final class ViewPagerController extends ComposeHelpers {
    public final int variant;
    public final ViewGroup viewGroup;

    public ViewPagerController(ViewGroup viewGroup, int variant) {
        this.variant = variant;
        this.viewGroup = viewGroup;
    }

    @Override
    public final int getPosition() {
        switch (variant) {
            case 0:
                {
                    U_2 adapter = ((PagerHostView) viewGroup).getViewPager().getAdapter();
                    return adapter != null ? adapter.getItemCount() : 0;
                }
            default:
                {
                    w2.a_2 adapter = ((PagerHostLayout) viewGroup).getViewPager().getAdapter();
                    // The adapter's b() result serves as the item count for this host type.
                    return adapter != null ? adapter.b() : 0;
                }
        }
    }

    @Override
    public final int getLength() {
        switch (variant) {
            case 0:
                return ((PagerHostView) viewGroup).getViewPager().getCurrentItem();
            default:
                return ((PagerHostLayout) viewGroup).getViewPager().getCurrentItem();
        }
    }

    @Override
    public final void setMode(int position) {
        // A count of 0, as with no adapter, puts every position out of range, so nothing moves.
        int itemCount = getPosition();
        if (position >= 0 && position < itemCount) {
            switch (variant) {
                case 0:
                    ((PagerHostView) viewGroup).getViewPager().c(position, true);
                    break;
                default:
                    ((PagerHostLayout) viewGroup).getViewPager().v(position);
                    break;
            }
        }
    }
}
