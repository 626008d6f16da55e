/*
 * Builds a log message from a vehicle profile result's data, only when it is invoked.
 */
package app.ui

import com.jalletia.woodsquare.apiservice.ReturnObject
import com.jalletia.woodsquare.model.VehicleProfileInfo
import app.viewmodel.Resource

class VehicleProfileLogMessage(private val profileResult: Resource<ReturnObject<VehicleProfileInfo>>) : () -> Any {
    override fun invoke(): Any ="reult12345 >>  ${profileResult.data}"
}
