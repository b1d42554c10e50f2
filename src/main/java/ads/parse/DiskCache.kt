/*
 * Keeps downloaded files, mostly videos, in one subdirectory of the app cache directory, naming
 * each by a fixed prefix, the lowercase hex MD5 of its URL and an extension. getInstance builds
 * the directory once and returns an instance only when that directory is writable, otherwise null.
 * Each public lookup or save first runs evictExpired, which removes files untouched for seven days
 * and trims the prefixed .mp4 files to ten. Eviction and the public methods are synchronized on
 * the instance, so a save and an eviction never interleave.
 */
package ads.parse

import android.content.Context
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileFilter
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.TimeUnit

class DiskCache private constructor(private val diskCacheDir: File) {
    @Synchronized
    private fun evictExpired() {
        val expirationTime = TimeUnit.DAYS.toMillis(7) // days -> millis
        val now = System.currentTimeMillis()
        try {
            // The directory's own timestamp gates the per-file age scan and is reset to now after
            // it, so a scan on day 0 means no file is checked again until seven more days pass.
            if (diskCacheDir.lastModified() + expirationTime < now) { // if dir was touched longer than expiration time
                diskCacheDir.listFiles(anyFileFilter)?.let { files ->
                    for (file in files) {
                        // Only regular files are removed; subdirectories are left even when old.
                        if (file.isFile && file.lastModified() + expirationTime < now) { // if file was touched longer than expiration time, delete the file
                            Logger.debug("DiskCache: Remove expired file - ${file.path}")
                            val deleted = file.delete()
                            if (!deleted) Logger.debug("DiskCache: Unable to delete file - ${file.absolutePath}")
                        }
                    }
                }

                //update last modified because we deleted expired files
                val modified = diskCacheDir.setLastModified(now)
                if (!modified) Logger.debug("DiskCache: Unable to set last modified to dir - ${diskCacheDir.absolutePath}")
            }

            // remove older unrelevant files
            val videoFiles = diskCacheDir.listFiles(videoFileFilter) // nulls are handled
            val videoFilesMaxCount = 10
            if (videoFiles != null && videoFiles.size > videoFilesMaxCount) {
                // With 13 matching videos, indices 10 to 12 are deleted after sorting, keeping the
                // first ten in FileComparator.DESC order.
                Arrays.sort(videoFiles, FileComparator.DESC) //sort files in dsc order
                var i = videoFiles.size - 1
                while (i >= videoFilesMaxCount) {
                    val path = videoFiles[i].path
                    Logger.debug("DiskCache: Remove redundant video - $path")
                    val deleted = videoFiles[i].delete()
                    if (!deleted) Logger.debug("DiskCache: Unable to remove file - $path")
                    i--
                }
            }
        } catch (t: Throwable) {
            Logger.error("DiskCache exception - $t")
        }
    }

    @Synchronized
    fun getCachedPath(url: String, @Constants.FileExtension extension: String): String? {
        evictExpired()
        val file = getCacheFile(url, extension)
        return if (file.exists()) {
            Logger.debug("DiskCache: Get path - ${file.path}")
            try {
                file.absolutePath
            } catch (t: Throwable) {
                Logger.error("DiskCache exception - $t")
                null
            }
        } else null
    }

    @Synchronized
    fun saveVideo(videoStream: InputStream, url: String): File? { //returns the file if save success otherwise returns null
        // The new file is written after eviction, so it is not counted toward the ten-video limit
        // until the next call.
        evictExpired()
        val file = getCacheFile(url, ".mp4")
        Logger.debug("DiskCache: Save video - ${file.path}")

        var outputStream: FileOutputStream? = null
        try {
            // This opens the file in overwrite mode, so a second save for the same url replaces
            // the old file. If the copy fails partway, the partial file is deleted so
            // getCachedPath will not report it as existing.
            outputStream = FileOutputStream(file)
            copyStream(videoStream, outputStream)
            return file
        } catch (t: Throwable) {
            Logger.error("DiskCache exception - $t")
            if (!file.delete()) Logger.debug("DiskCache: Unable to delete file - ${file.absolutePath}")
        } finally {
            try {
                if (outputStream != null) outputStream.close() //+ close the stream
            } catch (t: Throwable) {
                Logger.error("DiskCache exception - $t")
            }
        }
        return null
    }

    /**
     * Hashing the url maps any length or characters to a fixed-length name; the same url and
     * extension always give the same file, which is how saveVideo and getCachedPath find each
     * other.
     */
    private fun getCacheFile(uniqueName: String, @Constants.FileExtension fileExtension: String): File {
        val fileNamePrefix = "mytrg_"
        //currentFile name example: mytrg_48c1824b5b3474200be18099eec40daa.mp4
        val currentFileName = fileNamePrefix + md5(uniqueName) + fileExtension
        val currentFile = File("${diskCacheDir.absolutePath}${File.separator}$currentFileName")
        return currentFile
    }

    /**
     * Each of the 16 digest bytes is formatted as two hex digits, a negative byte such as -1
     * giving FF, then lowercased, for 32 characters. Null is returned if the digest cannot be
     * obtained.
     */
    private fun md5(string: String): String? {
        var result: String = ""
        try {
            val cryptoHelper: MessageDigest? = MessageDigest.getInstance("md5")
            cryptoHelper!!.update(string.toByteArray(Charset.forName("UTF-8")))
            val digest: ByteArray = cryptoHelper.digest() //compute the hash value (result)
            result = ""
            var i = 0
            while (i < digest.size) {
                result = result + String.format("%02X", digest[i])
                i++
            }
            result = result.toLowerCase(Locale.ROOT)
            return result
        } catch (@Suppress("UNUSED_PARAMETER") t: Throwable) {
        }
        return null
    }

    /**
     * Copies in chunks of DEFAULT_BUFFER_SIZE until read returns -1. Closing the buffered wrappers
     * also closes the caller's input stream and the file stream.
     */
    private fun copyStream(inputStream: InputStream, fileOutputStream: FileOutputStream) {
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        val inStream: InputStream = BufferedInputStream(inputStream, DEFAULT_BUFFER_SIZE)
        val outStream: OutputStream = BufferedOutputStream(fileOutputStream, DEFAULT_BUFFER_SIZE)
        try {
            while (true) {
                val readCount = inStream.read(buffer, 0, DEFAULT_BUFFER_SIZE)
                if (readCount == -1) {
                    break
                }
                outStream.write(buffer, 0, readCount)
            }
            // Flushing before close makes a failure to write the last buffered bytes throw into
            // saveVideo, which then deletes the file; errors from close itself are only logged.
            outStream.flush()
        } finally {
            try {
                outStream.close()
            } catch (t: Throwable) {
                Logger.error( "DiskCache: Error - $t", t)
            }
            try {
                inStream.close()
            } catch (t: Throwable) {
                Logger.error( "DiskCache: Error - $t", t)
            }
        }
    }

    companion object {
        /**
         * Volatile lets the unsynchronized first read see a fully built instance, and the recheck
         * inside the lock keeps two threads from both creating one.
         */
        @Volatile
        private var sInstance: DiskCache? = null
        private val anyFileFilter = FileFilter { true }
        private val videoFileFilter = FileFilter { pathname -> pathname.name.startsWith("mytrg_") && pathname.name.endsWith(".mp4") }
        fun getInstance(context: Context): DiskCache? {
            val diskCache1 = sInstance
            return diskCache1 ?: synchronized(DiskCache::class.java) {
                if (sInstance == null) {
                    // isSdRoot records whether each directory step succeeded: the parent is
                    // created if missing, then the subdirectory.
                    var isSdRoot = true
                    val parent = context.cacheDir
                    if (parent != null && !parent.exists()) isSdRoot = parent.mkdir()
                    if (isSdRoot) {
                        val cacheDir = File(parent, "mytargetcache")
                        if (!cacheDir.exists()) isSdRoot = cacheDir.mkdir()
                        if (isSdRoot) {
                            // If the directory exists but cannot be written, nothing is stored and
                            // nothing is logged. sInstance stays null, so the next call retries
                            // the whole setup.
                            if (cacheDir.isDirectory && cacheDir.canWrite()) { //check path for write availability
                                sInstance = DiskCache(cacheDir) //save path to the instance
                            }
                        } else Logger.error("DiskCache is unable to create cache dir")
                    } else Logger.error("DiskCache is unable to create cache dir")
                }
                // This is null whenever setup failed.
                sInstance
            }
        }
    }
}
