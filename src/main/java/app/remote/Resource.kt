/*
 * Wraps an outcome as a status plus optional data, message and numeric code, built through the
 * three companion factory methods.
 */
package app.remote

data class Resource<out T>(
    val status: Status,
    val data: T? = null,
    val message: String? = null,
    val code: Int? = null
) {
    companion object {
        fun <T> loading(data: T? = null): Resource<T> = Resource(Status.LOADING, data)

        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data)

        /**
         * The variety argument is stored in the code field.
         */
        fun <T> error(message: String?, variety: Int?, data: T? = null): Resource<T> =
            Resource(Status.ERROR, data, message, variety)
    }
}
