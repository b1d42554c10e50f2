/*
 * Rebuilds payment ways for a chosen widget and replaces the published list.
 */
package welritec.paymentways

internal class WaySelectionUpdater(private val owner: AppInfo) {
    suspend fun update(selectedWay: Widget) {
        val ways = AppInfo.fetchWays(owner, selectedWay)
        owner.paymentWays.value = ways
    }
}
