/*
 * Drives Uploader.upload for one transport context against an in-memory event store, a recording
 * scheduler and a stub backend. The executor and synchronization guard run inline and the clock
 * always reads 1000, so each upload finishes before the assertions run. That makes its effects
 * exact: which events were recorded as sent or failed, the next call time, the requests the
 * backend received, and the schedule calls made.
 */
package libs

import app.uploader.Scheduler
import app.uploader.Uploader
import com.google.android.datatransport.Encoding
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.EncodedPayload
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.backends.BackendRequest
import com.google.android.datatransport.runtime.backends.BackendResponse
import com.google.android.datatransport.runtime.backends.TransportBackend
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UploaderTest {
    /**
     * "cct" is the only backend name the lookup in upload resolves.
     */
    private val ctx = TransportContext.builder().setBackendName("cct").setPriority(Priority.DEFAULT).build()

    /** In-memory event store: what the uploader records is kept for the assertions. */
    private class Store(val batch: List<PersistedEvent>) : EventStore {
        val sent = mutableListOf<PersistedEvent>()
        val failed = mutableListOf<PersistedEvent>()
        // -1 means no next call time was recorded; the unknown-backend test relies on it staying
        // so.
        var nextCall = -1L
        // Answer to hasPendingEventsFor; only the success test sets it to true, which leads to the
        // reschedule there.
        var pending = false
        // Returns an event with id 9 without storing anything.
        override fun persist(c: TransportContext, e: EventInternal) = PersistedEvent.create(9, c, e)
        override fun recordFailure(events: Iterable<PersistedEvent>) { failed += events }
        override fun recordSuccess(events: Iterable<PersistedEvent>) { sent += events }
        override fun getNextCallTime(c: TransportContext) = nextCall
        override fun recordNextCallTime(c: TransportContext, t: Long) { nextCall = t }
        override fun hasPendingEventsFor(c: TransportContext) = pending
        // Returns the same fixed batch whatever the context.
        override fun loadBatch(c: TransportContext): Iterable<PersistedEvent> = batch
        override fun loadActiveContexts(): Iterable<TransportContext> = emptyList()
        override fun cleanUp() = 0
        override fun close() {}
    }

    /**
     * Records each scheduling call as a string so a test can compare the whole call sequence at
     * once.
     */
    private class Schedules : Scheduler {
        val calls = mutableListOf<String>()
        override fun schedule(c: TransportContext, attempt: Int, force: Boolean) { calls += "schedule $attempt $force" }
        override fun scheduleRetry(c: TransportContext, attempt: Int) { calls += "retry $attempt" }
    }

    /**
     * Builds a persisted event with id n and a small JSON payload for the shared context.
     */
    private fun event(n: Int) = PersistedEvent.create(n.toLong(), ctx, EventInternal.builder().setTransportName("t")
        .setEventMillis(1).setUptimeMillis(2).setEncodedPayload(EncodedPayload(Encoding.of("json"), "{}".toByteArray())).build())

    /**
     * A null response means an unknown backend: the lookup then returns null, so send and its
     * response!! are never reached.
     */
    private fun upload(store: Store, response: BackendResponse?, sched: Schedules, requests: MutableList<BackendRequest>) {
        val backend = object : TransportBackend {
            override fun decorate(e: EventInternal) = e
            override fun send(r: BackendRequest): BackendResponse { requests += r; return response!! }
        }
        val guard = object : SynchronizationGuard {
            override fun <T> runCriticalSection(cs: SynchronizationGuard.CriticalSection<T>): T = cs.execute()
        }
        // The executor runs each task on the caller, the guard runs critical sections at once, and
        // the clock reads 1000; upload is called with attempt 3.
        Uploader(null, { name -> if (response == null || name != "cct") null else backend }, store, sched, Runnable::run, guard, { 1000L })
            .upload(ctx, 3)
    }

    @Test
    fun okMarksSentSetsTheNextCallAndReschedulesLeftovers() {
        val store = Store(listOf(event(1), event(2))).apply { pending = true }
        val sched = Schedules()
        val requests = mutableListOf<BackendRequest>()
        // BackendResponse.ok(500) asks for the next call 500 ms later, so 1000 + 500 = 1500 should
        // be recorded.
        upload(store, BackendResponse.ok(500), sched, requests)
        // Both batch events go out in a single request.
        assertEquals(2, requests.single().events.count())
        assertEquals(2, store.sent.size)
        assertEquals(1500L, store.nextCall)
        // Events are still pending, so one new upload is scheduled, with attempt 1 and force true.
        assertEquals(listOf("schedule 1 true"), sched.calls)
    }

    @Test
    fun transientErrorKeepsTheEventsAndRetriesAtTheNextAttempt() {
        val store = Store(listOf(event(1)))
        val sched = Schedules()
        upload(store, BackendResponse.transientError(), sched, mutableListOf())
        assertEquals(1, store.failed.size)
        assertTrue(store.sent.isEmpty())
        // A transient error records the event as failed, records nothing as sent, and schedules a
        // retry at attempt 3 + 1 = 4.
        assertEquals(listOf("retry 4"), sched.calls)
    }

    @Test
    fun unknownBackendDropsTheBatchWithoutSending() {
        val store = Store(listOf(event(1)))
        val requests = mutableListOf<BackendRequest>()
        upload(store, null, Schedules(), requests)
        // No request goes out, yet the batch goes through recordSuccess, and the next call time
        // stays at -1.
        assertTrue(requests.isEmpty())
        assertEquals(1, store.sent.size)
        assertEquals(-1L, store.nextCall)
    }
}
