package app.ui

/**
 * Shared singleton message provider that returns the same fixed string on every call.
 */
object VehicleListLogger : () -> Any {
    override fun invoke(): Any = "process >> vehicle profile list - has list"
}

/**
 * The message logged when the filtered vehicle profile list is empty.
 */
object NoRecordLogMessage : () -> Any {
    override fun invoke(): Any = "process >> vehicle profile list - no record"
}
