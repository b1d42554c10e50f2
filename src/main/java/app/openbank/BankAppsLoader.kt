/*
 * Builds the list of bank apps that the bank screen shows. BankAppsLoader fetches banks through
 * the view model's interactor and checks each package against the package manager. It then
 * publishes either Initial, when nothing is usable, or an AppsList as the new state. It also
 * stores the accessible package names in BanksViewModel.banks and logs banks whose package is not
 * known. If the fetch fails, it routes to the payment error screen instead of changing state.
 */
package app.openbank

import android.content.pm.PackageManager
import app.payment.state.SbpBankInfo as Bank
import com.sdkit.welritec.paylibnative.ui.common.view.ViewState

internal class BankAppsLoader(
    private val viewModel: BanksViewModel,
) {
    suspend fun load() {
        viewModel.banksInteractor.getBanks().onSuccess { banks ->
            val bankApps = banks.map { bank ->
                App(
                    title = bank.title,
                    iconUrl = bank.iconUrl,
                    packageName = bank.packageName,
                    isAccessible = try {
                        // getPackageInfo throws NameNotFoundException when the package is not
                        // installed, so reaching true means the app is present.
                        viewModel.packageManager.getPackageInfo(bank.packageName, 0)
                        true
                    } catch (e: PackageManager.NameNotFoundException) {
                        false
                    },
                    schemaDeeplink = bank.schemaDeeplink,
                    showDivider = false,
                )
            }.filter { it.isAccessible }
                .sortedWith {
                    first, second -> -first.isAccessible.compareTo(second.isAccessible)
                }.toMutableList()

            // The divider goes on the first app that is not installed
            val index = bankApps.indexOfFirst { !it.isAccessible }
            if (index >= 0) {
                bankApps[index] = bankApps[index].copy(showDivider = true)
            }

            // An empty list maps to Initial; for example, three banks with one installed give an
            // AppsList holding that one app.
            val appInfo = if (bankApps.isEmpty()) Initial.INSTANCE else AppsList(ArrayList(bankApps))

            when (appInfo) {
                Initial.INSTANCE, Idle.INSTANCE -> {}
                is AppsList -> viewModel.banks = appInfo.apps.filterIsInstance<App>().filter { it.isAccessible }.map(App::packageName)
            }

            viewModel.updateState { appInfo }

            val unknownPackages = banks.filterNot(Bank::isKnownPackage).map(Bank::packageName)

            if (unknownPackages.isNotEmpty()) {
                viewModel.logger.d { "Unknown packages detected! List: $unknownPackages" }
            }
        }.onFailure {
            viewModel.showError(it, ViewState.Banks, showClose = false, showTitle = true)
        }
    }
}
