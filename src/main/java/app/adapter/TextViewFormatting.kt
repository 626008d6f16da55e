package app.adapter

import android.widget.TextView
import app.util.DateUtils

/** Shows value through a one-argument format string such as "Status : %s". */
fun TextView.setFormattedText(value: Any?, format: String) =
    TextViewUtils.setFormattedText(arrayOf(value), 1, format, "format(format, *args)", this)

/** A list date, e.g. "05 Mar 2024". */
fun getDateWithFormat(millis: Long): String = DateUtils.formatMillis(millis, "dd MMM yyyy")
