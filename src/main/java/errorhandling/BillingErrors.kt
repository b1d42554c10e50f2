package errorhandling

import app.models.NetworkError
import app.models.Server
import app.models.ServerError
import app.models.TaskState
import app.models.Unknown
import com.sdkit.welritec.paylibpayment.api.PaylibException
import java.io.IOException

/** A billing call's failure: a refusal of the server, a network fault, or anything else. */
fun Exception.toBillingError(): TaskState = when (this) {
    is PaylibException -> Server(ServerError(status, message.orEmpty()))
    is IOException -> NetworkError(this)
    else -> Unknown(this)
}
