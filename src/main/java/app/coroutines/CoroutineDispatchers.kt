package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers the payment screens' view models run their work on. */
class CoroutineDispatchers(val io: CoroutineDispatcher = Dispatchers.IO)
