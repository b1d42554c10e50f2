package ru.melrivio

import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.melrivio.ads.Ads

/** Ads.init as HiltRuMarketApp calls it: the SDK comes up, calls back and clears its old video cache. */
@RunWith(RobolectricTestRunner::class)
class AdsInitTest {
    @Test
    fun initCallsBackAndClearsTheOldVideoCache() {
        val context = RuntimeEnvironment.getApplication()
        val stale = File(context.cacheDir, "bazar_cache/stale.exo").apply { parentFile!!.mkdirs(); writeText("x") }
        val done = CountDownLatch(1)
        Ads.init(context) { done.countDown() }
        Ads.enableLogging(true)
        assertTrue(done.await(20, TimeUnit.SECONDS))
        assertFalse(stale.exists())
    }
}
