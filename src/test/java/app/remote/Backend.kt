package app.remote

import java.io.File

/**
 * Starts the backend stand-in (stubs/backend) once per test JVM on a free port and points the app at it. Robolectric
 * loads this object once per sandbox, so the address is kept in a system property that every sandbox sees.
 */
object Backend {
    val url: String by lazy {
        val started = System.getProperty("melravo.backend") ?: run {
            val process = ProcessBuilder("python3", File("stubs/backend/server.py").absolutePath, "0")
                .redirectError(ProcessBuilder.Redirect.INHERIT).start()
            Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
            val port = process.inputStream.bufferedReader().readLine().substringAfter("listening on ").trim()
            "http://127.0.0.1:$port".also { System.setProperty("melravo.backend", it) }
        }
        started.also { System.setProperty("melravo.server", it) }
    }
}
