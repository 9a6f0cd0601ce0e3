package app.remote

data class Resource<out T>(
    val status: Status,
    val data: T?,
    val message: String?,
    val code: Int?
)
