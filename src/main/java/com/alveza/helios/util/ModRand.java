package com.alveza.helios.util;

import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

public class ModRand {
    private static final Random RAND = new Random();

    /**
     * A random int from min to max, both included; range(1, 3) gives 1, 2 or 3.
     */
    public static int range(int min, int max) {
        // max must be at least min. Otherwise the bound passed to nextInt is 0 or less, and
        // nextInt throws.
        return min + RAND.nextInt(max - min + 1);
    }

    /**
     * A random float between -max and max; getFloat(6) spreads a position up to 6 blocks either
     * way.
     */
    public static float getFloat(float max) {
        // nextFloat stays below 1, so the result can reach -max but stays just under max.
        return (RAND.nextFloat() * 2 - 1) * max;
    }

    /**
     * Pairs each item with the weight at the same index. The chance of an item is its weight over
     * the sum of all weights, so an item weighted 0 is never picked.
     */
    public static <T> WeightedChoice<T> choice(List<T> items, Random rand, double[] weights) {
        // weights needs at least one entry per item, and any extra entries are ignored.
        WeightedChoice<T> choice = new WeightedChoice<>(rand);
        for (int i = 0; i < items.size(); i++) {
            choice.add(items.get(i), weights[i]);
        }
        return choice;
    }

    public static class WeightedChoice<T> {
        private final Random rand;
        // Keyed by the running total of the weights up to and including each item
        private final TreeMap<Double, T> items = new TreeMap<>();
        private double total;

        private WeightedChoice(Random rand) {
            this.rand = rand;
        }

        private void add(T item, double weight) {
            if (weight > 0) {
                total += weight;
                items.put(total, item);
            }
        }

        /**
         * One weighted pick; each call picks anew.
         */
        public T next() {
            // Weights 1 and 3 give keys 1.0 and 4.0. A roll below 1.0 picks the first item, and a
            // roll from 1.0 up to 4.0 picks the second. At least one weight must be above 0.
            Map.Entry<Double, T> entry = items.higherEntry(rand.nextDouble() * total);
            return entry.getValue();
        }
    }
}
