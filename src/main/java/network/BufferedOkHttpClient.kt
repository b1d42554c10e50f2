/*
 * Holds one default OkHttpClient, created with the holder and never configured.
 */
package network

import okhttp3.OkHttpClient

/** The graph's plain OkHttp client (SwitchingProvider case 34); no code in the tree reads it yet. */
class BufferedOkHttpClient {
    val client = OkHttpClient()
}
