package app.ui

/**
 * Supplies the log message for the tenant unit of a request being found, as a function object.
 */
object UnitFoundLog : () -> Any {
    override fun invoke(): Any {
        return "aircon>>>>>> tenant unit found"
    }
}
