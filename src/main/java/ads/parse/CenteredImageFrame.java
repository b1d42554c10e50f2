/*
 * Wraps one ImageView in a FrameLayout at wrap-content size with centered gravity, and
 * setImageBitmap forwards bitmaps to that inner view, so the image sits centered however large the
 * frame is.
 */
package ads.parse;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

public final class CenteredImageFrame extends FrameLayout {
    public final ImageView imageView;

    public CenteredImageFrame(Context context) {
        super(context);
        this.imageView = new ImageView(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        this.addView(this.imageView, layoutParams);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.imageView.setImageBitmap(bitmap);
    }
}
