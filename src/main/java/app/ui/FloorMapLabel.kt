/*
 * Builds a lazy log message with the floor number and the map's floorIndex.
 */
package app.ui

fun floorMapLabel(floorNumber: Int, map: FloorMapFragment): () -> Any = { ">>>Map -  Floor -> $floorNumber , ${map.floorIndex}" }
