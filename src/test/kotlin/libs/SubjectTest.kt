/*
 * Checks the delivery rules of PublishSubject2. Values go only to observers subscribed at the
 * time, a terminal error is replayed to later subscribers, and an error after termination goes to
 * the RxJava plugin error handler.
 */
package libs

import io.reactivex.rxjava3.observers.TestObserver
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import subject.PublishSubject2

class SubjectTest {
    @After
    fun reset() = RxJavaPlugins.reset()

    @Test
    fun deliversToLiveSubscribersOnlyAndStopsAfterDispose() {
        val subject = PublishSubject2<String>()
        val a = TestObserver<String>()
        val b = TestObserver<String>()
        subject.subscribe(a)
        subject.onNext("one")
        subject.subscribe(b)
        subject.onNext("two")
        // Once a is disposed it gets neither "three" nor the completion, while b, subscribed after
        // "one", sees only the later values.
        a.dispose()
        subject.onNext("three")
        subject.onComplete()
        a.assertValues("one", "two").assertNotComplete()
        b.assertValues("two", "three").assertComplete()
    }

    @Test
    fun lateSubscriberGetsTheStoredError() {
        val subject = PublishSubject2<Int>()
        val boom = IllegalStateException("boom")
        subject.onError(boom)
        subject.test().assertError(boom).assertNoValues()
    }

    @Test
    fun errorAfterTerminationGoesToThePluginHandler() {
        val seen = mutableListOf<Throwable>()
        RxJavaPlugins.setErrorHandler { seen.add(it) }
        val subject = PublishSubject2<Int>()
        subject.onComplete()
        val late = IllegalArgumentException("late")
        // The subject has already completed, so this error reaches the handler set above instead
        // of any subscriber.
        subject.onError(late)
        assertEquals(listOf<Throwable>(late), seen)
    }
}
