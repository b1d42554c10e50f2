package ru.melrivio.domain

import android.content.Context
import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import ru.melrivio.analytics.AnalyticEvent
import ru.melrivio.analytics.Analytics
import ru.melrivio.di.AdsModule
import ru.melrivio.di.CoreModule
import ru.melrivio.di.Graph
import ru.melrivio.di.NetworkModule
import ru.melrivio.di.VideoModule
import ru.melrivio.domain.logging.Logger
import ru.melrivio.mediation.MediationComponent
import ru.melrivio.util.extension.getCacheDir

/*

Класс инициализации SDK и получения всех его компонентов
*/

object BazarAds {
    /**
     * The flag is set before any work, so a second init call returns early even if the first one
     * threw partway; it is never reset.
     */
    private var isInitialized: Boolean = false // устанавливаем флаг, чтобы избежать повторной инициализации
    private var isLoggingEnabled: Boolean = false // включаем возможность логирования (этот флаг в начале false)

    private var mediation: List<MediationComponent>? = null // подключенные компоненты медиации
    private var _graph: Graph? = null // граф создается при инициализации, пока это null

    // функция инициализации SDK
    internal fun init(context: Context, onInitializationCompleted: () -> Unit) { // метод принимает контекст и колбэк по завершении инициализации
        if (isInitialized) return // проверяем, был ли инициализирован SDK - если да, прекращаем функцию
        isInitialized = true // флаг инициализации

        // создаем массив модулей с контекстом
        val moduleArr = arrayOf(
            CoreModule(context), NetworkModule(), AdsModule(), VideoModule()
        )
        _graph = Graph(*moduleArr) // создаем граф зависимостей из массива модулей
        initMediationComponents(context) // метод, позволяющий подключать сторонние SDK рекламы

        // The completion callback and the InitSdk event run only when Analytics.setup calls back,
        // not when init returns; cache cleanup below may run first.
        Analytics.setup(context) { // инициализация аналитики при запуске
            onInitializationCompleted() // колбэк с поведением при успехе
            Logger.i("Sdk is initialized.")
            Analytics.reportEvent(AnalyticEvent.InitSdk()) // логируем (передаем информацимю) событие в аналитику
        }

        // очистка устаревшего кэша
        val cacheDir = getCacheDir(context) // получаем папку кэша
        // The provider may be null; then index metadata is left alone and only the directory
        // contents are removed.
        val databaseProvider =
            graph.getProperty<DatabaseProvider>() // провайдер базы данных, в которой хранится индекс кэша

        // Deletes the index metadata (when the provider is there) and the files; a directory that
        // can't be read is just removed.
        SimpleCache.delete(cacheDir, databaseProvider)
        // This runs whether or not the directory existed, after the call above.
        cacheDir.deleteRecursively()
    }

    /** Подключает все сторонние сдк, если они присутствуют */
    private fun initMediationComponents(context: Context) {
        // поддерживаем Yandex и MyTarget, их классы ищутся в пакете ru.melrivio.mediation
        val components = listOf("Yandex", "MyTarget").mapNotNull {
            try {
                // Components are found by class name at runtime, so a missing mediation artifact
                // is skipped instead of failing init; the class needs a public constructor taking
                // Context and String.
                val clazz = Class.forName("ru.melrivio.mediation.${it}Component")
                val constructor = clazz.getConstructor(Context::class.java, String::class.java)
                val component = constructor.newInstance(context, it.lowercase()) as MediationComponent
                Logger.d("Mediation component for $it was found")
                component
            } catch (e: Exception) {
                Logger.d("Mediation component for $it isn't present. ${e.message}")
                null
            }
        }
        // The list is stored before each component's init, so enableLogging can reach components
        // still initializing.
        mediation = components
        components.forEach {
            it.init { Logger.d("(${it.mediationKey}) ads was initialized") }
        }
    }

    /**
     * Every graph lookup before init throws through tryInit, so EventSender and anything else
     * built from the graph must be created only after init.
     */
    internal val graph: Graph get() = _graph ?: tryInit()

    private fun tryInit(): Graph {
        throw Exception("Sdk wasn't initialized. Use Ads.init(context)")
    }

    internal fun enableLogging(isEnabled: Boolean) {
        isLoggingEnabled = isEnabled
        // Only changes components already present; calling before init touches none of them, and
        // setLoggingEnabled never forwards to them.
        mediation?.forEach { it.enableLogging(isEnabled) }
    }

    internal fun isLoggingEnabled(): Boolean = isLoggingEnabled

    internal fun setLoggingEnabled(isEnabled: Boolean) {
        isLoggingEnabled = isEnabled
    }

    internal fun setMediation(components: List<MediationComponent>?) {
        mediation = components
    }

    internal fun getMediation(): List<MediationComponent>? = mediation
}
