/*
 * Outcomes a view-model result can be in, including connection failure.
 */
package com.jalletia.woodsquare.viewmodel

enum class Status{
    SUCCESS,
    ERROR,
    LOADING,
    CONNECTION_FAILURE
}
