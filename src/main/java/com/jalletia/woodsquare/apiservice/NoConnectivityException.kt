/*
 * IOException thrown by ConnectivityInterceptor when offline; its message stays null.
 */
package com.jalletia.woodsquare.apiservice

import java.io.IOException

class NoConnectivityException : IOException() {

    override val message: String?
        get() = super.message
}
