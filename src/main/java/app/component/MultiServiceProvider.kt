/*
 * Builds one object from a single delegate factory, picked by a case index fixed at construction,
 * so an instance yields the same kind of result on every call. Most cases call the delegate, cast
 * the result to the type the case needs, and wrap it. A delegate of any other type fails the cast
 * with ClassCastException. Two cases build OkHttp clients: one chooses by a remote config flag,
 * and the other adds certificate pins. Any index outside 0 to 11, including a negative one, builds
 * the SSL provider.
 */
package app.component

import app.cards.CardsHolder
import app.config.ConfigJsonLoader
import app.delegate.LazyDelegateProvider
import app.histogram.CpuUsageHistogramReporter
import app.histogram.cpu.CpuUsageHistogramProvider
import app.lazy.LazyHolder
import app.network.WelritecOkHttpClientProvider
import app.ssl.CertificatePinsProvider
import app.ssl.SslProvider
import app.ssl.SslProviderFactory
import app.state2.ReferenceHolder
import app.tables.TableProvider
import app.video.source.VideoFinder
import app.video.source.VideoSourceProvider
import app.view2.ItemProvider
import app.view2.ItemViewFactory
import androidx.compose.foundation.lazy.layout.TypedHolder
import constants.ConstantsSource
import dagger.internal.DoubleCheck
import dagger.internal.Factory
import div.binder.ExpressionContext
import div.binder.ExpressionEvaluator
import div.binder.ExpressionSource
import div.binder.ExpressionSourceProvider
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import payment.flow.WelritecStateManager
import payment.flow.StateManagerHolder

/** Builds one of several dependencies from a single delegate, chosen by [caseIndex]. */
class MultiServiceProvider(private val delegate: Factory<*>, private val caseIndex: Int) : Factory<Any?> {
    /**
     * Each call to get() makes a new object, except where the delegate's own result is returned.
     */
    override fun get(): Any? = when (caseIndex) {
        0 -> CpuUsageHistogramProvider(delegate.get() as CpuUsageHistogramReporter)
        1 -> StateManagerHolder(delegate.get() as WelritecStateManager)
        // This is the only case that does not call the delegate here. DoubleCheck.lazy defers that
        // call to first access and then reuses its single result.
        2 -> LazyDelegateProvider(DoubleCheck.lazy(delegate))
        3 -> CardsHolder(delegate.get() as ReferenceHolder)
        4 -> VideoFinder(delegate.get() as VideoSourceProvider)
        // Only the config provider from the holder's internal dependencies is passed on, not the
        // holder itself.
        5 -> ConfigJsonLoader(
            (delegate.get() as LazyHolder).internalDependencies.configProvider,
        )
        6 -> with(delegate.get() as WelritecOkHttpClientProvider) {
            // A missing config object or a missing key both count as enabled, so pinning is turned
            // off only by a false value.
            val isSslPinningEnabled = remoteConfigSource.getJsonConfig()
                ?.optBoolean("is_ssl_pinning_enabled", true) ?: true
            if (isSslPinningEnabled) {
                securedClientHolder.javaClass
                securedOkHttpClient.get()
            } else {
                debugClientHolder.javaClass
                // With pinning off, each call builds a new client with default OkHttp settings,
                // which is not shared between calls.
                OkHttpClient().newBuilder()
                    .build()
            }
        }
        7 -> ItemViewFactory(
            lifecycleId = TypedHolder(1),
            delegateProvider = delegate.get() as ItemProvider,
        )
        8 -> ExpressionEvaluator(
            context = delegate.get() as ExpressionContext,
        )
        9 -> ExpressionSourceProvider(
            source = delegate.get() as ExpressionSource,
        )
        10 -> TableProvider(
            source = delegate.get() as ConstantsSource,
        )
        11 -> with(delegate.get() as CertificatePinsProvider) {
            val certificatePinner = CertificatePinner.Builder().apply {
                // Each configured pin adds one pattern and hash pair, so an empty pin list gives a
                // pinner with no pins.
                for (pin in pinsConfig.pins) {
                    add(pin.pattern, pin.hash)
                }
            }.build()
            // The socket factory and the trust manager both come from the same SSL provider.
            OkHttpClient().newBuilder()
                .sslSocketFactory(sslProvider.sslContext.socketFactory, sslProvider.trustManager)
                .certificatePinner(certificatePinner)
                .build()
        }
        else -> with(delegate.get() as SslProviderFactory) {
            // The three raw certificate resources are read as UTF-8 text, in list order, on every
            // call.
            SslProvider(
                pinCertificates = listOf(
                    R.raw.GSCloudProd,
                    R.raw.GCSCloudStage,
                    R.raw.CertA,
                ).map { resourceId ->
                    context.resources.openRawResource(resourceId).use {
                        it.reader(Charsets.UTF_8).readText()
                    }
                }.filter {
                    // Empty resource files are dropped, so pinCertificates may hold fewer than
                    // three entries.
                    it.isNotEmpty()
                },
                allowUserDefinedTrustStore = true,
                trustManagerProvider = trustManagerProvider,
            )
        }
    }
}
