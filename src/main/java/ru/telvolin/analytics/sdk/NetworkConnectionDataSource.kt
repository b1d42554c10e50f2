package ru.telvolin.analytics.sdk

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Получаем состояния текущей сети
 */
internal class NetworkConnectionDataSource(
    private val context: Context,
    private val connectivityManager: ConnectivityManager?
) : ScopeProvider {
    // Содержит список активных подключений
    private val activeNetworks = HashSet<Network>()

    /**
     * Only networks that report internet capability reach the callback, so activeNetworks never
     * holds a network without it.
     */
    private val networkRequest: NetworkRequest = NetworkRequest.Builder().addCapability(
        NetworkCapabilities.NET_CAPABILITY_INTERNET
    ).build()

    // Флоу со значениями Options
    override fun getScope(): Flow<Options> = scope

    private val scope: Flow<Options> = callbackFlow<Options> {
        // NetworkCallback предоставляет приложению информацию об изменении состояния сети
        // Реализация нативного коллбэка подписки (колбэка)
        val callback = object : ConnectivityManager.NetworkCallback() {

            // Метод вызывается, когда сеть доступна
            override fun onAvailable(network: Network) {}

            // Метод вызывется, когда сеть потеряна
            override fun onLost(network: Network) {
                // Removing a network that was never added is a no-op, so a loss without a prior
                // capabilities event is harmless.
                activeNetworks.remove(network)

                // Offline is emitted only after the last tracked network drops; losing one of two
                // networks emits nothing.
                if (activeNetworks.isEmpty()) {
                    trySend(Options.SecondOption)
                }
            }

            // Метод вызывается, когда изменяются возможности сети
            override fun onCapabilitiesChanged(
                network: Network, networkCapabilities: NetworkCapabilities
            ) {
                // A network is tracked once it reports capabilities; the set ignores repeats, so
                // frequent capability updates do not grow it.
                activeNetworks.add(network)

                // Wi-Fi wins over cellular when a network reports both transports.
                val option = when {
                    // Определение типа транспорта сети
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> Options.ThirdOption
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> Options.FourthOption
                    else -> Options.FifthOption
                }

                // trySend does not suspend inside the callback; the returned result is not
                // checked, so a value the channel does not accept is dropped.
                trySend(option)
            }

            // Метод вызывается, когда информация о сети недоступна
            override fun onUnavailable() {
                // Emits offline only when no network is tracked, so a failed request never masks a
                // live connection.
                if (activeNetworks.isEmpty()) {
                    trySend(Options.SecondOption)
                }
            }
        }

        // Подписка на колбэк: проверка разрешения
        if (ProcessInfo.hasNetworkStatePermission(context)) {
            // A registration failure is reported the same way as a missing permission, and the
            // flow stays open until collection stops.
            try {
                // registerNetworkCallback регистрирует коллбэк, чтобы следить за запрошенными сетями
                connectivityManager?.registerNetworkCallback(networkRequest, callback)
            } catch (e: Throwable) {
                trySend(Options.FirstOption)
            }
        } else {
            trySend(Options.FirstOption)
        }

        // Keeps the flow open until the collector cancels; the callback is unregistered then, and
        // errors from unregistering are swallowed.
        awaitClose {
            try {
                connectivityManager?.unregisterNetworkCallback(callback)
            } catch (e: Throwable) {
                // ошибки отписки игнорируются
            }
        }
    }.distinctUntilChanged()
}
