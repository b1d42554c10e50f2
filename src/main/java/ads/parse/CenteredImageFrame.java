package ads.parse;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A frame that keeps its image at its natural size, centered both ways.
 */
public final class CenteredImageFrame extends FrameLayout {
    public final ImageView imageView;

    public CenteredImageFrame(Context context) {
        super(context);
        this.imageView = new ImageView(context);
        // -2 is WRAP_CONTENT and 17 is Gravity.CENTER.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        layoutParams.gravity = 17;
        this.addView(this.imageView, layoutParams);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.imageView.setImageBitmap(bitmap);
    }
}
