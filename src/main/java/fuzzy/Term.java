package fuzzy;

/**
 * A linguistic term: a name and a membership function giving, for a value x, a degree in [0, 1].
 */
public abstract class Term {
    public String name;

    public Term(String name) {
        this.name = name;
    }

    public abstract double membership(double x);
}
