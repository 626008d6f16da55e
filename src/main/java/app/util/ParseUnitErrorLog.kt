/*
 * Lazily supplies the fixed message logged when parsing a unit number fails.
 */
package app.util

internal object ParseUnitErrorLog : Function0<Any> {
    override fun invoke(): Any {
        return "Failed to parse unit no:"
    }
}
