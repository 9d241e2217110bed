package streams

import java.io.Closeable
import java.io.IOException

object StreamUtil {
    /** Closes the stream, ignoring a failure to close. */
    fun closeQuietly(closeable: Closeable?) {
        // A null closeable is ignored. Only IOException is swallowed, and other exceptions
        // propagate.
        try {
            closeable?.close()
        } catch (e: IOException) {
        }
    }
}
