/*
 * Pairs an antecedent with a resulting expression and an optional weight, and builds a text form
 * from both parts.
 */
package fuzzy.rule;

import expr.Expression;


public class RuleStatement
{
	public String label;
	public Antecedent antecedent;
	public Expression expression;
	public double weight = 1.0;

	@Override
	public String toString()
	{
		String buf = "";
		buf += String.format("", "", antecedent.toString(), "then", expression.toString());
		// The weight clause is added only when Op.isEq reports the weight unequal to 1.0;
		// antecedent and expression must be non-null.
		if(!com.meltetia.Op.isEq(weight, 1.0))
			buf += String.format("", "with", com.meltetia.Op.str(weight));
		return buf;
	}
	
}
