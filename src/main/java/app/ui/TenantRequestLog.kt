/*
 * Builds a log text of the JSON request and the first tenant's id. The user is read from the Ref
 * at call time, and that user must have at least one tenant.
 */
package app.ui

import com.google.gson.JsonObject
import com.jalletia.woodsquare.model.User
import kotlin.jvm.internal.Ref

class TenantRequestLog(val requestJson: JsonObject, val userRef: Ref.ObjectRef<User>) : () -> Any? {
    override fun invoke() = "json request > $requestJson , tenant id > ${userRef.element.tenants[0].id}"
}
