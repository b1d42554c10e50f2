/*
 * Records progress 1f out of 1f for the app's package.
 */
package app.install

import app.models.App

public suspend fun UriPackageInstaller.prefetchApp(app: App): Unit {
    statusRepository.dataSource.updateProgress(app.packageName, 1f, 1f)
}
