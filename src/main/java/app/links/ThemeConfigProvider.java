package app.links;

import com.sdkit.welritec.paylibnative.api.ConfigSource;

/**
 * A config source that always returns the same JSON object, with use_theme_icon set to true.
 */
public final class ThemeConfigProvider implements ConfigSource {
    @Override
    public final String load() {
        return "{\"use_theme_icon\":true}";
    }
}
