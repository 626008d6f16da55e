/*
 * Finds barcode symbols in a bit matrix by locating a start guard pattern and a stop guard pattern
 * that each repeat down a run of rows. findRowCandidates drives the search downward, and
 * findVertices finds one pattern's top and bottom rows and its end columns. findGuardPattern
 * matches bar widths along one row, and patternMatchVariance scores them. Each symbol found
 * becomes an eight-point array.
 */
package barcode.detect;

import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import barcode.decode.ResultPoint2;

public final class FinderPatternDetector {
    /**
     * Relative bar widths, alternating set and unset pixels and beginning with set. The start
     * pattern spans 17 modules, so at 2 pixels per module its first bar is 16 pixels wide.
     */
    public static final int[] START_PATTERN = new int[] {8, 1, 1, 1, 1, 1, 1, 3};
    public static final int[] STOP_PATTERN = new int[] {7, 1, 1, 3, 1, 1, 1, 2, 1};
    /**
     * Slots for the found corners, taken in findVertices order (top-left, top-right, bottom-left,
     * bottom-right): the start pattern's corners go to 0, 4, 1, 5 and the stop pattern's to 6, 2,
     * 7, 3.
     */
    public static final int[] LEFT_INDICES = new int[] {0, 4, 1, 5};
    public static final int[] RIGHT_INDICES = new int[] {6, 2, 7, 3};

    /**
     * Returns the arrays found, or an empty list; with detectMultiple false it stops after the
     * first match.
     */
    public static List<ResultPoint2[]> findRowCandidates(boolean detectMultiple, BitMatrix image) {
        List result = new ArrayList<>();
        int h = image.getHeight();
        int w = image.getWidth();

        int y = 0;
        int x = 0;
        // Set once a code has been found since the last skip.
        boolean foundInRow = false;

        while (y < h) {
            // Search for the start pattern from the current position.
            ResultPoint2[] top = findVertices(image, h, w, y, x, START_PATTERN);
            ResultPoint2[] topInOrder = new ResultPoint2[8];
            for (int i = 0; i < LEFT_INDICES.length; i++) {
                topInOrder[LEFT_INDICES[i]] = top[i];
            }

            int stopRow = y;
            // The stop search starts at the start pattern's top-right corner and covers that row
            // and the rows below it.
            if (topInOrder[4] != null) {
                x = (int) topInOrder[4].x;
                stopRow = (int) topInOrder[4].y;
            }

            // Search for the stop pattern.
            ResultPoint2[] bottom = findVertices(image, h, w, stopRow, x, STOP_PATTERN);
            for (int i = 0; i < RIGHT_INDICES.length; i++) {
                topInOrder[RIGHT_INDICES[i]] = bottom[i];
            }

            // Check if this is a valid set of patterns.
            if (topInOrder[0] == null && topInOrder[3] == null) {
                if (!foundInRow) {
                    // Nothing found since the last skip.
                    break;
                }
                foundInRow = false;

                // Continue below the lowest code found so far.
                for (ResultPoint2[] result1 : (List<ResultPoint2[]>) result) {
                    if (result1[1] != null) {
                        y = (int) Math.max(y, result1[1].y);
                    }
                    if (result1[3] != null) {
                        y = Math.max(y, (int) result1[3].y);
                    }
                }
                // After a skip, the search resumes at column 0, five rows past the lowest bottom
                // edge.
                x = 0;
                y += 5;
            } else {
                // Found a valid set of patterns. Add it, and go straight to the next one.
                result.add(topInOrder);
                if (!detectMultiple) {
                    // We're done.
                    break;
                }

                // Continue from the end of this code so it isn't found again.
                if (topInOrder[2] != null) {
                    x = (int) topInOrder[2].x;
                    y = (int) topInOrder[2].y;
                } else {
                    x = (int) topInOrder[4].x;
                    y = (int) topInOrder[4].y;
                }
                foundInRow = true;
            }
        }
        return result;
    }

    /**
     * Returns the first and last columns of a match in row y, or null if there is none. counters
     * needs pattern.length slots and is cleared on entry.
     */
    public static int[] findGuardPattern(BitMatrix matrix, int startX, int y, int width, boolean whiteFirst, int[] pattern, int[] counters) {
        Arrays.fill(counters, 0, counters.length, 0);
        int patternLength = pattern.length;
        boolean isWhite = whiteFirst;
        int counterPosition = 0;
        int x = startX;

        // Step left over at most three set pixels.
        int i = 0;
        // Backs up over at most three set pixels so that a bar straddling startX is measured from
        // its edge.
        while (matrix.get(x, y) && x > 0) {
            if (i++ >= 3) {
                break;
            }
            x--;
        }
        int patternStart = x;

        while (x < width) {
            if (matrix.get(x, y) ^ isWhite) {
                counters[counterPosition]++;
            } else {
                if (counterPosition == patternLength - 1) {
                    if (patternMatchVariance(counters, pattern, MAX_INDIVIDUAL_VARIANCE) < MAX_AVG_VARIANCE) {
                        return new int[] {patternStart, x};
                    }
                    // On no match, drops the oldest bar and gap, advances the start past them and
                    // keeps the rest, which slides the window two bars right.
                    patternStart += counters[0] + counters[1];
                    System.arraycopy(counters, 2, counters, 0, counterPosition - 1);
                    counters[counterPosition - 1] = 0;
                    counters[counterPosition] = 0;
                    counterPosition--;
                } else {
                    counterPosition++;
                }
                counters[counterPosition] = 1;
                isWhite = !isWhite;
            }
            x++;
        }
        if (counterPosition == patternLength - 1 && patternMatchVariance(counters, pattern, MAX_INDIVIDUAL_VARIANCE) < MAX_AVG_VARIANCE) {
            return new int[]{ patternStart, x - 1};
        }
        return null;
    }

    /**
     * Returns a pattern's left and right ends on its top row (slots 0, 1) and bottom row (slots 2,
     * 3), searching column startY from row startX. All slots are null if the pattern is absent or
     * under ten rows tall.
     */
    public static ResultPoint2[] findVertices(BitMatrix matrix, int height, int width, int startX, int startY, int[] pattern) {
        ResultPoint2[] result = new ResultPoint2[4];
        int[] counters = new int[pattern.length];

        // Find the first row with the pattern, then move up to its top edge.
        int x = startX;
        boolean found = false;
        while (x < height) {
            int[] range = findGuardPattern(matrix, startY, x, width, false, pattern, counters);
            if (range != null) {
                while (x > 0) {
                    x--;
                    int[] previousRange = findGuardPattern(matrix, startY, x, width, false, pattern, counters);
                    if (previousRange != null) {
                        range = previousRange;
                    } else {
                        x++;
                        break;
                    }
                }
                result[0] = new ResultPoint2(range[0], x);
                result[1] = new ResultPoint2(range[1], x);
                found = true;
                break;
            }
            x += 5;
        }
        int y = x + 1;

        if (found) {
            // Follow the pattern down while it stays in place.
            int[] range = {(int) result[0].x, (int) result[1].x};
            int failCount = 0;
            while (y < height) {
                int x2 = range[0];
                int[] newRange = findGuardPattern(matrix, x2, y, width, false, pattern, counters);
                // Both ends must stay within 4 pixels of the last match; for example, ends 100 and
                // 150 accept 104 and 146 but not 105.
                if (newRange != null && Math.abs(x2 - newRange[0]) < 5 && Math.abs(range[1] - newRange[1]) < 5) {
                    range = newRange;
                    failCount = 0;
                } else {
                    if (failCount > 25) {
                        break;
                    }
                    failCount++;
                }
                y++;
            }
            // Steps back to the last matching row. Example: last match at row 60, misses on rows
            // 61 to 86 raise failCount to 26, and row 87 breaks, so y = 87 - 27 = 60.
            y -= failCount + 1;
            result[2] = new ResultPoint2(range[0], y);
            result[3] = new ResultPoint2(range[1], y);
        }
        if (y - x < 10) {
            Arrays.fill(result, null);
        }
        return result;
    }

    private static final float MAX_AVG_VARIANCE = 0.42f;
    private static final float MAX_INDIVIDUAL_VARIANCE = (float) 0.8;

    /**
     * Returns the average per-pixel error of the bar widths against pattern scaled to the same
     * total width. It returns infinity if there is under one pixel per module, or if any bar is
     * off by more than maxIndividualVariance modules. For example, {16,2,2,2,2,2,2,6} against the
     * start pattern gives a unit of 2 and a score of 0; callers accept scores below 0.42.
     */
    public static float patternMatchVariance(int[] counters, int[] pattern, float maxIndividualVariance) {
        int total = 0;
        int length = counters.length;
        int totalPattern = 0;
        for (int i = 0; i < length; i++) {
            total += counters[i];
            totalPattern += pattern[i];
        }
        if (total < totalPattern) {
            return Float.POSITIVE_INFINITY;
        }
        float unitBarWidth = (float) total / totalPattern;
        maxIndividualVariance *= unitBarWidth;

        float totalVariance = 0.0f;
        for (int x = 0; x < length; x++) {
            int counter = counters[x];
            int scaledPattern = pattern[x];
            float variance = (float) counter - (float) scaledPattern * unitBarWidth;
            if ((variance > 0 ? variance : -variance) > maxIndividualVariance) {
                return Float.POSITIVE_INFINITY;
            }
            totalVariance += (variance > 0 ? variance : -variance);
        }
        return totalVariance / total;
    }
}
