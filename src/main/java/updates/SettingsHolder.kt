package updates

import app.settings.AppSettings

/**
 * Use case holding a component holder; variant is accepted but not kept.
 */
class SettingsHolder(
    val settings: AppSettings,
    // every variant is built the same way
    variant: Int,
)
