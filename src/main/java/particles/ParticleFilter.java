package particles;

import com.elderex.indoorlocation.ElderexPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * A particle cloud around the estimated position (map units). predict weighs each particle by
 * its distance to a measured point (Gaussian, sigma = the spread given at the last reset or
 * resample); resample draws a new cloud in proportion to the weights, jittered by the spread.
 */
public class ParticleFilter {
    public static final int COUNT = 100;

    public List<Particle> particles;
    public ElderexPoint estimate;
    public double spread;
    public final Random random = new Random();

    public ParticleFilter(ElderexPoint from, double spread) {
        reset(from, spread);
    }

    public void reset(ElderexPoint from, double spread) {
        this.spread = spread;
        this.estimate = from;
        List<Particle> cloud = Collections.synchronizedList(new ArrayList<Particle>());
        for (int i = 0; i < COUNT; i++) {
            cloud.add(new Particle(new ElderexPoint(from.x + random.nextGaussian() * spread, from.y + random.nextGaussian() * spread)));
        }
        this.particles = cloud;
    }

    public void predict(ElderexPoint measured) {
        double sigma = spread > 0 ? spread : 1.0;
        synchronized (particles) {
            for (Particle particle : particles) {
                double dx = particle.position.x - measured.x;
                double dy = particle.position.y - measured.y;
                particle.weight = Math.exp(-(dx * dx + dy * dy) / (2 * sigma * sigma));
            }
        }
    }

    public void resample(double spread) {
        this.spread = spread;
        List<Particle> cloud = Collections.synchronizedList(new ArrayList<Particle>());
        synchronized (particles) {
            double total = 0.0;
            for (Particle particle : particles) {
                total += particle.weight;
            }
            int n = particles.size();
            // Systematic resampling: n evenly spaced pointers into the cumulative weights.
            double step = total / n;
            double pointer = random.nextDouble() * step;
            double cumulative = 0.0;
            int index = 0;
            for (int i = 0; i < n; i++) {
                double target = pointer + i * step;
                while (index < n - 1 && cumulative + particles.get(index).weight < target) {
                    cumulative += particles.get(index).weight;
                    index++;
                }
                ElderexPoint p = particles.get(index).position;
                cloud.add(new Particle(new ElderexPoint(p.x + random.nextGaussian() * spread, p.y + random.nextGaussian() * spread)));
            }
        }
        this.particles = cloud;
    }
}
