/*
 * Wraps a request outcome for LiveData observers as a status, optional data, optional message and
 * a numeric error code.
 */
package app.viewmodel

import com.jalletia.woodsquare.viewmodel.Status

class Resource<out T>(val status: Status, val data: T?, val message: String?, val errorCode: Int) {

    // errorCode is not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val resource = other as Resource<*>
        // For example, ERROR with message "x" and code 404 equals ERROR with message "x" and code
        // 500.
        if (status != resource.status) return false
        if (if (message != null) message != resource.message else resource.message != null) return false
        return if (data != null) data == resource.data else resource.data == null
    }

    override fun hashCode(): Int {
        var result = status.hashCode()
        // Mixes the same three fields that equals compares, so equal resources always share a hash
        // code.
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // errorCode is left out of the text.
        return "Resource{status=$status, message='$message', data=$data}"
    }

    companion object {
        /**
         * A success result carries no message and errorCode 0, the same as the callbacks build by
         * hand.
         */
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null, 0)

        /**
         * An error result always has null data.
         */
        fun <T> error(message: String?, errorCode: Int): Resource<T> = Resource(Status.ERROR, null, message, errorCode)
    }
}
