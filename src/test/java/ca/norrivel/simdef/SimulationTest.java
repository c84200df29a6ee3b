/*
 * Checks Simulation and ThreadSimulationStats without any window, on cases small enough to trace
 * by hand. Each test builds entries such as "3R", runs sim, and reads the fault count, the frame
 * used at each step and the per-algorithm tables: next use for Belady, last access for LRU, R and
 * M bits for the clock and NRU. A last test checks math.setPrecision rounding.
 */
package ca.norrivel.simdef;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import org.junit.jupiter.api.Test;

class SimulationTest {

    /** Page numbers followed by the access letter, as the sequence table gives them. */
    static String[] seq(String acces, int... pages) {
        // For example, seq("R", 1, 2) gives "1R", "2R".
        String[] s = new String[pages.length];
        for (int i = 0; i < pages.length; i++) {
            s[i] = pages[i] + acces;
        }
        return s;
    }

    /**
     * The last argument is the delay; the tests pass 0 where it plays no part.
     */
    static Simulation sim(int algo, String[] sequence, int cadres, int delai) {
        Simulation s = new Simulation(algo, sequence, cadres, delai);
        s.sim();
        return s;
    }

    /**
     * Twenty reads; the tests below run them with three frames.
     */
    static final String[] REFERENCE = seq("R", 7, 0, 1, 2, 0, 3, 0, 4, 2, 3, 0, 3, 2, 1, 2, 0, 1, 7, 0, 1);

    @Test
    void referenceStringGivesTheKnownFaultCounts() {
        assertEquals(9, sim(Simulation.BELADY, REFERENCE, 3, 0).getNbDefauts());
        assertEquals(15, sim(Simulation.FIFO, REFERENCE, 3, 0).getNbDefauts());
        // The three-argument constructor, with no delay, must give the same LRU result.
        Simulation lru = new Simulation(Simulation.LRU, REFERENCE, 3);
        lru.sim();
        assertEquals(12, lru.getNbDefauts());
        // The next victim equals the frame taken at the last step, T20.
        assertEquals(lru.getTableauVictimes()[19], lru.getProchaineVictime());
    }

    @Test
    void beladyKeepsTheNextUseTableAndTakesTheFurthest() {
        // With two frames, 1 goes to frame 0, 2 to frame 1, and the hit on 1 reports frame 0.
        // Frame 0's row gives 2, the index of the next use of page 1, then 3, the sequence length,
        // once no use is left.
        Simulation s = sim(Simulation.BELADY, seq("R", 1, 2, 1), 2, 0);
        assertArrayEquals(new int[] {0, 1, 0}, s.getTableauVictimes());
        assertArrayEquals(new int[] {2, 2, 3}, s.getTempsAcces()[0]);
        assertArrayEquals(new int[] {3, 3, 3}, s.getTempsAcces()[1]);
        assertEquals(2, s.getNbDefauts());
        assertEquals(-1, s.getProchaineVictime());
    }

    @Test
    void lruKeepsTheLastAccessTableAndTakesTheOldest() {
        // Pages 1 and 2 fill frames 0 and 1, and 1 hits at T3. At T4, page 3 takes frame 1, whose
        // last access 2 is older than frame 0's 3; an empty frame reads 0.
        Simulation s = sim(Simulation.LRU, seq("R", 1, 2, 1, 3), 2, 0);
        assertArrayEquals(new int[] {0, 1, 0, 1}, s.getTableauVictimes());
        assertArrayEquals(new int[] {1, 1, 3, 3}, s.getTempsAcces()[0]);
        assertArrayEquals(new int[] {0, 2, 2, 4}, s.getTempsAcces()[1]);
        assertEquals(3, s.getNbDefauts());
    }

    @Test
    void clockGivesASecondChanceToAReferencedPage() {
        // Victims 0, 1, 2 fill the frames, then 0 at T4, the hit on frame 1 at T5 and frame 2 at
        // T6, five faults in all.
        Simulation s = sim(Simulation.HORLOGE, seq("R", 1, 2, 3, 4, 2, 5), 3, 0);
        // A loaded page has R; page 2, referenced again after the sweep at T4, is spared where
        // FIFO would take it at the last step.
        assertArrayEquals(new int[] {0, 1, 2, 0, 1, 2}, s.getTableauVictimes());
        assertArrayEquals(new boolean[] {true, false, false}, s.getBitR(3));
        assertArrayEquals(new boolean[] {true, false, true}, s.getBitR(5));
        assertEquals(5, s.getNbDefauts());
        assertEquals(2, s.getProchaineVictime());
    }

    @Test
    void nruClearsREveryDelayAndAWriteSetsM() {
        // One frame with a delay of 2: R reads true, false, true over the three steps, while M
        // turns on at the write and stays on.
        Simulation s = sim(Simulation.NRU, new String[] {"1R", "1W", "1R"}, 1, 2);
        assertEquals(1, s.getNbDefauts());
        assertArrayEquals(new boolean[] {true}, s.getBitR(0));
        assertArrayEquals(new boolean[] {false}, s.getBitR(1));
        assertArrayEquals(new boolean[] {true}, s.getBitR(2));
        assertArrayEquals(new boolean[] {false}, s.getBitM(0));
        assertArrayEquals(new boolean[] {true}, s.getBitM(1));
        assertArrayEquals(new boolean[] {true}, s.getBitM(2));
        // Without a delay the R bits are never cleared.
        Simulation sansDelai = new Simulation(Simulation.NRU, new String[] {"1R", "2R"}, 1);
        sansDelai.sim();
        assertEquals(2, sansDelai.getNbDefauts());
        assertArrayEquals(new boolean[] {true}, sansDelai.getBitR(1));
    }

    @Test
    void nruTakesAFrameOfTheLowestClass() {
        // After two faults both frames have R; only the page read (not written) has M at 0.
        Simulation s = sim(Simulation.NRU, new String[] {"1W", "2R", "3R"}, 2, 5);
        int[] victimes = s.getTableauVictimes();
        assertNotEquals(victimes[0], victimes[1]);
        assertEquals(victimes[1], victimes[2]);
        assertEquals(3, s.getNbDefauts());
    }

    @Test
    void hasardCountsEveryChangeOfPageWithOneFrame() {
        // With one frame and writes, each change of page faults (1, 2, then 1 again) and every
        // step uses frame 0.
        Simulation s = sim(Simulation.HASARD, seq("W", 1, 2, 2, 1), 1, 0);
        assertEquals(3, s.getNbDefauts());
        assertArrayEquals(new int[] {0, 0, 0, 0}, s.getTableauVictimes());
        assertEquals(0, s.getProchaineVictime());
    }

    @Test
    void aBadEntryEndsWithNoNextVictim() {
        // "xR" has no page number, so the run ends with -1 as the next victim.
        assertEquals(-1, sim(Simulation.FIFO, new String[] {"1R", "xR"}, 2, 0).getProchaineVictime());
    }

    @Test
    void statisticsRoundTheMeansAndTakeThePopulationDeviationFromTheExactMean() {
        ThreadSimulationStats stats = new ThreadSimulationStats(
                new String[][] {seq("R", 1, 2, 3), seq("R", 1, 1, 2, 2)}, 1, 1);
        // run is called directly on the test thread, so the results are ready when it returns.
        stats.run();
        // Faults 3 and 2 for every algorithm: mean 2.5, shown 3, deviation sqrt((0.25 + 0.25) / 2).
        for (String moyenne : new String[] {stats.getNbDefautsBELADY(), stats.getNbDefautsNRU(),
                stats.getNbDefautsFIFO(), stats.getNbDefautsHORLOGE(), stats.getNbDefautsLRU(),
                stats.getNbDefautsHASARD()}) {
            assertEquals("3", moyenne);
        }
        for (String ecart : new String[] {stats.getEcartTypeBELADY(), stats.getEcartTypeNRU(),
                stats.getEcartTypeFIFO(), stats.getEcartTypeHORLOGE(), stats.getEcartTypeLRU(),
                stats.getEcartTypeHASARD()}) {
            assertEquals("0.5", ecart);
        }
        // 12 is two sequences times six algorithms.
        assertEquals(12, stats.getProgres());
    }

    @Test
    void setPrecisionRoundsHalfUp() {
        // Half up at two places: 1.236 gives 1.24, 1.234 gives 1.23 and 2.999 gives 3.0.
        assertEquals(1.24, math.setPrecision(1.236, 2));
        assertEquals(1.23, math.setPrecision(1.234, 2));
        assertEquals(3.0, math.setPrecision(2.999, 2));
    }
}
