/*
 * Holds an ordered list of rule statements together with the input, operator and output variables
 * they use, and hands its whole text form to a Formatter.
 */
package fuzzy.rule;

import formatting.Formatter;

import fuzzy.norm.InputVariable;
import fuzzy.norm.Operator;

import java.util.ArrayList;
import java.util.List;

public class RuleBlock
{
	public List<RuleStatement> statements = new ArrayList<>();
	public String prefix = "";
	public InputVariable input = null;
	public Operator operator = null; 
	public InputVariable output = null;
	public boolean enabled;
	
	public RuleBlock()
	{
		// enabled has no initializer, so a new block becomes active only because of this
		// assignment.
		enabled = true;
	}
	
	@Override
	public String toString()
	{
		return new Formatter("", "; ").format(this);
	}
}
