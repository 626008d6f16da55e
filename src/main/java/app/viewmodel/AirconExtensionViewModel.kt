/*
 * Holds the state for editing an air-con extension request: the request, its hourly slots grouped
 * by date in slotsByDate, and the policy hours that shape the slots offered for a day.
 * processRequest splits a request's slots into per-date lists through prepareDates and then
 * putSlots. getTimeSlots builds candidate one-hour slots from policyValues, which loadPolicies
 * fills from the server or its per-type cache. For server hours to apply, loadPolicies must
 * deliver before getTimeSlots runs; otherwise fixed defaults are used. verifySubmission merges
 * each date's slots into one span and sends them.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.DateUtils
import app.util.DateUtils.truncateToDay
import app.util2.CommonUtils.extractResponseMessage
import com.jalletia.woodsquare.apiservice.ReturnObject
import com.jalletia.woodsquare.model.AirconExtensionRequest
import com.jalletia.woodsquare.model.AirconExtensionUpdateRequest
import com.jalletia.woodsquare.model.BookingTimeSlot
import com.jalletia.woodsquare.model.Holiday
import com.jalletia.woodsquare.model.TimeSlotPolicyInfo
import com.jalletia.woodsquare.utils.Constants
import com.jalletia.woodsquare.viewmodel.Status
import java.util.Calendar
import java.util.Date
import java.util.Objects
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AirconExtensionViewModel(application: Application) : UserViewModel2(application) {

    /**
     * Set by processRequest and cleared by resetState. verifySubmission needs it non-null for the
     * request id.
     */
    var requestData: MutableLiveData<AirconExtensionRequest?> = MutableLiveData()

    fun resetState() {
        // The map is emptied in place rather than replaced, so slotsByDate sends no change
        // notification, and any holder of the map sees it empty.
        if (slotsByDate.value != null) {
            slotsByDate.value!!.clear()
        }
        if (requestData.value != null) {
            requestData.value = null
        }
    }

    /**
     * Keys are Dates built from each slot's selectedDate, so grouping is by exact millisecond.
     * prepareDates keeps insertion order by using LinkedHashMap.
     */
    var slotsByDate: MutableLiveData<MutableMap<Date, ArrayList<BookingTimeSlot>>?> = MutableLiveData()

    fun processRequest(request: AirconExtensionRequest) {
        // Both values are reset first, so prepareDates starts from a fresh map instead of merging
        // with the previous request's dates.
        requestData.value = null
        slotsByDate.value = null
        // Throws NullPointerException only if the holidays LiveData itself is absent; its value
        // may still be null.
        Objects.requireNonNull(holidays)

        requestData.value = request

        if (request.timeSlots.isNotEmpty()) {
            val dates = ArrayList<Date>()
            val timeSlotsByDate = HashMap<Date, ArrayList<BookingTimeSlot>>()
            for (timeSlot in request.timeSlots) {
                val date = Date(timeSlot.selectedDate!!)
                if (timeSlotsByDate[date] != null) {
                    timeSlotsByDate[date]?.add(timeSlot)
                } else {
                    val list = ArrayList<BookingTimeSlot>()
                    list.add(timeSlot)
                    timeSlotsByDate[date] = list
                }
                // Appended once per slot, so duplicates occur: slots on D, D and E give [D, D, E].
                dates.add(date)
            }
            // Must run before putSlots, which writes into slotsByDate.value and does nothing while
            // that is null.
            prepareDates(dates)
            for (i in dates.indices) {
                val date = dates[i]
                val timeSlots = timeSlotsByDate[dates[i]]!!
                putSlots(date, timeSlots)
            }
        }
    }

    fun getTimeSlots(date: Date, userType: String): ArrayList<BookingTimeSlot> {

        // dates before yesterday have no slots
        val yesterday = Calendar.getInstance()
        yesterday.add(Calendar.DATE, -1)

        // Yesterday still qualifies. If today is the 10th, the 9th passes and the 8th returns an
        // empty list.
        if (truncateToDay(date).before(truncateToDay(yesterday.time))) {
            return ArrayList()
        }

        // collect the holiday dates
        val holidayDates = ArrayList<String>()
        if (holidays.value != null)
            for (holiday in holidays.value as List<Holiday>) {
                // A holiday with a null holidayDate throws here. A null holidays value leaves the
                // list empty.
                val holidayDate = holiday.holidayDate!!
                holidayDates.add(holidayDate)
            }
        val now = Calendar.getInstance().time
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        val weekdayStartTime = policyValues[Constants.FACILITY_POLICY_TYPE.AC_EXT_WEEKDAY_START_TIME.name]
        // Policy values are minutes after midnight. A key missing from policyValues falls back to
        // a default, e.g. 20 * 60 = 1200 for 20:00.
        val weekdayStartTimeInMinutes = weekdayStartTime ?: 20 * 60

        val weekdayEndTime = policyValues[Constants.FACILITY_POLICY_TYPE.AC_EXT_WEEKDAY_END_TIME.name]
        val weekdayEndTimeInMinutes = weekdayEndTime ?: 8 * 60

        val satStartTime = policyValues[Constants.FACILITY_POLICY_TYPE.AC_EXT_SATURDAY_START_TIME.name]
        val satStartTimeInMinutes = satStartTime ?: 12 * 60

        val satEndTime = policyValues[Constants.FACILITY_POLICY_TYPE.AC_EXT_SATURDAY_END_TIME.name]
        val satEndTimeInMinutes = satEndTime ?: 8 * 60

        val sunStartTime = policyValues[Constants.FACILITY_POLICY_TYPE.AC_EXT_SUNDAY_START_TIME.name]
        val sunStartTimeInMinutes = sunStartTime ?: 8 * 60

        val sunEndTime = policyValues[Constants.FACILITY_POLICY_TYPE.AC_EXT_SUNDAY_END_TIME.name]
        val sunEndTimeInMinutes = sunEndTime ?: 8 * 60
        val timeSlots = ArrayList<BookingTimeSlot>()
        // Saturday is tested first, so a holiday on a Saturday keeps Saturday hours. The next
        // branch takes Sundays and listed holidays.
        if (calendar[Calendar.DAY_OF_WEEK] == Calendar.SATURDAY) {

            val startHour = satStartTimeInMinutes / 60
            val startMinute = satStartTimeInMinutes % 60
            // The window runs from the start time past midnight to the end time, and only whole
            // hours are kept. The Saturday defaults give 1440 - 720 + 480 = 1200 minutes, which is
            // 20 slots from 12:00 to 08:00.
            val durationMinutes = 24 * 60 - satStartTimeInMinutes + satEndTimeInMinutes
            val durationHours = durationMinutes / 60
            calendar.set(Calendar.HOUR_OF_DAY, startHour)
            calendar.set(Calendar.MINUTE, startMinute)
            // Offered all or nothing: once the window's start has passed, the list stays empty.
            // Every slot carries that start as its third argument.
            if (now.before(calendar.time)) {
                val date2 = calendar.timeInMillis
                for (i in 1..durationHours) {
                    val startTime = calendar.timeInMillis
                    val endTime = calendar.timeInMillis + 60 * 60 * 1000
                    val bookingTimeSlots =
                        BookingTimeSlot(startTime, endTime, date2)
                    timeSlots.add(bookingTimeSlots)
                    calendar.add(Calendar.MILLISECOND, 60 * 60 * 1000)
                }
            }
        } else if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY || DateUtils.matchesAnyFormatted(
                date, holidayDates,
                "yyyy-MM-dd"
            )
        ) {
            // only slots that still lie ahead are offered
            val startHour = sunStartTimeInMinutes / 60
            val startMinute = sunStartTimeInMinutes % 60
            val durationMinutes = 24 * 60 - sunStartTimeInMinutes + sunEndTimeInMinutes
            val durationHours = durationMinutes / 60
            calendar.set(Calendar.HOUR_OF_DAY, startHour)
            calendar.set(Calendar.MINUTE, startMinute)
            // The defaults give 1440 - 480 + 480 = 1440 minutes, 24 slots from 08:00. At 10:30,
            // the slots starting at 08:00, 09:00 and 10:00 are dropped.
            val date2 = calendar.timeInMillis
            for (i in 1..durationHours) {
                val startTime = calendar.timeInMillis
                val endTime = calendar.timeInMillis + 60 * 60 * 1000
                val bookingTimeSlots =
                    BookingTimeSlot(startTime, endTime, date2)
                if (now.time < calendar.timeInMillis) {
                    timeSlots.add(bookingTimeSlots)
                }
                calendar.add(Calendar.MILLISECOND, 60 * 60 * 1000)
            }
        } else {
            val startHour = weekdayStartTimeInMinutes / 60
            val startMinute = weekdayStartTimeInMinutes % 60
            // The weekday defaults give 1440 - 1200 + 480 = 720 minutes, 12 slots from 20:00 to
            // 08:00. A 20:30 start gives 690 minutes, truncated to 11 slots.
            val durationMinutes = 24 * 60 - weekdayStartTimeInMinutes + weekdayEndTimeInMinutes
            val durationHours = durationMinutes / 60
            calendar.set(Calendar.HOUR_OF_DAY, startHour)
            calendar.set(Calendar.MINUTE, startMinute)

            if (now.before(calendar.time)) {
                val today2 = calendar.timeInMillis
                for (i in 1..durationHours) {
                    val startTime = calendar.timeInMillis
                    val endTime = calendar.timeInMillis + 60 * 60 * 1000
                    val bookingTimeSlots =
                        BookingTimeSlot(startTime, endTime, today2)
                    timeSlots.add(bookingTimeSlots)
                    calendar.add(Calendar.MILLISECOND, 60 * 60 * 1000)
                }
            }
        }
        return timeSlots
    }

    /**
     * Keyed by type only, so a later call with another parkingSpaceId but the same type reuses the
     * cached list.
     */
    val policyCache: MutableMap<String, List<TimeSlotPolicyInfo>> = HashMap()

    /**
     * Maps policy type name to value, rebuilt from the first policy entry on each successful load.
     */
    var policyValues: HashMap<String, Int> = HashMap()

    fun prepareDates(dates: ArrayList<Date>) {
        var array: MutableMap<Date, ArrayList<BookingTimeSlot>>? =
            slotsByDate.value
        if (array == null) {
            array = LinkedHashMap()
        }
        for (i in dates.indices) {
            if (array[dates[i]] == null) {
                array[dates[i]] = ArrayList()
            }
        }
        val tempArray: MutableMap<Date, ArrayList<BookingTimeSlot>> =
            LinkedHashMap()
        // Keeps only the given dates, with existing ones first in their old order. Existing {A, B}
        // with dates [B, C] becomes {B, C}: B keeps its slots and C gets an empty list.
        for ((date, timeSlots) in array) {
            if (dates.contains(date)) {
                tempArray[date] = timeSlots
            }
        }
        // The same instance is refilled, so holders of the map see the new contents, and the
        // setter then notifies observers.
        array.clear()
        array.putAll(tempArray)
        slotsByDate.value = array
    }

    fun loadPolicies(parkingSpaceId: Long, type: String): LiveData<Resource<List<TimeSlotPolicyInfo>>> {
        val result = MutableLiveData<Resource<List<TimeSlotPolicyInfo>>>()
        if (policyCache[type] == null) {
            val headers = apiService.getTimeSlotGroups(parkingSpaceId, type)
            headers.enqueue(object : Callback<ReturnObject<TimeSlotPolicyInfo>> {

                override fun onResponse(
                    call: Call<ReturnObject<TimeSlotPolicyInfo>>,
                    response: Response<ReturnObject<TimeSlotPolicyInfo>>
                ) {
                    val rawResponse = response.raw()
                    val code = rawResponse.code
                    if (rawResponse.isSuccessful) {
                        // A missing body or entities list throws here.
                        policyCache[type] = response.body()?.entities!!
                        val result2 = response.body()?.entities!!
                        // A fresh map drops types from an earlier load. On the error path,
                        // policyValues is left unchanged.
                        policyValues = HashMap()
                        if (result2.isNotEmpty()) {
                            val res = result2[0]
                            if (res.timeSlotPolicy != null && res.timeSlotPolicy.isNotEmpty()) {
                                for (res1 in res.timeSlotPolicy) {
                                    policyValues[res1.policyType] = res1.value
                                }
                            }
                        }
                        result.postValue(
                            Resource(
                                Status.SUCCESS,
                                policyCache[type],
                                null,
                                0
                            )
                        )
                    } else {
                        val e = response.errorBody()
                        val errorString: String? = if (e == null) null else extractResponseMessage(e, code)
                        result.postValue(
                            Resource(
                                Status.ERROR,
                                null,
                                errorString,
                                code
                            )
                        )
                    }
                }

                override fun onFailure(call: Call<ReturnObject<TimeSlotPolicyInfo>>, t: Throwable) {
                    handleFailure(t, result)
                }


            })
        } else {
            val policies = policyCache[type]
            // A cache hit rebuilds policyValues exactly as a network load does, and its result
            // still arrives through postValue.
            policyValues = HashMap()
            if (policies != null && policies.isNotEmpty()) {
                if (policies[0].timeSlotPolicy != null && policies[0].timeSlotPolicy.isNotEmpty()) {
                    policies[0].timeSlotPolicy.forEach {
                        policyValues[it.policyType] = it.value
                    }
                }
            }
            result.postValue(
                Resource(
                    Status.SUCCESS,
                    policyCache[type],
                    null, 0
                )
            )
        }
        return result
    }

    /**
     * Replaces any existing list for the date. Does nothing while slotsByDate holds null.
     */
    fun putSlots(date: Date, timeSlots: ArrayList<BookingTimeSlot>) {

        val slotsByDate = slotsByDate.value
        slotsByDate?.put(date, timeSlots)
        // Observers receive two updates: null, then the same map instance.
        this.slotsByDate.value = null
        this.slotsByDate.value = slotsByDate
    }

    /**
     * Sends the edited request: one slot per chosen date, from its earliest selected slot to the
     * end of its latest one, to the update endpoint of the request held in requestData.
     */
    fun verifySubmission(): LiveData<Resource<ReturnObject<AirconExtensionRequest>>> {
        val result = MutableLiveData<Resource<ReturnObject<AirconExtensionRequest>>>()
        val dateSlots = ArrayList<BookingTimeSlot>()
        slotsByDate.value?.forEach { (date, slots) ->
            if (slots.isNotEmpty()) {
                val sorted = slots.sortedBy { it.from }
                // Each span runs from the earliest start to the end of the slot that starts last,
                // with gaps included. For example, 20:00-21:00, 21:00-22:00 and 23:00-24:00 become
                // 20:00-24:00.
                dateSlots.add(BookingTimeSlot(sorted.first().from, sorted.last().to, date.time))
            }
        }
        // Throws if requestData holds no request. Empty dates were skipped above, and spans follow
        // the map's insertion order.
        apiService.updateAirconExtensionRequest(19L, requestData.value!!.id, AirconExtensionUpdateRequest(dateSlots))
            .enqueue(AirconExtensionRetryCallback(result, this))
        return result
    }
}
