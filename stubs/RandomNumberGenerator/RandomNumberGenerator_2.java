/*
 * Stand-in for the outside random-number library (RandomNumberGenerator_2), which cannot be had
 * here. Only the members that SIMDEF calls, with the work handed to java.util.SplittableRandom,
 * which mixes its seed, so close seeds still give well spread first draws.
 */
package RandomNumberGenerator;

import java.util.SplittableRandom;

public class RandomNumberGenerator_2 {

    private final SplittableRandom generateur;

    /** Generator without a chosen seed. */
    public RandomNumberGenerator_2() {
        generateur = new SplittableRandom();
    }

    /** Generator that gives the same draws for the same seed. */
    public RandomNumberGenerator_2(int seed) {
        generateur = new SplittableRandom(seed);
    }

    /** Uniform value in [low, high): high itself never comes back. */
    public double nextUniform(double low, double high) {
        return generateur.nextDouble(low, high);
    }

    /** Normal value with the given mean and variance (not standard deviation). */
    public double nextGaussian(double mean, double variance) {
        return mean + Math.sqrt(variance) * generateur.nextGaussian();
    }
}
