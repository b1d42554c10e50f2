package ru.melrivio.presentation.media

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.StyledPlayerView
import ru.melrivio.R
import ru.melrivio.ads.instream.CustomPlayer
import ru.melrivio.util.extension.getPlayerStyle

/**
 * StyledPlayerView that also implements CustomPlayer. Its default attrs come from getPlayerStyle,
 * and it starts with the buffering spinner shown and the sound checkbox hidden.
 */
class PlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = context.getPlayerStyle(),
    playerViewStyle: Int = 0,
) : StyledPlayerView(context, attrs, playerViewStyle), CustomPlayer {

    var onVisibilityChanged: ((visible: Boolean) -> Unit)? = null

    init {
        showBuffering(true)
        showSoundCheckBox(false, null)
        showController()
    }

    fun showBuffering(visible: Boolean) {
        requireViewById<View>(R.id.exo_buffering).visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    override fun showProgressBar(visible: Boolean) {
        findViewById<DefaultTimeBar>(R.id.exo_progress)?.let {
            it.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    override fun setProgressBarColor(color: Int) {
        findViewById<DefaultTimeBar>(R.id.exo_progress)?.setPlayedColor(color)
    }

    override fun setBackground(color: Int) {
        setBackgroundColor(color)
    }

    override fun setLoaderRes(@DrawableRes backgroundRes: Int, @DrawableRes indeterminateRes: Int) {
        findViewById<ProgressBar>(R.id.exo_buffering)?.apply {
            setBackgroundResource(backgroundRes)
            // The old bounds are saved before the drawable is replaced and then copied onto the
            // new drawable, so the loader keeps its size.
            indeterminateDrawable.bounds.let { bounds ->
                indeterminateDrawable = ContextCompat.getDrawable(context, indeterminateRes)
                indeterminateDrawable.bounds = bounds
            }
        }
    }

    fun showSoundCheckBox(visible: Boolean, onSoundChanged: ((mute: Boolean) -> Unit)? = null) {
        findViewById<AppCompatCheckBox>(R.id.soundCheckBox)?.apply {
            // The callback receives !isChecked, so a checked box means sound on. The listener is
            // replaced on every call, and passing null removes it.
            setOnCheckedChangeListener { _, isChecked -> onSoundChanged?.invoke(!isChecked) }
            visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    /**
     * The view's own visibility change is forwarded as a boolean; only VISIBLE counts as visible.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        onVisibilityChanged?.invoke(visibility == View.VISIBLE)
    }
}
