package com.jalletia.mobileaccess

import com.assaabloy.mobilekeys.api.ble.OpeningResult

/**
 * Told by MobileAccessManager when a reader connection opens (BLE or NFC/HCE) and how a BLE
 * opening ended.
 */
interface MobileAccessConnectionListener {

    enum class ConnectionEvtType {
        BLE,
        HCE
    }

    fun onConnectionOpened(type: ConnectionEvtType)

    fun onConnectionResult(type: ConnectionEvtType, result: OpeningResult)
}
