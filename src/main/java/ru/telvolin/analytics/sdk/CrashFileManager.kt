/*
 * Keeps stored crash report files within a count limit and an age limit, reads the remaining ones
 * into CrashData, and deletes one file by name. getCrashFiles sorts the files newest first and
 * deletes any that break a limit, so getKeys, which builds on it, also deletes files as a side
 * effect. getValue deletes a single file under filesDir.
 */
package ru.telvolin.analytics.sdk

import android.content.Context
import ru.telvolin.analytics.sdk.logger.Logger
import java.io.File
import java.util.Comparator

internal class CrashFileManager(
    private val context: Context,
    timeSource: SystemTimeClock
) : ValueStore {

    private val timeSource: TimestampSource = timeSource

    private val fileLimits = CrashConfiguration()

    // Orders files newest first
    private class LastModifiedComparator : Comparator<File> {
        override fun compare(
            f1: File,
            f2: File
        ): Int {
            // f2 is compared to f1, not the reverse, so for f1 at 100 and f2 at 200 the result is
            // positive and f2 sorts first.
            return java.lang.Long.valueOf(f2.lastModified()).compareTo(f1.lastModified())
        }
    }

    fun getCrashFiles(): List<File>? {
        return FileUtils.listCrashReportFiles(context)
            ?.sortedWith(LastModifiedComparator())
            ?.mapIndexed { index, file ->
                if (index >= fileLimits.amountOfFiles) {
                    Logger.v("CRASHES", "To much files, i:$index")
                    FileUtils.deleteFile(file)
                    return@mapIndexed null
                }
                // The first nonRemovableExpiredFiles newest files survive even when expired. A
                // later file is deleted once it is older than keepFilesPeriodMs, measured from
                // timeSource's current time.
                if (index >= fileLimits.nonRemovableExpiredFiles && FileUtils.isFileExpired(file, 
                        timeSource.nowMillis(),
                        fileLimits.keepFilesPeriodMs
                    )
                ) {
                    FileUtils.deleteFile(file)
                    return@mapIndexed null
                }
                return@mapIndexed file
            }?.filterNotNull()
    }

    override fun getKeys(): ArrayList<CrashData>? {
        return getCrashFiles()?.mapNotNull {
            it.readCrashFile()
        }.let { list ->
            if (list.isNullOrEmpty()) {
                Logger.v("CRASHES", "Has no files")
                null
            } else {
                list as ArrayList<CrashData>
            }
        }
    }

    override fun getValue(key: String): Boolean? {
        // An empty name is refused with false before any File is built.
        return if (key.isEmpty()) {
            Logger.d("FILES", "Can't delete empty file name")
            false
        } else {
            FileUtils.deleteFile(File(context.filesDir, key))
        }
    }

}
