package ads

import android.text.style.URLSpan
import java.util.function.Function

/** Wraps a URL string in a [URLSpan]. */
class UrlSpanFunction : Function<String, URLSpan> {

    /**
     * The string is passed to URLSpan unchanged, with no checks.
     */
    override fun apply(url: String): URLSpan {
        return URLSpan(url)
    }
}
