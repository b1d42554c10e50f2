package ru.melrivio.domain

import android.content.Context
import n5.g_2
import n5.n_2
import n5.u_2
import o4.a_2
import o4.b_2
import o5.C_2
import app.files.i_2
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
        _graph = Graph(moduleArr) // создаем граф зависимостей из массива модулей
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
            getGraph().getProperty<b_2>() // провайдер базы данных, в которой хранится индекс кэша

        if (cacheDir.exists()) { // если папка кэша существует – тогда:
            val files = cacheDir.listFiles() // файлы папки или null, если прочитать папку не удалось
            if (files == null) { // если содержимое прочитать нельзя – просто удаляем папку
                cacheDir.delete()
            } else {
                // сначала удаляем из базы данных метаданные, связанные с кэшем
                if (databaseProvider != null) {
                    val cacheId = u_2.k(files) // читаем идентификатор кэша из файлов папки
                    // A value of -1 means no cache identifier was found among the files, so both
                    // database deletions are skipped.
                    if (cacheId != -1L) {
                        // Each deletion has its own try, so a database error on the first still
                        // lets the second run and the files still get removed.
                        try {
                            g_2.b(
                                databaseProvider, cacheId
                            ) // удаляем метаданные файлов кэша
                        } catch (e: a_2) { // ловим ошибку работы с БД
                            o5.b_2.Q(
                                "SimpleCache",
                                "Failed to delete file metadata: $cacheId"
                            ) // пишем предупреждение в лог
                        }
                        try {
                            // The index is keyed by the identifier in hex form, for example 255
                            // becomes "ff".
                            n_2.i(
                                databaseProvider,
                                java.lang.Long.toHexString(cacheId)
                            ) // удаляем индекс содержимого кэша
                        } catch (e: a_2) { // ловим ошибку, если такая возникнет при работе с БД
                            o5.b_2.Q(
                                "SimpleCache",
                                "Failed to delete file metadata: $cacheId"
                            ) // пишем предупреждение в лог
                        }
                    }
                }
                C_2.S(cacheDir) // удаляем файлы кэша
            }
        }
        // This runs whether or not the directory existed, after the branches above.
        i_2.t(cacheDir)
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
    internal fun getGraph() = _graph ?: tryInit()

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
