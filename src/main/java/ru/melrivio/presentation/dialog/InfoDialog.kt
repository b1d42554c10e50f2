/*
 * Shows ad details (logo, age label, legal text and an optional hide button) in a dialog whose
 * content is a bottom sheet. The sheet starts hidden and is expanded from a posted task, so it
 * slides in. A tap on the root layout, a swipe down and the hide button all end in closeDialog,
 * which cancels the logo load and dismisses. The window draws behind the system bars, and a
 * WindowInsets listener turns the bar sizes into padding. updateDialogWidth keeps the sheet at
 * landscapeWidth in landscape and full width otherwise.
 */
package ru.melrivio.presentation.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView


import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior

import com.bumptech.glide.load.engine.DiskCacheStrategy

import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.Downsampler

import ru.melrivio.R
import ru.melrivio.domain.BazarAds
import ru.melrivio.util.extension.Extensions
import ru.melrivio.util.extension.setOnSingleClickListener

/**
 * Info dialog
 */
class InfoDialog constructor(
    context: Context,
    /**
     * Can be bitmap or url
     */
    private val logoRes: Any? = null,
    private val ageRes: String? = null,
    private val juristicInfoRes: String?,
    private val onHide: (() -> Unit)? = null
) : Dialog(context, R.style.BazarAdsDialogTheme) {

    private companion object {
        /**
         * Added to the sheet's slide offset in onSlide to get the shadow alpha.
         */
        private const val SHADOW_INVISIBLE = 0f
        private const val SHADOW_VISIBLE = 1f
        /**
         * 360 converted with the toPx extension, computed once when the companion is first used.
         */
        private val landscapeWidth = with(Extensions) { 360.toPx }
    }

    /**
     * Taken from the shared BazarAds graph. The Glide requests and the orientation check use it
     * instead of the dialog's own context.
     */
    private val appContext: Context = BazarAds.graph.getProperty(Context::class)

    private fun closeDialog(thumbView: ImageView) {
        // Clearing the request first keeps a slow logo load from landing in the view after the
        // dialog is gone.
        Glide.with(appContext).clear(thumbView)
        dismiss()
    }

    /**
     * Covers the older window flag, system UI and inset calls kept for devices below API 30.
     */
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.bazar_ads_layout_info_dialog)
        val rootLayout = requireViewById<View>(R.id.rootLayout)
        val adLegal = requireViewById<AppCompatTextView>(R.id.adLegal)
        val logo = requireViewById<AppCompatImageView>(R.id.adLogo)
        val adAge = requireViewById<AppCompatTextView>(R.id.adAge)
        val shadowView = requireViewById<View>(R.id.shadowView)
        val contentView = requireViewById<View>(R.id.content)
        val dialogView = requireViewById<View>(R.id.dialogView)
        val adHideBtn = requireViewById<AppCompatButton>(R.id.adHideBtn)

        // Both branches let the window lay out behind the system bars, so the insets listener
        // below has bar sizes to turn into padding.
        if (SDK_INT >= Build.VERSION_CODES.R) {
            window?.setDecorFitsSystemWindows(false)
        } else {
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
        }

        // The bottom inset lifts the sheet above the navigation bar, and the side insets keep the
        // content clear of side bars. The insets are returned unchanged, so child views still
        // receive them.
        window?.decorView?.setOnApplyWindowInsetsListener { _, insets ->
            val bottomInset = getBottomInset(insets)
            dialogView.setPadding(
                dialogView.paddingLeft,
                dialogView.paddingTop,
                dialogView.paddingRight,
                bottomInset
            )

            val leftInset = getLeftInset(insets)
            val rightInset = getRightInset(insets)
            contentView.setPadding(
                leftInset,
                contentView.paddingTop,
                rightInset,
                contentView.paddingBottom
            )

            updateDialogWidth(dialogView)

            insets
        }

        // fix landscape orientation issues
        dialogView.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ -> updateDialogWidth(v) }

        // change status/navigation bar icons
        window?.setLightNavigationBar(true)

        val bottomSheetBehavior = BottomSheetBehavior.from(contentView)

        // The sheet must be hideable, or the STATE_HIDDEN set below and the later hides would not
        // be allowed.
        bottomSheetBehavior.isHideable = true

        // hide sheet view
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN

        // The logo view is captured so that a hide reached by swiping or tapping also clears its
        // load.
        val callback = BottomSheetCallback(shadowView) { closeDialog(logo) }

        bottomSheetBehavior.addBottomSheetCallback(callback)

        // A tap here hides the sheet, and the callback closes the dialog once the sheet reaches
        // STATE_HIDDEN.
        rootLayout.setOnClickListener { hideSheetOnClick(bottomSheetBehavior, it) }

        adLegal.text = juristicInfoRes
        adAge.text = ageRes

        // A null age or logo removes its view. The legal text is assigned even when null, which
        // leaves that view empty.
        adAge.visibility = if (ageRes == null) View.GONE else View.VISIBLE
        logo.visibility = if (logoRes == null) View.GONE else View.VISIBLE

        // A Bitmap is shown as is. A String is loaded as a URL, decoded as ARGB_8888 and cached as
        // original data.
        when (logoRes) {
            is Bitmap -> logo.setImageBitmap(logoRes)
            is String -> {
                Glide.with(appContext)
                    .asBitmap()
                    .load(logoRes)
                    .set(Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(logo)
            }
        }

        adHideBtn.visibility = if (onHide == null) View.GONE else View.VISIBLE

        // The button calls onHide first and then closes at once, without the sheet's slide-out.
        adHideBtn.setOnSingleClickListener {
            onHide?.invoke()
            closeDialog(logo)
        }

        // expand the dialog the next loop
        rootLayout.post { expandSheet(bottomSheetBehavior) }
    }

    /**
     * API 30+ reads the system bars directly, and API 23–29 uses stable insets, which assume the
     * bars are shown. Older versions fall back to the system window inset. getLeftInset and
     * getRightInset follow the same pattern.
     */
    private fun getBottomInset(insets: WindowInsets): Int =
        when {
            SDK_INT >= Build.VERSION_CODES.R -> insets.getInsets(WindowInsets.Type.systemBars()).bottom
            SDK_INT >= Build.VERSION_CODES.M -> insets.stableInsetBottom
            else -> insets.systemWindowInsetBottom
        }

    private fun getLeftInset(insets: WindowInsets): Int =
        when {
            SDK_INT >= Build.VERSION_CODES.R -> insets.getInsets(WindowInsets.Type.systemBars()).left
            SDK_INT >= Build.VERSION_CODES.M -> insets.stableInsetLeft
            else -> insets.systemWindowInsetLeft
        }

    private fun getRightInset(insets: WindowInsets): Int =
        when {
            SDK_INT >= Build.VERSION_CODES.R -> insets.getInsets(WindowInsets.Type.systemBars()).right
            SDK_INT >= Build.VERSION_CODES.M -> insets.stableInsetRight
            else -> insets.systemWindowInsetRight
        }

    // change status/navigation bar icons
    private fun Window.setLightNavigationBar(whiteIcons: Boolean) {
        // On API 26+ only the light-navigation-bar bit is set or cleared, and the other visibility
        // flags keep their values.
        if (SDK_INT >= Build.VERSION_CODES.O) {
            if (whiteIcons) {
                decorView.systemUiVisibility =
                    decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            } else {
                decorView.systemUiVisibility =
                    decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
            }
        }

        if (SDK_INT >= Build.VERSION_CODES.R) {
            val mask = if (whiteIcons) View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR else 0
            decorView.windowInsetsController?.let { controller ->
                controller.setSystemBarsAppearance(mask, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS)
            }
        }
    }

    private fun updateDialogWidth(view: View) {
        val layoutParams = view.layoutParams

        // Orientation is read on every call, so the insets and layout listeners keep the width in
        // step after rotation. Landscape gives landscapeWidth pixels and portrait gives
        // MATCH_PARENT.
        layoutParams.width = if (appContext.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            landscapeWidth
        } else {
            ViewGroup.LayoutParams.MATCH_PARENT
        }

        // Assigning the params back is what makes the view pick up the changed width.
        view.layoutParams = layoutParams
    }

    /**
     * Fades the shadow along with the sheet's slide and turns the hidden state into the close
     * signal.
     */
    class BottomSheetCallback(
        private val shadow: View,
        private val onCloseDialogCallback: () -> Unit
    ) : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(view: View, slideOffset: Float) {
            // slide offset may be NaN
            val offset = if (slideOffset.isNaN()) SHADOW_INVISIBLE else slideOffset
            // While a hideable sheet moves between hidden and collapsed, the offset runs from -1
            // to 0. An offset of -0.5 gives alpha 0.5, and a NaN offset gives full alpha 1.
            shadow.alpha = offset + SHADOW_VISIBLE
        }

        override fun onStateChanged(view: View, state: Int) {
            // Only STATE_HIDDEN closes; other states such as dragging or settling are ignored.
            if (state == BottomSheetBehavior.STATE_HIDDEN) {
                onCloseDialogCallback()
            }
        }
    }
}

private fun hideSheetOnClick(bottomSheetBehavior: BottomSheetBehavior<*>, view: View) {
    // Hiding the sheet leads to onStateChanged and from there to closeDialog.
    bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
}

/**
 * Called through rootLayout.post, so the change from hidden to expanded happens after onCreate has
 * returned and the sheet animates in.
 */
private fun expandSheet(bottomSheetBehavior: BottomSheetBehavior<*>) {
    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
}
