package assets

import android.content.Context
import java.io.IOException

object AssetText {
    /**
     * Reads a bundled text file as UTF-8: the asset fileName, or, when there is no such asset, the
     * raw resource called name.
     */
    fun read(context: Context, fileName: String, name: String): String {
        return try {
            context.assets.open(fileName).use { it.readBytes().toString(Charsets.UTF_8) }
        } catch (e: IOException) {
            // The raw resource is looked up only after the asset fails to open. An id of zero
            // means there is no such resource, so the asset's IOException is rethrown.
            val id = context.resources.getIdentifier(name, "raw", context.packageName)
            if (id == 0) throw e
            context.resources.openRawResource(id).use { it.readBytes().toString(Charsets.UTF_8) }
        }
    }
}
