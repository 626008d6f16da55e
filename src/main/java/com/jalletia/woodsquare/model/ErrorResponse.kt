/*
 * Declares an empty marker interface with no members to implement.
 */
package com.jalletia.woodsquare.model

interface ErrorResponse
