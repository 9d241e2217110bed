// Stand-in for App Startup's InitializationProvider (androidx.startup is Android-only, not
// served): the content provider that the manifest declares, which Android creates when the
// process starts, before Application.onCreate; it runs the initializers the manifest names.
package androidx.startup

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

class InitializationProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        AppInitializer.getInstance(context!!).discoverAndInitialize()
        return true
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? =
        throw IllegalStateException("Not allowed.")

    override fun getType(uri: Uri): String? = throw IllegalStateException("Not allowed.")

    override fun insert(uri: Uri, values: ContentValues?): Uri? = throw IllegalStateException("Not allowed.")

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int =
        throw IllegalStateException("Not allowed.")

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int =
        throw IllegalStateException("Not allowed.")
}
