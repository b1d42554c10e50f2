package updates

import config.ComponentHolder
import usecase.UseCase

/**
 * Use case holding a component holder; variant is accepted but not kept.
 */
class SettingsHolder(
    val settings: ComponentHolder,
    // every variant is built the same way
    variant: Int,
) : UseCase
