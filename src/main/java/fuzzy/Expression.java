package fuzzy;

/**
 * A term activated to a degree (the w of a Tsukamoto rule).
 */
public class Expression {
    public final Term term;
    public final double degree;

    public Expression(Term term, double degree) {
        this.term = term;
        this.degree = degree;
    }

    @Override
    public String toString() {
        return degree + "/" + term.name;
    }
}
