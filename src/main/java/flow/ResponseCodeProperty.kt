/*
 * Reads the code of a ResponseWithCode through delegation to its property.
 */
package flow

import network.ResponseWithCode
import kotlin.reflect.KProperty1

object ResponseCodeProperty : KProperty1<ResponseWithCode, Int> by ResponseWithCode::code
