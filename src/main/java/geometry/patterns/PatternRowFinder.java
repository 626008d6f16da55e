/*
 * Shared helpers for row-based pattern finders built on the ZXing one-dimensional reader. They
 * check that four run widths have a plausible ratio, shift one count up or down by weight, and
 * match widths against candidate patterns by variance. The public arrays are per-instance buffers
 * for subclasses to fill. The static methods work only on their arguments.
 */
package geometry.patterns;

import com.google.zxing.NotFoundException;

import com.google.zxing.oned.OneDReader;

public abstract class PatternRowFinder extends OneDReader {

    /**
     * Passed to patternMatchVariance as the largest variance allowed for any single run.
     */
    private static final float spread = 0.45f;
    /**
     * These two bounds limit how much of the total width the first two runs may take, as checked
     * in isValidRatio.
     */
    private static final float SIZE_FACTOR_MIN = 0.7916667f;
    private static final float SIZE_FACTOR_MAX = 0.89285713f;

    public final int[] stateCounts = new int[4];
    public final int[] runLengths = new int[8];
    public final float[] stateCenters = new float[4];
    public final float[] stateWeights = new float[4];
    /**
     * Both halves have length 4, half the eight run lengths.
     */
    public final int[] halfStateCounts = new int[runLengths.length / 2];
    public final int[] halfRunLengths = new int[runLengths.length / 2];

    /**
     * Decrements the count whose weight is lowest
     */
    public static void decrementMinIndex(int[] counts, float[] weights) {

        // On equal weights the lowest index wins, because only a strictly smaller weight replaces
        // the current minimum.
        int minIndex = 0;
        float minValue = weights[0];
        for (int i = 1; i < counts.length; i++) {
            if (weights[i] < minValue) {
                minValue = weights[i];
                minIndex = i;
            }
        }
        counts[minIndex] = counts[minIndex] - 1;
    }

    /**
     * Increments the count whose weight is highest
     */
    public static void incrementMaxIndex(int[] counts, float[] weights) {

        int maxIndex = 0;
        float maxValue = weights[0];
        for (int i = 1; i < counts.length; i++) {
            if (weights[i] > maxValue) {
                maxValue = weights[i];
                maxIndex = i;
            }
        }
        counts[maxIndex] = counts[maxIndex] + 1;
    }

    /**
     * @param counts of module counts
     * @return if ratio is valid
     */
    public static boolean isValidRatio(int[] counts) {
        int leftSide = counts[0] + counts[1];
        int rightSide = leftSide + counts[2] + counts[3];
        // The division is done in float. If all counts are zero the result is NaN, which fails
        // both comparisons and returns false. For example, {5,3,1,1} gives 8/10 = 0.8, which is
        // inside the bounds.
        float ratio = (float) leftSide / (float) rightSide;
        if (ratio >= SIZE_FACTOR_MIN && ratio <= SIZE_FACTOR_MAX) {
            int max = Integer.MIN_VALUE;
            int min = Integer.MAX_VALUE;
            for (int count : counts) {
                if (count > max) {
                    max = count;
                }
                if (count < min) {
                    min = count;
                }
            }
            // Rejects the counts when the longest run is at least ten times the shortest. A zero
            // count makes the limit 0, so it is always rejected; {5,3,1,1} passes because 5 < 10.
            return max < 10 * min;
        }
        return false;
    }

    /**
     * @param sizes  counts to match
     * @param ranges patterns to match against
     * @return index of the first pattern that matches the counts
     * @throws NotFoundException in case no pattern matches
     */
    public static int findBestPattern(int[] sizes, int[][] ranges) throws NotFoundException {

        for (int i = 0; i < ranges.length; i++) {
            int[] slice = ranges[i];
            float variance = patternMatchVariance(sizes, slice, spread);
            // Returns the first range whose variance is under 0.2, not the lowest one, so the
            // order of ranges decides ties.
            if (variance < 0.2f) {
                return i;
            }
        }
        throw NotFoundException.getNotFoundInstance();
    }
}
