/*
 * Abstract base for rule terms that makes every subclass supply its own toString.
 */
package fuzzy.rule;

public abstract class Term
{
	@Override
	public abstract String toString();
}
