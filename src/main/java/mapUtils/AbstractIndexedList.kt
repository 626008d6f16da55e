/*
 * Abstract mutable list base that leaves removeAt and size for subclasses to implement.
 */
package mapUtils

import java.util.AbstractList

abstract class AbstractIndexedList<E> : AbstractList<E>(

), MutableList<E> {
    abstract override fun removeAt(index: Int): E

    abstract override val size: Int
}
