/*
 * Receives byte data along with a boxed, possibly null, code and quality value.
 */
package callbacks;

public interface ByteDataListener {

    void onData(byte[] data, Short code, Byte quality);
}
