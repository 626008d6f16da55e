/*
 * Subclasses q_2 and fills its inherited field a, used as a Map, with six curve classes keyed by
 * the name each instance reports.
 */
package app.registry;

import app.curve.Complement;
import app.curve.Constant;
import app.curve.Quadratic;
import app.curve.Sqrt;
import app.curve.SqrtHalf;
import app.curve.Square;

import androidx.lifecycle.q_2;

import java.util.Map;

public class ServiceClassRegistry extends q_2 {

    public ServiceClassRegistry() {
        super(1);

        // register each class under the name its instance reports
        Constant contrt = new Constant();
        ((Map)super.a).put(contrt.getName(), Constant.class);
        Quadratic quad = new Quadratic();
        ((Map)super.a).put(quad.getName(), Quadratic.class);
        Complement ceq = new Complement();
        ((Map)super.a).put(ceq.getName(), Complement.class);
        SqrtHalf sqrh = new SqrtHalf();
        ((Map)super.a).put(sqrh.getName(), SqrtHalf.class);
        Sqrt sq = new Sqrt();
        ((Map)super.a).put(sq.getName(), Sqrt.class);
        Square s = new Square();
        ((Map)super.a).put(s.getName(), Square.class);
    }
}
