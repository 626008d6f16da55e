package geometry.patterns;

import barcode.decode.ResultPoint2;

/**
 * Specific region center points and their boundaries
 */
public final class PatternRegion {

    /**
     * Index of potential region
     */
    public final int index;
    /**
     * boundary coordinates
     */
    public final int[] ranges;
    /**
     * center points
     */
    public final ResultPoint2[] cornerPoints;

    /**
     * @param index        of potential region
     * @param ranges       of state counts boundary
     * @param leftPattern  coordinate center point
     * @param rightPattern coordinate center point
     * @param y            coordinate center point
     */
    public PatternRegion(int index, int[] ranges, int leftPattern, int rightPattern, int y) {
        // Equality and hash use only index, so regions with the same index but different ranges
        // are equal.
        this.index = index;
        // The array is stored as passed, so later changes by the caller show here.
        this.ranges = ranges;
        // Both corner points share the same y.
        cornerPoints = new ResultPoint2[]{new ResultPoint2(leftPattern, (float) y), new ResultPoint2(rightPattern, (float) y)};
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PatternRegion)) {
            return false;
        }
        PatternRegion other = (PatternRegion) o;
        return index == other.index;
    }

    @Override
    public int hashCode() {
        return index;
    }

}
