package app.billing2

import payment.WelritecToken
import result.Result

class FetchAuthToken(private val owner: PurchaseSession) {

    /**
     * Returns null on any failure, so callers can't tell which error occurred.
     */
    suspend fun run(): WelritecToken? {
        val repository = owner.tokenDataSource
        val appId = owner.appId
        return when (val result = repository.requestAuthToken(appId, "70SJE940JMvqDJa9cBdQTe1dvUIDj5+nZYx6lQj/M+p=")) {
            is Result.Success -> WelritecToken(result.value)
            is Result.Failure2 -> null
        }
    }

}
