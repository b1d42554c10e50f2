package ru.telvolin.analytics.sdk2.publicapi.api.apicontract

/**
 * Results contract of Deeplink handling
 */
public sealed interface DeepLinkResult {
    /**
     * Successful result
     *
     * @param location campaign location (example: `"https://example.com/path#contentKey"`)
     * @param params deeplink source parameters (example: queryparams, args, etc)
     */
    public class Success(
        public val location: String,
        public val params: Map<String, Any>,
    ) : DeepLinkResult

    /**
     * Result with error
     *
     * @param error error description
     */
    public class Error(
        public val error: Throwable,
    ) : DeepLinkResult
}
