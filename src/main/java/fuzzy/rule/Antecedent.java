/*
 * Evaluates and prints a rule's condition tree. Rule leaves test an input variable's value against
 * a term, and TextTerm nodes join two subtrees by an operator text. evaluate walks the tree
 * depth-first, combining children with the t-norm for "and" and with the s-norm for an empty
 * operator. describeExpression rebuilds the readable text by the same recursion. Both throw on a
 * node that is neither kind.
 */
package fuzzy.rule;

import app.curve.Constant;
import app.curve.Transform;

import fuzzy.norm.InputVariable;
import fuzzy.norm.Operator;
import fuzzy.variable.Input;

/**
 * The antecedent of a rule (the "if" part): value is the root of its expression tree. Taken out
 * of app.popup.TaggedHolder (tag 4), an R8 merge of unrelated classes that stays out of the
 * build.
 */
public class Antecedent {
    public Term value;

    @Override
    public String toString() {
        return this.describeExpression(this.value);
    }

    /**
     * Recurses in order: a Rule prints itself, and a TextTerm prints left, operator and right,
     * each followed by a space, so nested nodes leave doubled spaces. Any other class throws, and
     * so does a null subtree, through getClass.
     */
    public String describeExpression(Term expr) {
        String description = "";
        if ((expr instanceof Rule)) {
            return expr.toString();
        } else if ((expr instanceof TextTerm)) {
            StringBuilder builder = new StringBuilder();
            TextTerm term = (TextTerm) expr;
            builder.append(description);
            builder.append(describeExpression(term.left));
            builder.append(" ");
            builder.append(term.text);
            builder.append(" ");
            builder.append(describeExpression(term.right));
            builder.append(" ");
            description = builder.toString();
            return description;
        } else {
            throw new RuntimeException(String.format(
                    "[expression error] unexpected class <%s>",
                    expr.getClass().getSimpleName()));
        }
    }

    /**
     * v is the t-norm applied for "and" nodes, and TIndex is the s-norm applied for nodes with
     * empty text.
     */
    public double evaluate(InputVariable v, Operator TIndex, Term expr) {
        if ((expr instanceof Rule)) {
            Rule RuleTerm = (Rule) expr;
            // A rule on a disabled variable counts as degree zero, whatever its value.
            if (!RuleTerm.label.enabled) {
                return 0.0;
            } else if (RuleTerm.actions.isEmpty()) {
                // With no transforms the degree is the term's membership at the input's crisp
                // value; label must be an Input here or the cast fails.
                return RuleTerm.note.membership(((Input) RuleTerm.label).value);
            } else {
                int j = RuleTerm.actions.size() - 1;
                int start = j;
                Transform t;
                // Transforms run from the last to the first, so for actions [A, B] the result is
                // A(B(degree)).
                if ((RuleTerm.actions.get(j) instanceof Constant)) {
                    // A trailing constant replaces the input value
                    t = RuleTerm.actions.get(j);
                    start = j - 1;
                    // The constant is given NaN and its result becomes the starting value, so the
                    // term's membership is never computed on this path.
                    double value = t.apply(Double.NaN);

                    for (j = start; j >= 0; --j) {
                        t = RuleTerm.actions.get(j);
                        value = t.apply(value);
                    }

                    return value;
                } else {
                    // Otherwise every transform, the last one first, reshapes the membership
                    // degree.
                    double o = RuleTerm.note.membership(((Input) RuleTerm.label).value);

                    for (j = RuleTerm.actions.size() - 1; j >= 0; --j) {
                        t = RuleTerm.actions.get(j);
                        o = t.apply(o);
                    }
                    return o;
                }
            }
        } else if ((expr instanceof TextTerm)) {
            TextTerm TextTerm = (TextTerm) expr;
            // Both subtrees are required; a missing side is a syntax error rather than a neutral
            // value.
            if (TextTerm.left != null && TextTerm.right != null) {
                String main = TextTerm.text;
                String andOperator = "and";
                double result;
                if (andOperator.equals(main)) {
                    result = v.compute(this.evaluate(v,
                            TIndex,
                            TextTerm.left),
                            this.evaluate(v,
                            TIndex,
                            TextTerm.right));
                    return result;
                } else if (!"".equals(TextTerm.text)) {
                    throw new RuntimeException(String.format(
                            "[syntax error] operator <%s> not recognized",
                            TextTerm.text));
                } else {
                    // An empty operator text joins the subtrees with the s-norm.
                    result = TIndex.compute(this.evaluate(v,
                            TIndex,
                            TextTerm.left),
                            this.evaluate(v,
                            TIndex,
                            TextTerm.right));
                    return result;
                }
            } else {
                throw new RuntimeException("[syntax error] left and right operators cannot be null");
            }
        } else {
            throw new RuntimeException("[expression error] unknown instance of Expression");
        }
    }
}
