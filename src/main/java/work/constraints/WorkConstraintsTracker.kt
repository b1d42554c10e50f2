/*
 * Holds a single tag built once through PaymentViewModel.tagWithPrefix.
 */
package work.constraints

import common.PaymentViewModel

object WorkConstraintsTracker {

    val TAG: String = PaymentViewModel.tagWithPrefix("WorkConstraintsTracker")
}
