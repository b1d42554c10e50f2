package app.install.recovery

import A2.i_2
import A2.w_2
import A2.x_2
import B2.m_2
import B2.s_2
import J2.o_2
import J5.e_2
import java.util.concurrent.TimeUnit
import market.ruplay.store.platform.workers.CancelInstallWorker

fun BaseActivity.cancelInstallWork(packageName: String) {
    val interactor = cancelInstallWorkerInteractor
    e_2.l(arrayOf<Any>())
    val workManager = s_2.P0(interactor.context)
    // The cancel work runs with a one second initial delay.
    val builder = w_2(CancelInstallWorker::class.java).g(1L, TimeUnit.SECONDS)
    val map = HashMap<String, Any?>()
    // The worker reads the package name under this exact key, so it must match the worker's extra
    // name.
    map["market.ruplay.store.platform.workers.CancelInstallWorker.EXTRA_PACKAGE_NAME"] = packageName
    val data = i_2(map)
    i_2.c(data)
    (builder.c as o_2).e = data
    val request = builder.b() as x_2
    // Unique work chain keyed by the package name
    m_2(
        workManager,
        "market.ruplay.store.platform.workers.CancelInstallWorker.$packageName",
        1,
        listOf(request)
    ).f0()
}
