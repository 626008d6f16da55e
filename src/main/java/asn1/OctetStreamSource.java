package asn1;

import java.io.InputStream;

import org.bouncycastle.asn1.g1_2;

/**
 * A value whose octets can be read as a stream.
 */
public interface OctetStreamSource extends ASN1Convertible, g1_2 {

  /**
   * Provides the octets as a stream.
   */
  InputStream getOctetStream();
}
