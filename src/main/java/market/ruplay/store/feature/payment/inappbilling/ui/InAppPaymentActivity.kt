package market.ruplay.store.feature.payment.inappbilling.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.lifecycleScope
import app.billing2.PurchaseSession
import app.payment.ui.CrashHandler
import app.payment.ui.InAppPaymentContent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import store.domain.ValidityChecker
import updates.RepoInfoProvider

@AndroidEntryPoint
class InAppPaymentActivity : ComponentActivity() {

    @Inject
    lateinit var screenHolder: PurchaseSession

    @Inject
    lateinit var router: ValidityChecker

    @Inject
    lateinit var eventHandler: RepoInfoProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler())
        val appId = intent.getStringExtra("appId")!!
        val productId = intent.getStringExtra("productId")!!
        val packageName = intent.getStringExtra("packageName")!!
        val quantity = intent.getIntExtra("quantity", 1)
        setContent {
            InAppPaymentContent(this, packageName, appId, productId, quantity)
        }
        lifecycleScope.launch(Dispatchers.IO) {
        }
    }
}
