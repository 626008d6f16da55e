package app.api.params

import app.core.types.Pair2
import com.assaabloy.mobilekeys.api.internal.InternalErrorCode

/**
 * Parameter wrapper for a single (global) error response.
 *
 * It extends `BaseParams` and attaches itself to the `ErrorRegistry.Registry.single`
 * entry. Each instance carries two entries: the numeric code and the error name.
 */
class SingleErrorInfo : BaseParams {

    /**
     * Constructs a `SingleError` parameter object using a numeric error code only.
     *
     * The name entry is set to `0` because no symbolic error code is given.
     *
     * @param code   The numeric error code identifying the failure.
     */
    constructor(code: Int) : super(
        registry = ErrorRegistry.Registry.single,
        pairs = arrayOf(
            Pair2(codeKey, code),
            Pair2(nameKey, 0)
        )
    )

    /**
     * Constructs a `SingleError` parameter object using a numeric error code and a symbolic name.
     *
     * @param code   The numeric error code identifying the failure.
     * @param name   The symbolic error code from `InternalErrorCode`.
     */
    constructor(code: Int, name: InternalErrorCode) : super(
        registry = ErrorRegistry.Registry.single,
        pairs = arrayOf(
            Pair2(codeKey, code),
            Pair2(nameKey, name.name)
        )
    )

    /**
     * Holds the `SingleError` string keys used for the params entries.
     */
    companion object {
        private var codeKey: String = StringDecoder.decodeWithTwoKeys(
            "",
            (XorKeyA.value() xor 0x4199d21e).toChar(),
            (XorKeyA.value() xor 0x4199d288).toChar()
        )
        private var nameKey: String = StringDecoder.decodeWithTwoKeys(
            "",
            (XorKeyD.value() xor 0x13f10f8a).toChar(),
            (XorKeyD.value() xor 0x13f10fcb).toChar()
        )

        // The keys are decoded a second time; these values are the ones that stay.
        init {
            codeKey = StringDecoder.decodeWithTwoKeys(
                "",
                (XorKeyB.value() xor 0x26bf271b).toChar(),
                (XorKeyD.value() xor 0x13f10fcf).toChar()
            )
            nameKey = StringDecoder.decodeWithTwoKeys(
                "",
                (XorKeyD.value() xor 0x13f10f3b).toChar(),
                (XorKeyB.value() xor 0x26bf2767).toChar()
            )
        }
    }
}
