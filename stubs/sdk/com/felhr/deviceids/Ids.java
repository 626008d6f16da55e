// Stand-in for the felhr UsbSerial library (com.felhr.deviceids, not served by Maven Central): a
// table of vendor/product id pairs, as the id classes of the library hold them.
package com.felhr.deviceids;

final class Ids {
    private Ids() {
    }

    static boolean contains(int[][] table, int vendorId, int productId) {
        for (int[] pair : table) {
            if (pair[0] == vendorId && pair[1] == productId) {
                return true;
            }
        }
        return false;
    }
}
