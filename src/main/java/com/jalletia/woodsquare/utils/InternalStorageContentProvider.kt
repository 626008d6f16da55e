/*
 * Serves one temporary JPEG file in the app's internal files directory through a content URI.
 * onCreate creates the file when it is missing, and openFile hands out a read-write descriptor to
 * that same file whatever URI is asked for. The query, insert, update and delete methods change
 * nothing and return null or 0. getType picks a MIME type by searching the URI for a file
 * extension.
 */
package com.jalletia.woodsquare.utils

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.File
import java.io.FileNotFoundException

class InternalStorageContentProvider : ContentProvider() {
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        return 0
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun query(
        uri: Uri, projection: Array<String>?, selection: String?,
        selectionArgs: Array<String>?, sortOrder: String?
    ): Cursor? {
        return null
    }

    override fun update(
        uri: Uri, values: ContentValues?, selection: String?,
        selectionArgs: Array<String>?
    ): Int {
        return 0
    }

    /**
     * This is a substring search, so ".../photo.jpeg" gives "image/jpeg" and ".../photo.png" gives
     * null. Both keys map to the same type, so the HashMap's iteration order does not change the
     * result.
     */
    override fun getType(uri: Uri): String? {
        val uriString = uri.toString()
        for (key in MIME_TYPES.keys) {
            if (uriString.contains(key!!)) {
                return MIME_TYPES[key]
            }
        }
        return null
    }

    override fun onCreate(): Boolean {
        try {
            val dir = context!!.filesDir
            val file = File(dir, "tempfile.jpeg")
            if (!file.exists()) {
                file.createNewFile()
                // Observers of IMAGE_URI are told only when the file is newly created.
                context!!.contentResolver.notifyChange(IMAGE_URI, null)
            }

        } catch (e: Exception) {
            // Any failure while creating the file is reported to the framework as an unsuccessful
            // start.
            return false
        }

        return true
    }

    @Throws(FileNotFoundException::class)
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor? {
        val dir = context!!.filesDir
        val file = File(dir, "tempfile.jpeg")
        if (file.exists()) {
            val pfd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_WRITE)
            return pfd
        } else {
            throw FileNotFoundException(uri.path)
        }
    }

    companion object {
        val IMAGE_URI = Uri.parse("content://com.jalletia.woodsquare.image/")
        val MIME_TYPES = HashMap<String, String>().apply {
            this[".jpg"] = "image/jpeg"
            this[".jpeg"] = "image/jpeg"
        }
    }
}
