/*
 * Builds a per-day map of bookable facility time slots from two chained requests. The open-day
 * response this callback receives decides which days get a list, and a second request for time
 * slots then fills those lists. The map lives on the view model as timeSlotsByFacility. It is
 * cleared and rekeyed before the slot request is issued, so slots always meet a complete set of
 * day keys. The finished map, or an ERROR from either step, is posted to result.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util.DateUtils
import app.util2.CommonUtils
import com.jalletia.woodsquare.apiservice.ReturnObject
import com.jalletia.woodsquare.model.FacilityTimeSlot
import com.jalletia.woodsquare.model.OpenDay
import com.jalletia.woodsquare.viewmodel.Status
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Date

/**
 * startDate, endDate, slotStart and slotEnd are passed unchanged, in that order, to
 * getFacilityTimeSlots; this class does not read them otherwise.
 */
class FacilitySlotsCallback(
    val repository: FacilityBookingViewModel,
    val startDate: Long, val endDate: Long,
    val slotStart: Long, val slotEnd: Long,
    val result: MutableLiveData<Resource<HashMap<Long, ArrayList<FacilityTimeSlot>>>>
)
    : Callback<ReturnObject<OpenDay>> {
    override fun onFailure(call: Call<ReturnObject<OpenDay>>, t: Throwable) {
        repository.handleFailure(t, result)
    }
    override fun onResponse(call: Call<ReturnObject<OpenDay>>,
                            openDayResp: Response<ReturnObject<OpenDay>>
    ) {
        if (openDayResp.raw().isSuccessful) {
            val openDays = openDayResp.body()!!.entities
            // Clearing happens only on a successful open-day reply, so a failed open-day request
            // leaves the previous map's contents in place.
            repository.timeSlotsByFacility.clear()
            openDays.forEach {
                val key = DateUtils.truncateToDay(Date(it.date)).time
                // Only days that are available or fully booked get a key. A day that is neither
                // gets no list, so its slots are later discarded even if they are marked
                // available.
                if (it.isAvailable || it.isFullyBooked)
                    repository.timeSlotsByFacility[key] = ArrayList()
            }
            repository.apiService.getFacilityTimeSlots(
                startDate,
                endDate,
                slotStart, slotEnd
            )
                .enqueue(object : Callback<ReturnObject<FacilityTimeSlot>> {
                    override fun onFailure(
                        call: Call<ReturnObject<FacilityTimeSlot>>,
                        t: Throwable
                    ) {
                        repository.handleFailure(t, result)
                    }

                    override fun onResponse(
                        call: Call<ReturnObject<FacilityTimeSlot>>,
                        response: Response<ReturnObject<FacilityTimeSlot>>
                    ) {
                        if (response.raw().isSuccessful) {
                            response.body()!!.run {
                                this.entities.forEach {
                                    // Throws if available is null. Unavailable slots are
                                    // skipped.
                                    if (it.available!!) {
                                        val key = DateUtils.truncateToDay(Date(it.from)).time
                                        // A slot whose key matches no qualifying open day is
                                        // dropped. Both keys come from the same
                                        // DateUtils.truncateToDay call, which is how slots and
                                        // days are paired.
                                        if (repository.timeSlotsByFacility.containsKey(key))
                                            repository.timeSlotsByFacility[key]!!.add(it)
                                    }
                                }
                            }
                            // This posts the view model's own map, which also keeps days whose
                            // list stayed empty because no available slot fell on them.
                            result.postValue(
                                Resource(
                                    Status.SUCCESS,
                                    repository.timeSlotsByFacility,
                                    null,
                                    0
                                )
                            )
                        } else {
                            result.postValue(
                                Resource(
                                    Status.ERROR, null,
                                    response.errorBody()?.run {
                                        CommonUtils.extractResponseMessage(this, response.raw().code)
                                    },
                                    response.raw().code
                                )
                            )
                        }
                    }
                })
        } else {
            // An open-day HTTP error ends the chain: no slot request is made and the map is left
            // untouched.
            result.postValue(
                Resource(
                    Status.ERROR, null,
                    openDayResp.errorBody()?.run {
                        CommonUtils.extractResponseMessage(this, openDayResp.raw().code)
                    },
                    openDayResp.raw().code
                )
            ) }
    }
}
