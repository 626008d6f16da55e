package fuzzy.rule;

import app.curve.Transform;

import label.RuleLabel;

import note.RuleNote;

import java.util.ArrayList;
import java.util.List;

public class Rule extends Term
{
	public RuleLabel label = null;
	public List<Transform> actions = new ArrayList<>();
	public RuleNote note = null;
	
	
	@Override
	public String toString()
	{
		String buf = "";
		buf += label.text;
		buf += "";
		buf += "";
		buf += "";
		for(Transform action: actions)
			buf += action.getName() + " ";
		if(note != null)
			buf += note.text;
		return buf;
	}
}
