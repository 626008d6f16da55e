/*
 * Builds request parameters for the CODE route, pairing one decoded string with the given integer
 * code.
 */
package app.api.params;

import app.core.types.d_2;

public final class CodeParams extends BaseParams {
    public CodeParams(int code) {
        super(ApiRequest.UrlRoutes.CODE, new d_2<>(StringDecoder.decodeTwo("", (char) (XorKeyA.key() ^ 0x4199d2ea), (char) (XorKeyB.key() ^ 0x26bf2762)), code));
    }
}
