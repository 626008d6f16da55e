/*
 * Builds its text lazily on invoke; for example, "ok" yields "result : ok".
 */
package app.ui

class ResultMessageSupplier(private val message: String) :
    Function0<String> {

    override fun invoke(): String {

        return "result : $message"
    }
}
