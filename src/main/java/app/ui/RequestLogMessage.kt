/*
 * On invoke, joins the JSON request and the referenced user's first tenant id into one text; a
 * user with no tenants makes get(0) throw.
 */
package app.ui

import com.google.gson.JsonObject
import com.jalletia.woodsquare.model.User
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class RequestLogMessage(
  private val jsonRequest: JsonObject,
  private val user: Ref.ObjectRef<User>,
) : Lambda<Any>(0), Function0<Any> {
  override fun invoke(): Any {
    return ("json request > " + this.jsonRequest + " , tenant id > " +
      this.user.element.tenants.get(0).id)
  }
}
