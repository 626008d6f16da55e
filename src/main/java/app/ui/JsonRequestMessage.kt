/*
 * A message supplier showing the request JSON and the first tenant's id. Invoking it fails if the
 * user has no tenants.
 */
package app.ui

import com.google.gson.JsonObject
import com.jalletia.woodsquare.model.User
import kotlin.jvm.internal.Ref

class JsonRequestMessage(
    @JvmField val json: JsonObject,
    @JvmField val user: Ref.ObjectRef<User>
) : () -> Any {
    override fun invoke(): Any = "json request > $json , tenant id > ${user.element.tenants[0].id}"
}
