package app.util

import java.util.Date

/** The date (or epoch milliseconds) written in the given SimpleDateFormat pattern. */
fun Date.formatDate(pattern: String): String = DateUtils.formatDate(this, pattern)

fun Long.formatDate(pattern: String): String = DateUtils.formatDate(Date(this), pattern)
