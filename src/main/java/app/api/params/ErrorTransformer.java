/*
 * Declares a transformer that maps one ApiRequest at a time, with a static default helper that
 * applies it across a whole collection.
 */
package app.api.params;

import j2.g_2;

import java.util.ArrayList;
import java.util.List;

public interface ErrorTransformer extends BaseTransformer {
    ApiRequest transform(ApiRequest request);

    List<ApiRequest> transformAll(Iterable<? extends ApiRequest> requests);

    public final class Default {
        /** Transforms each request and leaves out those that map to null. */
        public static List<ApiRequest> transformAll(ErrorTransformer self, Iterable<? extends ApiRequest> requests) {
            g_2.m(requests, StringDecoder.decodeThree("", (char) (XorKeyA.key() ^ 0x4199d221), (char) (XorKeyA.key() ^ 0x4199d21b), (char) (XorKeyA.key() ^ 0x4199d28d)));
            ArrayList<ApiRequest> result = new ArrayList<>();
            // Each request goes through transform exactly once, and kept results stay in iteration
            // order; an empty iterable yields an empty list.
            for (ApiRequest request : requests) {
                ApiRequest transformed = self.transform(request);
                // A null return is how transform drops a request, so the result can be shorter
                // than the input, e.g. three requests with one null result give two.
                if (transformed != null) {
                    result.add(transformed);
                }
            }
            return result;
        }
    }
}
