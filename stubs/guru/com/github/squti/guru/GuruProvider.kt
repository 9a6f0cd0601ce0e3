package com.github.squti.guru

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.net.Uri

/**
 * Stand-in for Guru's (com.github.squti:guru, not served here) provider: started with the app, it keeps the
 * application context in [a] for the app's default-preferences holder. It serves no content.
 */
class GuruProvider : ContentProvider() {
    companion object {
        @JvmField
        var a: Context? = null
    }

    override fun onCreate(): Boolean {
        a = context!!.applicationContext
        return true
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?) = null
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
}
