/*
 * A term whose text form is its text field alone.
 */
package fuzzy.rule;

public class TextTerm extends Term
{
	public String text = "";
	public Term left = null;
	public Term right = null;
	
	@Override
	public String toString()
	{
		return text;
	}
}
