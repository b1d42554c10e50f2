// Stand-in for the payments SDK's routing state (com.sdkit.welritec, not served): where a screen
// leads when it is left (the code the store's screens pass) and the view state it is shown in.
package com.sdkit.welritec.paylibnative.ui.routing

import com.sdkit.welritec.paylibnative.ui.common.view.ViewState

data class RoutingState(val code: Int, val viewState: ViewState) : java.io.Serializable
