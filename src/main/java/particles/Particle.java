package particles;

import com.elderex.indoorlocation.ElderexPoint;

/**
 * One hypothesis of the particle filter: a position and its weight.
 */
public class Particle {
    public ElderexPoint position;
    public double weight = 1.0;

    public Particle(ElderexPoint position) {
        this.position = position;
    }
}
