package filter;

/**
 * Exponential low-pass filter: moves the previous output towards the new input by alpha.
 */
public final class LowPassFilter {
    private LowPassFilter() {
    }

    /**
     * @param input    the new reading
     * @param previous the previous filtered value
     * @param alpha    smoothing factor, 0..1 (1 follows the input)
     * @param initial  used in place of previous while no filtered value exists yet (NaN)
     */
    public static float apply(float input, float previous, float alpha, float initial) {
        float base = Float.isNaN(previous) ? initial : previous;
        return base + alpha * (input - base);
    }
}
