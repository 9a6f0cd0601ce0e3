// Stands for okio's internal path parsing (okio.internal's -Path.kt, internal to okio): a path read from a buffer.
package pathutil

import okio.Buffer
import okio.Path
import okio.Path.Companion.toPath

object PathParsing {
    @JvmField
    val separator: String = Path.DIRECTORY_SEPARATOR

    @JvmStatic
    fun toPath(buffer: Buffer, normalize: Boolean): Path = buffer.readUtf8().toPath(normalize)
}
