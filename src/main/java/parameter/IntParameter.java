package parameter;

/**
 * A defuzzifier that integrates the fuzzy output over value steps (the resolution).
 */
public abstract class IntParameter extends Parameter {
    public int value;
}
