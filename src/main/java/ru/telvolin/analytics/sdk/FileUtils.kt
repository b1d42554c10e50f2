/*
 * Helpers for crash report files kept in the app's private files directory, covering naming,
 * creating, listing, reading, writing, ageing and deleting them. Each operation wraps its I/O in
 * runCatching and logs the outcome, so callers get null or false instead of an exception, except
 * from the close calls. The name built by buildCrashReportFileName carries the marker that
 * listCrashReportFiles searches for.
 */
package ru.telvolin.analytics.sdk

import android.content.Context
import ru.telvolin.analytics.sdk.logger.Logger
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.util.ArrayList
import java.util.Date
import kotlin.math.abs

internal object FileUtils {
    fun writeToFile(file: File, content: String?, length: Int) {
        // FileWriter on a File truncates existing content, so each call replaces the file. If
        // opening fails, bw is null and the write steps do nothing.
        val bw = runCatching {
            BufferedWriter(FileWriter(file))
        }.fold(
            onSuccess = {
                Logger.d("FILES", "BW created")
                it
            },
            onFailure = { e ->
                Logger.e("FILES", "Fail to create BW", e)
                null
            }
        )
        runCatching {
            content?.let {
                val lengthOfUUID = it.length.coerceAtMost(length)
                it.substring(0 until lengthOfUUID)
            }
            bw?.append(content)
            bw?.flush()
        }.onSuccess {
            Logger.d("FILES", "Writing to file successful")
        }.onFailure {
            Logger.e("FILES", "Writing to file failed", it)
        }
        // Closing sits outside runCatching, so an IOException from close reaches the caller.
        bw?.close()
    }

    fun readFile(file: File): String? {
        val br = runCatching {
            BufferedReader(FileReader(file))
        }.fold(
            onSuccess = {
                Logger.d("FILES", "BR created")
                it
            },
            onFailure = { e ->
                Logger.e("FILES", "Fail to create BR", e)
                null
            }
        )
        // If the reader could not be opened, br is null and the result is a success holding null,
        // so an unopenable file and a failed read both return null.
        val result = runCatching {
            br?.readText()
        }.onSuccess {
            Logger.d("FILES", "Reading from file successful")
        }.onFailure {
            Logger.e("FILES", "Reading from file failed", it)
        }
        br?.close()
        return result.getOrNull()
    }

    fun createCrashReportFile(context: Context, threadId: String, reportDate: Long): File? {
        return runCatching {
            // создаем файл в директории приложения
            val file = File(context.filesDir, buildCrashReportFileName(threadId, reportDate))
            // Создаем новый файл по указанному имени, только если файл с таким именем не существует
            file.createNewFile()
            // createNewFile returns false when the name is taken, so an existing report is
            // returned rather than treated as an error.
            file.let { if (it.exists()) it else null }
        }.onFailure { e ->
            // Ошибка при создании файла, логируем
            Logger.v("FILES", "File not created", e)
        }.onSuccess {
            Logger.v("FILES", "File name:${it?.name}")
        }.getOrNull()
    }

    fun listCrashReportFiles(context: Context): ArrayList<File>? {
        // listFiles returns null when the directory cannot be listed, which makes the whole result
        // null rather than an empty list.
        return runCatching {
            // ищем в директории приложения все файлы
            // каждый файл соответствует одному потоку
            context.filesDir.listFiles()
        }.onFailure { e ->
            Logger.e("FILES", "File access error", e)
        }.getOrNull()?.let { files ->
            arrayListOf<File>().also { list ->
                // оставляем только существующие файлы отчётов о крашах
                files.forEach {
                    // This is a substring test, so the marker may appear anywhere in the name.
                    if (it.exists() && it.name.contains("mtsa-crash-reports")) {
                        list.add(it)
                    }
                }
            }
        }
    }

    fun deleteFile(file: File): Boolean {
        return runCatching {
            if (file.exists()) {
                file.delete().also {
                    Logger.v(
                        "FILES",
                        "Delete file:${file.name}, res:$it"
                    )
                }
            } else {
                Logger.d("FILES", "Delete not existed file:${file.name}")
                // A missing file gives false, the same as a failed delete or a thrown exception.
                false
            }
        }.onFailure { e ->
            Logger.e("FILES", "Fail to delete file:${file.name}", e)
        }.getOrNull() ?: false
    }

    // Файл-отчёт о крашах именуется следующим образом:
    // <дата создания файла>-<id текущего потока>-mtsa-crash-reports
    fun buildCrashReportFileName(threadId: String, reportDate: Long): String {
        // For example, reportDate 42 and threadId main give 42-main-mtsa-crash-reports.
        return "$reportDate-$threadId-mtsa-crash-reports"
    }

    fun isFileExpired(file: File, nowTimeMS: Long, expiredTimeMS: Long): Boolean {
        return runCatching {
            // lastModified gives 0 for a missing file. The gap is absolute, so future times also
            // count, and it must strictly exceed the limit: now 10000, modified 4000, limit 5000
            // gives 6000 > 5000, true.
            val lastUpdateMS = file.lastModified()
            (abs(nowTimeMS - lastUpdateMS) > expiredTimeMS).also {
                Logger.d(
                    "FILES",
                    "Is file expired:$it, modify date:${Date(lastUpdateMS)}"
                )
            }
        }.getOrNull() ?: false
    }
}
