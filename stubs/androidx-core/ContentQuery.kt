// Stands for androidx.core's package-private FontProvider.ContentQueryWrapper: a font provider's content-provider
// client, queried for the fonts matching a query and closed when done.
package fonts

import android.database.Cursor
import android.net.Uri

interface ProviderQuery {
    fun query(uri: Uri, projection: Array<String>, selectionArgs: Array<String>): Cursor?

    fun close()
}
