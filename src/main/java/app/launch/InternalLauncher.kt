/*
 * Keeps the constructor's context, finish-code receiver and display mode as public read-only
 * properties and builds one logger.
 */
package app.launch

import android.content.Context
import logger.Logger2
import logging.LoggerFactory
import payment.flow.FinishCodeReceiver
import display.DisplayMode

class InternalLauncher(
    appContext: Context,
    finishCodeReceiver: FinishCodeReceiver,
    displayMode: DisplayMode,
    loggerFactory: LoggerFactory
) {
    val context = appContext
    val finishCodeReceiver = finishCodeReceiver
    val displayMode = displayMode
    /**
     * The factory creates this once per instance, under a fixed tag shared by every instance.
     */
    val logger: Logger2 = loggerFactory.create("InternalLauncherImpl")
}
