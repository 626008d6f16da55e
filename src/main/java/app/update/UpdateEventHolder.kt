/*
 * Holds an RxJava PublishSubject; subscribers receive only string events emitted after
 * subscribing.
 */
package app.update

class UpdateEventHolder {


    val events = io.reactivex.rxjava3.subjects.PublishSubject.create<String>()
}
