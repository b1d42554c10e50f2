/*
 * Converts request data according to kind: 0 wraps a byte array in a ByteBuffer, 1 turns a
 * file-style Uri into a File, 2 returns the i property of the input, 3 turns a resource id into an
 * android.resource Uri, 4 rewrites a named android.resource Uri into its numeric-id form, and any
 * other kind parses a String into a Uri. Each branch casts data to the type it expects, so data of
 * another type throws ClassCastException.
 */
package app.image.fetch

import android.content.res.Resources
import android.net.Uri
import b3.l_2
import f3.e_2
import java.io.File
import java.nio.ByteBuffer
import tf.p_2

/**
 * Maps request data to another form; [kind] selects which input is expected and how it is mapped.
 */
class UriDataMapper(val kind: Int) {

    fun map(data: Any, options: l_2): Any? {
        return when (kind) {
            // wrap shares the array rather than copying it, so later writes to the array show
            // through the buffer.
            0 -> ByteBuffer.wrap(data as ByteArray)
            1 -> {
                val uri = data as Uri
                var file: File? = null
                if (!e_2.c(uri)) {
                    val scheme = uri.scheme
                    if (scheme == null || scheme == "file") {
                        // Only absolute paths with at least one segment qualify: a scheme-less
                        // "/a/b" becomes File("/a/b"), while "/" alone has no segments and yields
                        // null.
                        if (uri.path.orEmpty().startsWith('/') && uri.pathSegments.firstOrNull() != null) {
                            if (uri.scheme == "file") {
                                val path = uri.path
                                if (path != null) {
                                    file = File(path)
                                }
                            } else {
                                file = File(uri.toString())
                            }
                        }
                    }
                }
                file
            }
            2 -> (data as p_2).i
            3 -> {
                val context = options.a
                val resId = (data as Number).toInt()
                try {
                    // Confirms the id names a real resource before building a URI; an unknown id
                    // gives null instead of a URI.
                    if (context.resources.getResourceEntryName(resId) == null) {
                        return null
                    }
                } catch (e: Resources.NotFoundException) {
                    return null
                }
                Uri.parse("android.resource://" + context.packageName + "/" + resId)
            }
            4 -> {
                val uri = data as Uri
                if (uri.scheme == "android.resource") {
                    val authority = uri.authority
                    // Requires exactly two path segments, read as type then entry name, for
                    // example drawable/icon under the package in the authority.
                    if (authority != null && !authority.isBlank() && uri.pathSegments.size == 2) {
                        val packageName = uri.authority ?: ""
                        val resources = options.a.packageManager.getResourcesForApplication(packageName)
                        val pathSegments = uri.pathSegments
                        val type = pathSegments[0]
                        val identifier = resources.getIdentifier(pathSegments[1], type, packageName)
                        // getIdentifier returns 0 when the name is not found, and check then
                        // throws IllegalStateException.
                        check(identifier != 0) { "Invalid android.resource URI: $uri" }
                        return Uri.parse("android.resource://" + packageName + "/" + identifier)
                    }
                }
                // Any other scheme or URI shape yields null.
                null
            }
            else -> Uri.parse(data as String)
        }
    }
}
