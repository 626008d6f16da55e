package com.jalletia.common.utils

/** Result kinds of the in-app update availability check. */
object InAppUpdateHelper {
    enum class UpdateType { REQUIRED, OPTIONAL, NO_UPDATE, NO_ACTION_NEEDED, ERROR }
}
