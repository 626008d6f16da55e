package app.core.types

import java.io.Serializable

/**
 * A discriminated union that encapsulates successful outcome with a value of type [T]
 * or a failure with arbitrary [Throwable] exception.
 */
public class Result<out T> : Serializable {

     class Failure(
        val exception: Throwable
    ) : Serializable {
        /**
         * Two failures are equal only when their exceptions are equal by the exception's own
         * equals.
         */
        override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception
        override fun hashCode(): Int = exception.hashCode()
        override fun toString(): String = "Failure($exception)"
    }

    companion object{
        /**
         * Any value that is not a Failure, null included, yields null.
         */
        public fun exceptionOrNull(value: Any?): Throwable? =
            if (value is Failure) value.exception else null
    }
}
