/*
 * A lambda returning a fixed log text for an empty vehicle profile list.
 */
package app.ui

internal val noRecordLogMessage = { "process >> vehicle profile list - no record" }
