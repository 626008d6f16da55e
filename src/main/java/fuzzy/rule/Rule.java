/*
 * A rule term whose text form is built from its label variable, the names of its transform actions
 * and an optional note term.
 */
package fuzzy.rule;

import app.curve.Transform;

import variable.Variable;

import java.util.ArrayList;
import java.util.List;

public class Rule extends Term
{
	public Variable label = null;
	public List<Transform> actions = new ArrayList<>();
	public fuzzy.Term note = null;
	
	
	@Override
	public String toString()
	{
		// label must be set before calling this, because its name is read without a null check;
		// note is appended only when it is non-null.
		String buf = "";
		buf += label.name;
		buf += "";
		buf += "";
		buf += "";
		// Each action name is followed by a space, so the text before the note ends with a space
		// whenever actions is non-empty.
		for(Transform action: actions)
			buf += action.getName() + " ";
		if(note != null)
			buf += note.name;
		return buf;
	}
}
