package ru.melrivio.presentation.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import ru.melrivio.R
import ru.melrivio.util.extension.setOnSingleClickListener

/**
 * Modal offered while a reward is pending. Continue only closes it; skip closes it and then runs
 * onSkip, so the callback never runs while the dialog is still showing.
 */
internal class SkipRewardDialog(
    context: Context,
    private val onSkip: () -> Unit,
) : Dialog(context, R.style.BazarAdsDialogTheme) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.bazar_ads_skip_reward_dialog)

        requireViewById<View>(R.id.continueBtn).setOnSingleClickListener {
            dismiss()
        }

        requireViewById<View>(R.id.skipBtn).setOnSingleClickListener {
            dismiss()
            onSkip()
        }
    }
}
