/*
 * Holds a lambda that does nothing and returns Unit when invoked.
 */
package com.jalletia.woodsquare.view

internal val UnitAction = {}
