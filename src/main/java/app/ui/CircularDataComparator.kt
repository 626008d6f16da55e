/*
 * Orders CircularData items by caption; a null caption sorts before any non-null caption.
 */
package app.ui

import com.jalletia.woodsquare.model.CircularData
import java.util.Comparator

class CircularDataComparator<T> : Comparator<Any?> {
  override fun compare(o1: Any?, o2: Any?): Int =
    compareValues((o1 as CircularData).caption, (o2 as CircularData).caption)
}
