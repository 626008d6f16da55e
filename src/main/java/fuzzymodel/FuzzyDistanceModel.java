package fuzzymodel;

import com.meltetia.Engine;

import expr.Expression;

import fuzzy.RampTerm;
import fuzzy.Term;
import fuzzy.rule.Antecedent;
import fuzzy.rule.Rule;
import fuzzy.rule.RuleBlock;
import fuzzy.rule.RuleStatement;
import fuzzy.variable.Input;

import java.util.Collections;

import variable.Component;

/**
 * The fuzzy RSSI-to-distance engine: input "rssi" (dBm), output "distance" (m), one rule block,
 * configured with min/max norms, product activation and the Tsukamoto weighted average. The
 * engine and its variables are static, so every positioning engine shares them. The shrunk build
 * does not carry the model's terms and rules; these are chosen (see README): rssi "strong" rises
 * and "weak" falls over -100..-35 dBm (the engine caps the input at -35), distance "near" falls
 * and "far" rises over 0..20 m (the 20 m of location.Settings), and two rules: if rssi is strong
 * then distance is near, if rssi is weak then distance is far. So the distance falls linearly
 * from 20 m at -100 dBm to 0 m at -35 dBm, e.g. 7.7 m at -60 dBm.
 */
public class FuzzyDistanceModel {
    public static Engine engine;
    public static Input inputVariable;
    public static Component outputVariable;

    public final int id;

    public FuzzyDistanceModel(int id) {
        this.id = id;
        synchronized (FuzzyDistanceModel.class) {
            if (engine == null) {
                Engine fuzzyEngine = new Engine();
                fuzzyEngine.a = "distance";
                Input rssi = new Input();
                rssi.name = "rssi";
                rssi.minimum = -100.0;
                rssi.maximum = -35.0;
                Term strong = new RampTerm("strong", -100.0, -35.0);
                Term weak = new RampTerm("weak", -35.0, -100.0);
                Collections.addAll(rssi.terms, strong, weak);
                fuzzyEngine.b.add(rssi);
                Component distance = new Component();
                distance.name = "distance";
                distance.minimum = 0.0;
                distance.maximum = 20.0;
                Term near = new RampTerm("near", 20.0, 0.0);
                Term far = new RampTerm("far", 0.0, 20.0);
                Collections.addAll(distance.terms, near, far);
                fuzzyEngine.c.add(distance);
                RuleBlock rules = new RuleBlock();
                Collections.addAll(rules.statements, rule(rssi, strong, distance, near), rule(rssi, weak, distance, far));
                fuzzyEngine.d.add(rules);
                fuzzyEngine.a("Minimum", "Maximum", "AlgebraicProduct", "Maximum", "WeightedAverage");
                inputVariable = rssi;
                outputVariable = distance;
                engine = fuzzyEngine;
            }
        }
    }

    /** "if input is ifTerm then output is thenTerm". */
    static RuleStatement rule(Input input, Term ifTerm, Component output, Term thenTerm) {
        Rule proposition = new Rule();
        proposition.label = input;
        proposition.note = ifTerm;
        Rule conclusion = new Rule();
        conclusion.label = output;
        conclusion.note = thenTerm;
        RuleStatement statement = new RuleStatement();
        statement.antecedent = new Antecedent();
        statement.antecedent.value = proposition;
        statement.expression = new Expression();
        statement.expression.value = Collections.singletonList(conclusion);
        return statement;
    }
}
