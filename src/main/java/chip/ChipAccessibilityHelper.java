/*
 * Exposes a chip's parts to accessibility services as virtual views: the chip body as id 0 and,
 * when shown, the close icon as id 1. getVisibleVirtualViews decides which ids exist, and
 * populateNodeInfo fills the node for each id with a description, bounds and actions.
 */
package chip;

import accessibility.NodeAction;
import accessibility.NodeInfoWrapper;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;

import touch.VirtualViewHelper;

public final class ChipAccessibilityHelper extends VirtualViewHelper {
    public final Chip chip;

    /**
     * The first chip is the one queried for state and text; the second is passed to the base
     * helper.
     */
    public ChipAccessibilityHelper(Chip chip, Chip chip2) {
        super(chip2);
        this.chip = chip;
    }

    @Override
    public final void getVisibleVirtualViews(ArrayList list) {
        int i;
        i = 0;
        // Id 0 for the chip body is always listed, even when no close icon is added.
        list.add(Integer.valueOf(i));
        Rect rect = Chip.x;
        if (this.chip.c()) {
            ChipVisual chipDrawable = this.chip.f;
            i = 0;
            // Id 1 is added only when the drawable exists, its close icon is visible and the
            // chip's i field is non-null.
            if (chipDrawable != null && chipDrawable.closeIconVisible) {
                i = 1;
            }
            if (i != 0 && this.chip.i != null) {
                list.add(Integer.valueOf(1));
            }
        }
    }

    @Override
    public final void populateNodeInfo(int i, NodeInfoWrapper node) {
        AccessibilityNodeInfo info = node.nodeInfo;
        // Virtual view 1 is the close icon; everything else gets empty bounds.
        if (i == 1) {
            CharSequence chipCloseIconContentDescription = this.chip.getCloseIconContentDescription();
            if (chipCloseIconContentDescription != null) {
                info.setContentDescription(chipCloseIconContentDescription);
            } else {
                CharSequence text = this.chip.getText();
                // With no close-icon description, the chip text (or an empty string when it has
                // none) is put into a string resource, and the result is trimmed.
                info.setContentDescription(this.chip.getContext().getString(2131886441, !TextUtils.isEmpty(text) ? text : "").trim());
            }
            info.setBoundsInParent(Chip.a(this.chip));
            node.addAction(NodeAction.ACTION_CLICK);
            info.setEnabled(this.chip.isEnabled());
        } else {
            info.setContentDescription("");
            info.setBoundsInParent(Chip.x);
        }
    }
}
