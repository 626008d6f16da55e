/*
 * Writes key-value pairs into mutable maps, with later duplicates overwriting earlier ones, and
 * copies a map into an insertion-ordered LinkedHashMap.
 */
package mapUtils

fun <K, V> MutableMap<in K, in V>.putPairs(vararg pairs: Pair<K, V>) {
    for ((key, value) in pairs) {
        this[key] = value
    }
}

fun <K, V, M : MutableMap<in K, in V>> Iterable<Pair<K, V>>.putPairsInto(map: M): M {
    for ((key, value) in this) {
        map[key] = value
    }
    return map
}

fun <K, V> Map<out K, V>.copyToLinkedMap(): Map<K, V> {
    return LinkedHashMap<K, V>(this)
}
