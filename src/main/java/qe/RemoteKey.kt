package qe

/** Row of compilation_apps_remote_key: the next page to load for compilation [id], null at the end. */
data class RemoteKey(@JvmField val id: String, @JvmField val nextKey: Int?)
