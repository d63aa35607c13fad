package com.rl.transcribe.testing

import java.io.File
import java.net.URI

/**
 * Starts the backend stand-in (stubs/backend/server.py) once per JVM on port 8765, where the app's
 * setting (the manifest's API_BASE_URL) points, and
 * kills it when the JVM exits. Surefire runs from the project folder, so the script path is relative.
 */
object Backend {
    /** The server's STORAGE_DIR: the uploaded-file flow reads <fileName> from here. */
    val storageDir: File = File("target/backend-storage").absoluteFile

    private var baseUrl: String? = null

    /** Returns the base URL, "http://127.0.0.1:8765/". */
    @Synchronized
    fun start(): String {
        baseUrl?.let { return it }
        // Robolectric may load this object once per sandbox: a server this JVM started already answers
        val url = "http://127.0.0.1:8765/"
        if (runCatching { URI.create(url + "v1/wakeup").toURL().readText() }.isSuccess) return url.also { baseUrl = it }
        storageDir.mkdirs()
        val builder = ProcessBuilder("python3", "stubs/backend/server.py", "8765")
            .redirectError(File("target/backend-server.log"))
        builder.environment()["STORAGE_DIR"] = storageDir.path
        val process = builder.start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        val line = process.inputStream.bufferedReader().readLine()
            ?: error("backend stand-in did not start, see target/backend-server.log")
        return "http://127.0.0.1:${line.removePrefix("ready ").trim()}/".also { baseUrl = it }
    }

    /** Reads a path of the server, e.g. get("_test/mails"). */
    fun get(path: String): String = URI.create(start() + path.removePrefix("/")).toURL().readText()
}
