package app.remote

enum class Status { SUCCESS, ERROR, LOADING }
