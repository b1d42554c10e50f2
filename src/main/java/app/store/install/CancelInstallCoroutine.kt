/*
 * Asks the receiver's interactor to schedule cancelling the install of packageName.
 */
package app.store.install

import market.ruplay.store.platform.broadcast_receivers.InstallCompletedReceiver

suspend fun cancelInstallCoroutine(receiver: InstallCompletedReceiver, packageName: String) {
    receiver.canceInstallWorkerInteractor.scheduleCancelInstall(packageName)
}
