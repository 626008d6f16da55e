/*
 * A lambda returning a fixed log text for stopping the web map.
 */
package app.ui

internal val stopWebMapLogMessage: () -> Any?= { ">>>Map - .stopWebMap()" }
