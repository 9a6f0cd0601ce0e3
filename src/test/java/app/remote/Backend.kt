package app.remote

import java.io.File
import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.URL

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

    /** Posts [json] to the stand-in's [path] (the test data an area's routes take). */
    fun post(path: String, json: String) {
        val c = URL(url + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(json.toByteArray()) }
        check(c.responseCode == 200)
    }

    /** Runs [block] with the backend out of reach (a closed port), as on a phone without a connection. */
    fun <T> offline(block: () -> T): T {
        System.setProperty("melravo.server", "http://127.0.0.1:" + ServerSocket(0).use { it.localPort })
        try { return block() } finally { System.setProperty("melravo.server", url) }
    }
}
