package app.payments.tasks

import Bc.I_2
import Be.SettingsStore
import Fc.u_2
import J2.f_2
import Of.b_2
import app.models.ResendState
import java.util.concurrent.TimeUnit

public class ResendCountdownCoroutine(
    private val viewModel: VerifyEmailViewModel,
) {
    /**
     * Emits the initial countdown, then one elapsed tick per second until it ends.
     */
    public suspend fun run(collector: b_2<VerifyEmailState, Any>) {
        val flow = (viewModel.settingsHolder.settings as SettingsStore).resendInfo.flow
        val resendState = u_2.m(flow) as ResendState
        // Countdown length: 60 seconds, 60000 ms.
        val timeout = TimeUnit.SECONDS.toMillis(60)
        f_2.K(collector, TimerTick(resendState, timeout))

        // Tick once a second until the countdown is over
        val lastTimestamp = TimeUnit.SECONDS.toMillis(1)
        while (true) {
            val current = collector.a() as VerifyEmailState
            // Checked before each wait, so an already finished countdown emits no tick.
            if (f_2.C(current.resendCountdown)) {
                break
            }
            I_2.k(lastTimestamp)
            f_2.K(collector, ElapsedTimeTick(lastTimestamp))
        }
    }
}
