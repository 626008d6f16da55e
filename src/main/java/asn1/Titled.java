package asn1;

/**
 * Provides a {@link String} title.
 */

public interface Titled {

  /**
   * Returns the title.
   */
  String getTitle();
}
