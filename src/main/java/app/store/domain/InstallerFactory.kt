package app.store.domain

import app.settings.AppSettings

/** The installer factory over the app settings (AppComponent2.createInstallerFactory); variant is accepted but not kept. */
class InstallerFactory(val settings: AppSettings, variant: Int)
