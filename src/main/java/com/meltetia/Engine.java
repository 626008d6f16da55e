/*
 * Holds a name (a) and four lists: Input values (b), Component values (c), RuleBlock values (d)
 * and named Transform values (e). Method a resolves five names through the Factory tables and
 * assigns the resulting objects to every rule block and component. Methods b and c look up a
 * Transform by name. toString prints the name and then the inputs, components and rule blocks
 * through a Formatter.
 */
package com.meltetia;

import app.curve.Transform;

import formatting.Formatter;

import java.util.ArrayList;
import java.util.List;

import fuzzy.norm.InputVariable;
import fuzzy.norm.Operator;
import fuzzy.variable.Input;

import parameter.IntParameter;
import parameter.Parameter;

import fuzzy.rule.RuleBlock;

import variable.Component;
import variable.Variable;

public class Engine {
    public String a;
    public List<Input> b;
    public List<Component> c;
    public List<RuleBlock> d;
    /**
     * These named transforms are searched only by b and c; toString does not print them.
     */
    public List<Transform> e;

    /**
     * Every list starts out empty, so the loops in a() and toString() do nothing until callers
     * fill the lists.
     */
    public Engine() {
        this.a = "";
        this.b = new ArrayList();
        this.c = new ArrayList();
        this.d = new ArrayList();
        this.e = new ArrayList();
    }
    /**
     * The results of Factory.TNORMS.a, Factory.SNORMS.a and Factory.DEFUZZIFIERS.a are cast to
     * InputVariable, Operator and Parameter; an object of another type causes a ClassCastException
     * before anything is assigned.
     */
    public void a(String nearestVar, String nearestOp, String rssiVar, String rssiOp, String multExp) {
        Factory credentialFactory = Factory.TNORMS;
        Factory deviceFactory = Factory.SNORMS;

        InputVariable input1 = (InputVariable) credentialFactory.a(nearestVar);
        Operator operator1 = (Operator) deviceFactory.a(nearestOp);

        InputVariable input2 = (InputVariable) credentialFactory.a(rssiVar);
        Operator operator2 = (Operator) deviceFactory.a(rssiOp);

        Parameter term = (Parameter) Factory.DEFUZZIFIERS.a(multExp);
        // Only an IntParameter result has its value set, to 200; other Parameter types are
        // assigned unchanged.
        if (term instanceof IntParameter) {
            ((IntParameter) term).value = 200;
        }

        // Each lookup runs once, so every rule block shares the same instances: input1 as input,
        // operator1 as operator and input2 as output.
        for (Object object : this.d) {
            RuleBlock ruleBlock = (RuleBlock) object;
            ruleBlock.input = input1;
            ruleBlock.operator = operator1;
            ruleBlock.output = input2;
        }

        // Each component gets the same Parameter as its defuzzifier and operator2 on its
        // fuzzyOutput, so fuzzyOutput must be non-null.
        for (Object object : this.c) {
            Component component = (Component) object;
            component.defuzzifier = term;
            component.fuzzyOutput.operator = operator2;
        }
    }
    public Transform b(String name) {
        // name must be non-null because name.equals is called on it; with duplicate names the
        // first match in list order is returned.
        for (final Transform hedge : this.e) {
            if (name.equals(hedge.getName())) {
                return hedge;
            }
        }
        // A missing name is an error here, while c() answers the same lookup with false instead of
        // throwing.
        throw new RuntimeException(String.format("[engine error] no hedge by name <%s>", name));
    }

    public boolean c(String name) {
        for (final Transform hedge : this.e) {
            if (name.equals(hedge.getName())) {
                return true;
            }
        }

        return false;
    }

    @Override
    public String toString() {
        Formatter formatter = new Formatter();
        StringBuilder ss = new StringBuilder();
        // The formatter's separator follows the name, so each appended variable, component and
        // rule block starts after it.
        ss.append(String.format("Engine: %s%s", a, formatter.separator));
        for (final Variable variable : this.b) {
            ss.append(formatter.formatVariable(variable));
        }
        for (final Component component : this.c) {
            ss.append(formatter.formatComponent(component));
        }
        for (final RuleBlock ruleBlock : this.d) {
            ss.append(formatter.formatRuleBlock(ruleBlock));
        }
        return ss.toString();
    }

    public enum Type {
        NONE,
        MAMDANI,
        LARSEN,
        TAKAGI_SUGENO,
        TSUKAMOTO,
        INVERSE_TSUKAMOTO,
        UNKNOWN
    }
}
