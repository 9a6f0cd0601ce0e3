package urls

object ImageUrl {
    /** [path] under [baseUrl], or [path] itself when it is already a full URL. */
    @JvmStatic
    fun resolve(baseUrl: String?, path: String?): String? = when {
        path == null || path.startsWith("http") || baseUrl == null -> path
        else -> baseUrl.trimEnd('/') + "/" + path.trimStart('/')
    }
}
