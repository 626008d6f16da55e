/*
 * Formats tick with dateFormat after passing value to RuntimeChecks.check; value never reaches the
 * returned text.
 */
package app.adapter;

import checks.RuntimeChecks;
import app.util.FileDigestUtils;

public final class LabelFormatter {

  public static String formatLabel(long value, long tick, String dateFormat) {
    RuntimeChecks.check(value);
    return FileDigestUtils.formatDate(tick, dateFormat);
  }
}
