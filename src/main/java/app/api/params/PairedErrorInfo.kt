package app.api.params

import app.core.types.Pair2
import com.assaabloy.mobilekeys.api.internal.InternalErrorCode

/**
 * Parameter wrapper for a paired error.
 *
 * It extends `BaseParams` and attaches itself to the `ErrorRegistry.Registry.paired`
 * entry. Each instance carries three entries: the numeric code, the error name and
 * a further numeric detail value.
 */
class PairedErrorInfo : BaseParams {

    /**
     * Constructs a `PairedError` parameter object from numeric values only.
     *
     * The name entry is set to `0` because no symbolic error code is given.
     *
     * @param code   The numeric error identifier.
     * @param detail The numeric detail value.
     */
    constructor(code: Int, detail: Int) : super(
        registry = ErrorRegistry.Registry.paired,
        pairs = arrayOf(
            Pair2(codeKey, code),
            Pair2(nameKey, 0),
            Pair2(detailKey, detail)
        )
    )

    /**
     * Constructs a `PairedError` parameter object using a numeric code, symbolic name,
     * and numeric detail.
     *
     * @param code   The numeric error identifier.
     * @param name   The symbolic error code from `InternalErrorCode`.
     * @param detail The numeric detail value.
     */
    constructor(code: Int, name: InternalErrorCode, detail: Int) : super(
        registry = ErrorRegistry.Registry.paired,
        pairs = arrayOf(
            Pair2(codeKey, code),
            Pair2(nameKey, name.name),
            Pair2(detailKey, detail)
        )
    )

    /**
     * Holds the `PairedError` string keys used for the params entries.
     */
    companion object {
        private var codeKey: String = StringDecoder.decodeWithTwoKeys(
            "",
            (XorKeyA.value() xor 0x4199d21f).toChar(),
            (XorKeyC.value() xor 0x6e682fe5).toChar()
        )
        private var nameKey: String = StringDecoder.decodeWithThreeKeys(
            "",
            (XorKeyB.value() xor 0x26bf27d8).toChar(),
            (XorKeyB.value() xor 0x26bf2767).toChar(),
            (XorKeyB.value() xor 0x26bf2764).toChar()
        )
        private var detailKey: String = StringDecoder.decodeWithThreeKeys(
            "",
            (XorKeyD.value() xor 0x13f10f94).toChar(),
            (XorKeyA.value() xor 0x4199d23d).toChar(),
            (XorKeyC.value() xor 0x6e682fe3).toChar()
        )

        // The keys are decoded a second time; these values are the ones that stay.
        init {
            codeKey = StringDecoder.decodeWithTwoKeys(
                "",
                (XorKeyC.value() xor 0x6e682f93).toChar(),
                (XorKeyC.value() xor 0x6e682fee).toChar()
            )
            nameKey = StringDecoder.decodeWithTwoKeys(
                "",
                (XorKeyA.value() xor 0x4199d2aa).toChar(),
                (XorKeyC.value() xor 0x6e682fe7).toChar()
            )
            detailKey = StringDecoder.decodeWithTwoKeys(
                "",
                (XorKeyB.value() xor 0x26bf27f1).toChar(),
                (XorKeyB.value() xor 0x26bf276c).toChar()
            )
        }
    }
}
