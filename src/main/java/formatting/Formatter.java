/*
 * Renders fuzzy variables, output components and rule blocks as labelled text, with each item
 * starting with indent and ending with separator; the output-component form builds on the variable
 * form.
 */
package formatting;

import com.meltetia.Op;

import fuzzy.Term;
import fuzzy.rule.RuleBlock;
import fuzzy.rule.RuleStatement;

import variable.Component;
import variable.Variable;

/**
 * Writes the engine's variables, output variables and rule blocks as text, one item per line
 * (indent before each item, separator after it).
 */
public class Formatter {
    public String indent;
    public String separator;

    public Formatter() {
        // By default items are indented by two spaces and end in a newline.
        this("  ", "\n");
    }

    public Formatter(String indent, String separator) {
        this.indent = indent;
        this.separator = separator;
    }

    public String formatVariable(Variable variable) {
        StringBuilder sb = new StringBuilder();
        sb.append(String.format("Variable: %s%s", variable.name, separator));
        sb.append(String.format("%senabled: %s%s", indent, variable.enabled, separator));
        // Bounds are printed through Op.str rather than by plain concatenation.
        sb.append(String.format("%srange: %s %s%s", indent, Op.str(Double.valueOf(variable.minimum)), Op.str(Double.valueOf(variable.maximum)), separator));
        for (Term term : variable.terms) {
            // Each term shows its name and its concrete class, e.g. "term: strong RampTerm" for a
            // ramp named strong.
            sb.append(String.format("%sterm: %s %s%s", indent, term.name, term.getClass().getSimpleName(), separator));
        }
        return sb.toString();
    }

    public String formatComponent(Component component) {
        // Starts from the variable text, adds the defuzzifier line only when one is set, and puts
        // the default value last.
        StringBuilder sb = new StringBuilder(formatVariable(component));
        if (component.defuzzifier != null) {
            sb.append(String.format("%sdefuzzifier: %s%s", indent, component.defuzzifier.getClass().getSimpleName(), separator));
        }
        sb.append(String.format("%sdefault: %s%s", indent, Op.str(Double.valueOf(component.defaultValue)), separator));
        return sb.toString();
    }

    public String formatRuleBlock(RuleBlock ruleBlock) {
        StringBuilder sb = new StringBuilder();
        sb.append(String.format("RuleBlock: %s%s", ruleBlock.prefix, separator));
        sb.append(String.format("%senabled: %s%s", indent, ruleBlock.enabled, separator));
        for (RuleStatement statement : ruleBlock.statements) {
            // Each rule line uses the statement's own toString.
            sb.append(String.format("%srule: %s%s", indent, statement, separator));
        }
        return sb.toString();
    }

    public String format(RuleBlock ruleBlock) {
        // Same text as formatRuleBlock.
        return formatRuleBlock(ruleBlock);
    }
}
