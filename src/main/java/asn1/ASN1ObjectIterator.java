/*
 * Enumerates the top-level ASN.1 objects in a byte array by keeping one object read ahead: the
 * constructor reads the first, and each nextElement returns the buffered one and reads the next. A
 * null read marks the end, and read errors surface as the unchecked ASN1ParsingException.
 */
package asn1;

import java.io.IOException;
import java.util.Enumeration;
import java.util.NoSuchElementException;

import org.bouncycastle.asn1.ASN1ParsingException;

public class ASN1ObjectIterator implements Enumeration {

    public org.bouncycastle.asn1.ASN1InputStream parser;
    public Object nextObject;

    public ASN1ObjectIterator(byte[] data) {
        this.parser = new org.bouncycastle.asn1.ASN1InputStream(data, true);
        this.nextObject = readNextObject();
    }

    public final Object readNextObject() {
        try {
            return parser.readObject();
        } catch (IOException e) {
            throw new ASN1ParsingException("malformed ASN.1: " + e, e);
        }
    }

    @Override
    public boolean hasMoreElements() {
        return nextObject != null;
    }

    @Override
    public Object nextElement() {
        Object o = nextObject;
        if (o == null) {
            throw new NoSuchElementException();
        }
        // A parse error in the following object is thrown here, so the already-read object o is
        // never returned.
        nextObject = readNextObject();
        return o;
    }
}
