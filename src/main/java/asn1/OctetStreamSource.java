package asn1;

import java.io.InputStream;

import org.bouncycastle.asn1.ASN1OctetStringParser;

/**
 * A value whose octets can be read as a stream.
 */
public interface OctetStreamSource extends ASN1Convertible, ASN1OctetStringParser {

  /**
   * Provides the octets as a stream.
   */
  InputStream getOctetStream();
}
