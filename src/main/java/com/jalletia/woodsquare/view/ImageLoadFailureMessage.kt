/*
 * Holds a lambda that returns fixed text for a failed image load.
 */
package com.jalletia.woodsquare.view

internal val ImageLoadFailureMessage = { "Failed to load image" }
