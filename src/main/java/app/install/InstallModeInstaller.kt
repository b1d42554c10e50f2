package app.install

import app.models.App
import app.settings.AppSettings
import installer.AppInstaller
import kotlinx.coroutines.flow.first
import options.InstallActionSettings

/**
 * The installer the install mode setting picks at each install (the chooser AppComponent2.createAppDataLoader builds;
 * the first commit's name for it, app.store.data.AppDataLoader, is the compilation DAO's): Compatibility hands the
 * APK to the system's installer screen, Standard commits it to a PackageInstaller session.
 */
class InstallModeInstaller(private val settings: AppSettings, private val launcher: AppInstaller, private val installer: AppInstaller) : AppInstaller {
    override suspend fun install(app: App) =
        (if (settings.installAppMode.flow.first() == InstallActionSettings.Compatibility) launcher else installer).install(app)
}
