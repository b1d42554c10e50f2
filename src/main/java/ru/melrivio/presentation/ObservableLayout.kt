/*
 * Keeps the width and height specs from the latest onMeasure call so canFitView can later check a
 * given size against them. Each side fits when its spec mode is UNSPECIFIED or when the size
 * exceeds the spec size by at most errorMargin.
 */
package ru.melrivio.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

open class ObservableLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  private var heightMeasureSpec: Int = 0
  private var widthMeasureSpec: Int = 0

  /**
   * Before the first onMeasure both specs are 0, which decodes as mode UNSPECIFIED, so any size
   * fits.
   */
  internal fun canFitView(height: Int, width: Int): Boolean {

    val specHeight = MeasureSpec.getSize(heightMeasureSpec)
    val specWidth = MeasureSpec.getSize(widthMeasureSpec)

    val mHeight = MeasureSpec.getMode(heightMeasureSpec)
    val mWidth = MeasureSpec.getMode(widthMeasureSpec)

    val canFitHeight = canFitViewSide(height, mHeight, specHeight)
    val canFitWidth = canFitViewSide(width, mWidth, specWidth)

    return canFitHeight && canFitWidth
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)

    // Stored after super.onMeasure, so they always hold the specs from the most recent measure
    // pass.
    this.widthMeasureSpec = widthMeasureSpec
    this.heightMeasureSpec = heightMeasureSpec
  }

  // An unspecified side always fits; otherwise a small margin of error is tolerated
  private fun canFitViewSide(side: Int, measureSpecMode: Int, measureSpecSide: Int): Boolean {

    // With a spec size of 100: a side of 102 gives 100 < 100, which is false, so it fits; a side
    // of 103 gives 100 < 101, so it does not fit.
    return measureSpecMode == MeasureSpec.UNSPECIFIED ||
        !(measureSpecSide < side - errorMargin)
  }

  private companion object {
    @Deprecated("To Deprecate")
    private const val errorMargin = 2
  }
}
