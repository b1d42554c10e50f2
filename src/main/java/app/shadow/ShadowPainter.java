/*
 * Holds path, paint and color settings for drawing shadows, all set up in the instance
 * initializer. Each instance owns its own Path and Paint objects, while the stop and color arrays
 * are static and shared by every instance.
 */
package app.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import color.ColorAlpha;

public final class ShadowPainter {

  public final Path shadowPath = new Path();

  public final Paint spotPaint = new Paint();
  public final Paint ambientPaint = new Paint();

  public final Paint blurPaint;
  public final Paint edgePaint;

  public final int ambientColor;
  public final int spotColor;
  public final int transparentColor;

  public static final float[] umbraStops = { 0f, 0f, 0.5f, 1f };
  public static final float[] penumbraStops = { 0f, 0.5f, 1f };

  /**
   * Zero-filled until written; their lengths, 4 and 3, match umbraStops and penumbraStops.
   */
  public static final int[] umbraColors = new int[4];
  public static final int[] penumbraColors = new int[3];

  {
    // Alpha is computed in float and truncated: 255 * 0.27f is 68.85, giving 68. The spot alpha on
    // the next line works the same way: 255 * 0.08f is 20.4, giving 20.
    ambientColor = ColorAlpha.withAlpha(Color.BLACK, (int) (255 * 0.27f));
    spotColor = ColorAlpha.withAlpha(Color.BLACK, (int) (255 * 0.08f));
    transparentColor = ColorAlpha.withAlpha(Color.BLACK, 0);

    ambientPaint.setColor(ambientColor);
    // spotPaint starts fully transparent, and ambientPaint is the only paint given a color here.
    spotPaint.setColor(Color.TRANSPARENT);

    blurPaint = new Paint(Paint.DITHER_FLAG);
    blurPaint.setStyle(Paint.Style.FILL);

    // Copies blurPaint's dither flag and fill style as they stand now; later changes to either
    // paint do not carry over to the other.
    edgePaint = new Paint(blurPaint);
  }

}
