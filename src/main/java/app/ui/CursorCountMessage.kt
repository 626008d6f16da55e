/*
 * Lazy log message holding the cursor's row count; it throws if the cursor is null.
 */
package app.ui

import android.database.Cursor

internal class CursorCountMessage(private val cursor: Cursor?) : Function0<Any> {
        override fun invoke(): Any {
            return "cursor : ${cursor!!.count}"
        }
    }
