/*
 * An ImageView whose height is pinned and whose width follows the image's aspect ratio. Setting a
 * bitmap or drawable computes the measured size from fixedHeight and padding, and onMeasure then
 * keeps that size instead of measuring again. A negative fixedHeight restores normal measurement.
 */
package ads.parse;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class FixedHeightImageView extends BaseImageView {
    public int fixedHeight;

    public FixedHeightImageView(Context context) {
        super(context, null, 0);
        this.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        this.setAdjustViewBounds(true);
        this.fixedHeight = -1;
        // The default height is 20 dp converted to pixels for this context's display.
        this.fixedHeight = ViewUtils.dpToPx(20, context);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size kept here is the one set by the last setImageBitmap or setImageDrawable call,
        // so an image must be set before measurement for the view to get a real size.
        if(this.fixedHeight >= 0) {
            this.setMeasuredDimension(this.getMeasuredWidth(), this.getMeasuredHeight());
            return;
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Only stores the value; it takes effect at the next image set.
     */
    public final void setFixedHeight(int fixedHeight) {
        this.fixedHeight = fixedHeight;
    }

    @Override
    public final void setImageBitmap(Bitmap bitmap) {
        int contentHeight = this.fixedHeight >= 0 ? Math.max(this.fixedHeight - this.getPaddingTop() - this.getPaddingBottom(), 0) : -1;
        if(contentHeight >= 0) {
            int imageHeight = 0;
            int imageWidth = bitmap == null ? 0 : bitmap.getWidth();
            if(bitmap != null) {
                imageHeight = bitmap.getHeight();
            }

            // Width is the content height times the image's width-to-height ratio. With
            // fixedHeight 60 and 5 px top and bottom padding, the content height is 50, so a 200
            // by 100 bitmap gives width 100 plus left and right padding. A null image or one with
            // zero height gets width 0.
            int scaledWidth = ((int)(((float)contentHeight) * (imageHeight <= 0 ? 0f : (((float)imageWidth)) / (((float)imageHeight)))));
            this.setMeasuredDimension(scaledWidth + this.getPaddingLeft() + this.getPaddingRight(), this.fixedHeight);
        }

        super.setImageBitmap(bitmap);
    }

    @Override
    public final void setImageDrawable(Drawable drawable) {
        // Same sizing as for bitmaps, from the drawable's intrinsic size.
        int contentHeight = this.fixedHeight >= 0 ? Math.max(this.fixedHeight - this.getPaddingTop() - this.getPaddingBottom(), 0) : -1;
        if(contentHeight >= 0) {
            int imageHeight = 0;
            int imageWidth = drawable == null ? 0 : drawable.getIntrinsicWidth();
            if(drawable != null) {
                imageHeight = drawable.getIntrinsicHeight();
            }

            int scaledWidth = ((int)(((float)contentHeight) * (imageHeight <= 0 ? 0f : (((float)imageWidth)) / (((float)imageHeight)))));
            this.setMeasuredDimension(scaledWidth + this.getPaddingLeft() + this.getPaddingRight(), this.fixedHeight);
        }

        super.setImageDrawable(drawable);
    }
}
