/*
 * Holds facility booking state: a draft booking, time slots grouped by facility id, and time slot
 * policies that loadTimeSlotPolicies fetches once and caches in a LiveData.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jalletia.woodsquare.apiservice.ReturnObject
import com.jalletia.woodsquare.model.FacilityBookingCreate
import com.jalletia.woodsquare.model.FacilityTimeSlot
import com.jalletia.woodsquare.model.TimeSlotPolicyInfo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FacilityBookingViewModel(application: Application) : UserViewModel2(application) {
    @JvmField var bookingCreate: MutableLiveData<FacilityBookingCreate> = MutableLiveData()
    /**
     * LinkedHashMap keeps facilities in insertion order when iterated.
     */
    val timeSlotsByFacility: LinkedHashMap<Long, ArrayList<FacilityTimeSlot>> = LinkedHashMap()
    var timeSlotPolicies: MutableLiveData<List<TimeSlotPolicyInfo>> = MutableLiveData()

    fun resetBookingCreate() {
        // Assigning value must happen on the main thread, and current observers receive the null
        // booking.
        bookingCreate.value = null
    }

    fun loadTimeSlotPolicies(id: Long, date: String?): LiveData<List<TimeSlotPolicyInfo>>? {
        // Only a missing list triggers a request. Once a list arrives, later calls return it
        // whatever id and date they pass. A non-2xx reply leaves the value null, so the next call
        // sends the request again.
        if (timeSlotPolicies.value == null) {
            val call1: Call<ReturnObject<TimeSlotPolicyInfo>> = getApiService().getTimeSlotGroups(id, date)
            call1.enqueue(object : Callback<ReturnObject<TimeSlotPolicyInfo>> {
                override fun onResponse(call: Call<ReturnObject<TimeSlotPolicyInfo>>, response: Response<ReturnObject<TimeSlotPolicyInfo>>) {
                    if (response.raw().isSuccessful) {
                        timeSlotPolicies.postValue(response.body()?.entities!!)
                    }
                }

                override fun onFailure(call: Call<ReturnObject<TimeSlotPolicyInfo>>, t: Throwable) {
                }
            })
        }
        return timeSlotPolicies
    }
}
