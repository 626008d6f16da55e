/*
 * Builds a log line showing the data held by the given user resource, only when invoked.
 */
package app.ui

import app.viewmodel.Resource
import com.jalletia.woodsquare.model.User
import kotlin.jvm.internal.Lambda

class UserLogMessage(val userResource: Resource<User>) : Lambda<Any>(0), Function0<Any> {

    override fun invoke() = "User - ${userResource.data}"
}
