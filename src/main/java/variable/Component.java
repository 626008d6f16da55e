package variable;

import com.meltetia.Op;

import fuzzyterms.Accumulated;

import parameter.Parameter;

/**
 * An output variable: the rules' contributions are accumulated in fuzzyOutput and turned into a
 * crisp value by the defuzzifier. With nothing accumulated the value is defaultValue; lockRange
 * keeps the value inside [minimum, maximum], lockValid keeps the last valid value instead of NaN.
 */
public class Component extends Variable {
    public Accumulated fuzzyOutput = new Accumulated();
    public Parameter defuzzifier;
    public double defaultValue = Double.NaN;
    public double lastValidOutput = Double.NaN;
    public boolean lockRange = false;
    public boolean lockValid = false;

    public double defuzzify() {
        double result;
        boolean isValid = enabled && !fuzzyOutput.contributions.isEmpty();
        if (isValid) {
            result = defuzzifier.defuzzify(fuzzyOutput, minimum, maximum);
        } else {
            result = defaultValue;
        }
        if (lockValid) {
            if (Double.isNaN(result)) {
                result = lastValidOutput;
            } else {
                lastValidOutput = result;
            }
        }
        if (lockRange) {
            if (Op.isGt(result, maximum)) {
                result = maximum;
            } else if (Op.isLt(result, minimum)) {
                result = minimum;
            }
        }
        return result;
    }
}
