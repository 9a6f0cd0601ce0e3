package app.network

/**
 * The hosts the code names are a setting: the system property `melravo.server` (for example
 * `http://127.0.0.1:8765`, the backend stand-in in stubs/backend) replaces a URL's scheme and host,
 * keeping its path. Unset, the code's own URL is used.
 */
object BaseUrl {
    @JvmStatic
    fun of(url: String): String {
        val server = System.getProperty("melravo.server")?.trimEnd('/') ?: return url
        val path = url.substringAfter("://").substringAfter('/', "")
        return "$server/$path"
    }
}
