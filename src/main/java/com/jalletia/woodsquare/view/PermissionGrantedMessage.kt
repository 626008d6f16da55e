/*
 * On each call it builds a log message listing the granted permissions inside brackets, joined by
 * commas, for example [A,B].
 */
package com.jalletia.woodsquare.view

import android.text.TextUtils

class PermissionGrantedMessage(val grantedPermissions: Array<out String>) : () -> String {
    override fun invoke(): String {
        return "PERMISSION " + " onIndividualPermissionGranted() called with: grantedPermission = [" + TextUtils.join(",", grantedPermissions) + "]"
    }
}
