/*
 * Returns a log-style text containing the given ticket when invoked as a function.
 */
package app.ui

class TicketMessage(private val ticket: String) : Function0<Any> {
    override fun invoke(): Any {
        return ">>>> ticket $ticket"
    }
}
