/*
 * Sends analytics property maps to a Mixpanel instance and passes events through a chain of
 * listeners. Construction builds an event queue from a device signature and loaded build info,
 * creates the Mixpanel instance and reads the debuggable flag. It then sends one properties map
 * built from the token, device data and build state. Later calls send a map built from a string,
 * let the queue decide whether to dispatch a sampled event, or pass a registry entry's payload on.
 * A dispatched event goes through every listener in list order, and each result reaches a
 * forwarding handler wrapping this tracker.
 */
package app.api.params

import android.content.Context
import android.content.pm.ApplicationInfo
import com.assaabloy.mobilekeys.api.EventParameters
import com.mixpanel.android.mpmetrics.n_2
import com.mixpanel.android.mpmetrics.w_2
import nh.b_2
import nh.c_2

class AnalyticsTracker(
    context: Context,
    private val deviceInfo: DeviceInfo,
    private val appConfig: AppConfig,
    private val token: String,
    private val eventParameters: EventParameters,
    listeners: List<TrackingListener>
): EventTracker {

    /**
     * Kept in the order given, and forEachListener applies the listeners in this order, so
     * reordering the list changes which listener sees which output.
     */
    private val listeners: List<TrackingListener> = listeners
    /**
     * Built from the same four-part signature that sendTrackingEvent reports, and consulted later
     * by trackEventWithSample through shouldFlush.
     */
    private val eventQueue: EventQueue = EventQueue(buildDeviceSignature(deviceInfo), BuildInfo.load(context))
    private val mixpanel: n_2 = createMixpanel(context)
    /**
     * Computed once at construction and reused by every sendTrackingEvent call.
     */
    private val isDebuggable = isAppDebuggable(context)
    private val registry: b_2

    init {
        // The !! throws NullPointerException when c_2.d returns null, so construction fails before
        // anything is sent. Kotlin runs property initializers and init blocks in declaration
        // order, so eventQueue, mixpanel and isDebuggable are already set when sendTrackingEvent
        // runs here. Moving this block above them would make it read a mixpanel that is still
        // null.
        registry = c_2.d(AnalyticsTracker::class.java)!!
        sendTrackingEvent()
    }

    override fun sendTrackingEvent() {
        // Holds six fixed entries: token, fourth signature part, full signature, device flag, the
        // computeEnabled result and the debuggable flag, with keys produced by StringDecoder on
        // each call.
        val propertiesMap = mutableMapOf<String, Any?>(
            StringDecoder.decodeWithThreeKeys("",
                (XorKeyD.value() xor 0x13f10f4c).toChar(),
                (XorKeyD.value() xor 0x13f10f40).toChar(),
                (XorKeyD.value() xor 0x13f10fc9).toChar()) to token,
            StringDecoder.decodeWithTwoKeys("",
                (XorKeyC.value() xor 0x6e682f62).toChar(),
                (XorKeyC.value() xor 0x6e682fe1).toChar()) to deviceInfo.signaturePart4(),
            StringDecoder.decodeWithThreeKeys("",
                (XorKeyA.value() xor 0x4199d2bc).toChar(),
                (XorKeyC.value() xor 0x6e682f3b).toChar(),
                (XorKeyC.value() xor 0x6e682fe4).toChar()) to buildDeviceSignature(deviceInfo),
            StringDecoder.decodeWithThreeKeys("",
                (XorKeyC.value() xor 0x6e682fc4).toChar(),
                (XorKeyD.value() xor 0x13f10fd4).toChar(),
                (XorKeyC.value() xor 0x6e682fe5).toChar()) to deviceInfo.deviceFlag(),
            StringDecoder.decodeWithThreeKeys("",
                (XorKeyC.value() xor 0x6e682fdb).toChar(),
                (XorKeyD.value() xor 0x13f10f24).toChar(),
                (XorKeyA.value() xor 0x4199d28d).toChar()) to computeEnabled(),
            StringDecoder.decodeWithTwoKeys("",
                (XorKeyC.value() xor 0x6e682f04).toChar(),
                (XorKeyC.value() xor 0x6e682fee).toChar()) to isDebuggable
        )

        val mixpanel = mixpanel
        // A non-null custom value is narrowed with toShort before it is stored, so an integer
        // outside the Short range keeps only its low 16 bits, e.g. 70000 becomes 4464.
        eventParameters.customEventValue()?.let { customValue ->
            propertiesMap[StringDecoder.decodeWithTwoKeys("",
                (XorKeyD.value() xor 0x13f10fa5).toChar(),
                (XorKeyB.value() xor 0x26bf2760).toChar())] = customValue.toShort()
        } ?: run {
            // Without a custom value, the previously stored super property is removed
            val customValueKey = StringDecoder.decodeWithThreeKeys("",
                (XorKeyD.value() xor 0x13f10fc9).toChar(),
                (XorKeyC.value() xor 0x6e682f5e).toChar(),
                (XorKeyD.value() xor 0x13f10fcb).toChar())
            // Removal runs only when m() returns false, and the remove and the l() call happen
            // together under the lock on identity.g.
            if (!mixpanel.m()) {
                val identity: w_2 = mixpanel.g
                synchronized(identity.g) {
                    identity.d().remove(customValueKey)
                    identity.l()
                }
            }
        }

        // Sent after the custom-value branch, so a present custom value travels in the same map.
        mixpanel.q(propertiesMap)
    }

    private fun createMixpanel(context: Context): n_2 =
        n_2.k(context, StringDecoder.decodeWithThreeKeys("",
            (XorKeyA.value() xor 0x4199d28b).toChar(),
            (XorKeyC.value() xor 0x6e682fce).toChar(),
            (XorKeyD.value() xor 0x13f10fc8).toChar()))

    /**
     * Bitwise test: int 6 (binary 110) with flag 2 (binary 010) gives AND 2, so true; with flag 1
     * the AND is 0, so false.
     */
    fun hasFlag(int: Int, flag: Int) = (int and flag) != 0
    private fun isAppDebuggable(context: Context) =
        hasFlag(context.applicationInfo.flags, ApplicationInfo.FLAG_DEBUGGABLE)

    /**
     * Sends the same map shape as trackEventWithSample but never consults the queue.
     */
    override fun identifyUser(info: String) {
        mixpanel.q(buildPropertiesMap(info))
    }

    /**
     * The map is sent in every case. Only afterwards does shouldFlush(value) decide whether a
     * TrackEventHandler for the same value goes through the listener chain.
     */
    override fun trackEventWithSample(info: String, value: Int) {
        mixpanel.q(buildPropertiesMap(info))
        if (eventQueue.shouldFlush(value)) {
            dispatchEvent(TrackEventHandler(value))
        }
    }

    /**
     * Passes the entry's payload to r rather than building a properties map for q.
     */
    override fun trackPayload(entry: ErrorRegistry.Entry) {
        mixpanel.r(entry.payload())
    }

    /**
     * Each event that comes out of the listener chain is handed to a ForwardingHandler built
     * around this tracker.
     */
    override fun dispatchEvent(event: ErrorRegistry) {
        forEachListener(event, ForwardingHandler(this))
    }

    // Each listener transforms the events in turn; the consumer receives every resulting event
    private fun forEachListener(input: ErrorRegistry, consumer: (ErrorRegistry) -> Unit) {
        // Starts from a one-element iterable, and each listener's expand receives the previous
        // output. With two listeners the second sees what the first produced, and with none the
        // consumer receives only the input.
        var result: Iterable<ErrorRegistry> = EventIterables.of(input)
        listeners.forEach { listener ->
            result = listener.expand(result)
        }
        result.forEach(consumer)
    }

    /**
     * Joins the parts in order 1 to 4. The result feeds both eventQueue and a property in
     * sendTrackingEvent, so a change here alters both.
     */
    private fun buildDeviceSignature(deviceInfo: DeviceInfo): String =
        deviceInfo.signaturePart1() + "" +
        deviceInfo.signaturePart2() + "" +
        deviceInfo.signaturePart3() + "" +
        deviceInfo.signaturePart4()

    private fun buildPropertiesMap(info: String?) = mutableMapOf<String, Any>().apply {
        // A null info leaves this key out entirely, since the map's non-null Any values could not
        // hold null.
        info?.let {
            put(StringDecoder.decodeWithThreeKeys("",
                (XorKeyC.value() xor 0x6e682fc8).toChar(),
                (XorKeyC.value() xor 0x6e682f7e).toChar(),
                (XorKeyB.value() xor 0x26bf2761).toChar()), it)
        }
        // Put on every call, so the map has two entries when info is given and one when it is
        // null.
        put(StringDecoder.decodeWithTwoKeys("",
            (XorKeyB.value() xor 0x26bf2707).toChar(),
            (XorKeyD.value() xor 0x13f10fc7).toChar()), "")
    }


    companion object {

        // Encoded strings, decoded when the class is loaded
        private val CONST_1 = StringDecoder.decodeWithThreeKeys("",
            (XorKeyA.value() xor 0x4199d2ab).toChar(),
            (XorKeyA.value() xor 0x4199d21c).toChar(),
            (XorKeyB.value() xor 0x26bf2766).toChar())
        private val CONST_2 = StringDecoder.decodeWithThreeKeys("",
            (XorKeyA.value() xor 0x4199d214).toChar(),
            (XorKeyC.value() xor 0x6e682f37).toChar(),
            (XorKeyC.value() xor 0x6e682fe7).toChar())
        private val CONST_3 = StringDecoder.decodeWithTwoKeys("",
            (XorKeyA.value() xor 0x4199d274).toChar(),
            (XorKeyB.value() xor 0x26bf276c).toChar())
        private val CONST_4 = StringDecoder.decodeWithTwoKeys("",
            (XorKeyC.value() xor 0x6e682fa4).toChar(),
            (XorKeyA.value() xor 0x4199d286).toChar())
        private val CONST_5 = StringDecoder.decodeWithTwoKeys("",
            (XorKeyD.value() xor 0x13f10fd9).toChar(),
            (XorKeyB.value() xor 0x26bf2760).toChar())
        private val CONST_6 = StringDecoder.decodeWithThreeKeys("",
            (XorKeyA.value() xor 0x4199d25c).toChar(),
            (XorKeyB.value() xor 0x26bf2716).toChar(),
            (XorKeyC.value() xor 0x6e682fe4).toChar())
        private val CONST_7 = StringDecoder.decodeWithTwoKeys("",
            (XorKeyA.value() xor 0x4199d2eb).toChar(),
            (XorKeyC.value() xor 0x6e682fee).toChar())
        private val CONST_8 = StringDecoder.decodeWithThreeKeys("",
            (XorKeyA.value() xor 0x4199d262).toChar(),
            (XorKeyB.value() xor 0x26bf2737).toChar(),
            (XorKeyC.value() xor 0x6e682fe1).toChar())
        private val CONST_9 = StringDecoder.decodeWithThreeKeys("",
            (XorKeyA.value() xor 0x4199d2d4).toChar(),
            (XorKeyC.value() xor 0x6e682f14).toChar(),
            (XorKeyA.value() xor 0x4199d28f).toChar())
        private val CONST_10 = StringDecoder.decodeWithTwoKeys("",
            (XorKeyD.value() xor 0x13f10fc4).toChar(),
            (XorKeyC.value() xor 0x6e682fe4).toChar())
        private val CONST_11 = StringDecoder.decodeWithThreeKeys("",
            (XorKeyC.value() xor 0x6e682f12).toChar(),
            (XorKeyD.value() xor 0x13f10f53).toChar(),
            (XorKeyC.value() xor 0x6e682fe1).toChar())
        private val CONST_12 = StringDecoder.decodeWithTwoKeys("",
            (XorKeyA.value() xor 0x4199d2a7).toChar(),
            (XorKeyA.value() xor 0x4199d28d).toChar())

        /**
         * Returns false on every call, so the property it fills in sendTrackingEvent is always
         * false.
         */
        private fun computeEnabled(): Boolean = false
    }
}
