/*
 * Orders map entries by their keys using compareValues, so null keys sort first.
 */
package app.ui

class EntryKeyComparator<T> : Comparator<T> {
    override fun compare(entry1: T, entry2: T): Int {
        return compareValues(
            (entry1 as Map.Entry<*, *>).key as Comparable<*>?,
            (entry2 as Map.Entry<*, *>).key as Comparable<*>?
        )
    }
}
