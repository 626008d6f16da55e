package fuzzymodel;

import com.meltetia.Engine;

import fuzzy.rule.RuleBlock;
import fuzzy.variable.Input;

import variable.Component;

/**
 * The fuzzy RSSI-to-distance engine: input "rssi" (dBm), output "distance" (m), one rule block,
 * configured with min/max norms, product activation and the Tsukamoto weighted average. The
 * engine and its variables are static, so every positioning engine shares them. Its terms and
 * rules come with the device's BLE distance model; the shrunk build does not carry them, so a
 * new model starts with none.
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
                fuzzyEngine.b.add(rssi);
                Component distance = new Component();
                distance.name = "distance";
                fuzzyEngine.c.add(distance);
                fuzzyEngine.d.add(new RuleBlock());
                fuzzyEngine.a("Minimum", "Maximum", "AlgebraicProduct", "Maximum", "WeightedAverage");
                inputVariable = rssi;
                outputVariable = distance;
                engine = fuzzyEngine;
            }
        }
    }
}
