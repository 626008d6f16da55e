package expr;

import java.util.List;

/**
 * The consequent of a rule (the "then" part): value holds its list of fuzzy.rule.Rule
 * propositions on output variables.
 */
public class Expression {
    public Object value;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        List<?> conclusions = (List<?>) value;
        for (int i = 0; i < conclusions.size(); i++) {
            if (i > 0) {
                sb.append(" and ");
            }
            sb.append(conclusions.get(i));
        }
        return sb.toString();
    }
}
