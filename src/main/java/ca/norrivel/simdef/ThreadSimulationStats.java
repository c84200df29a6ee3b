/*
 * Runs six Simulation kinds over every row of the given sequence array with the same frame count,
 * on its own thread, and records each run's fault count. After the loop it turns each sum into a
 * mean and then into a population standard deviation around that mean. A caller can poll
 * getProgres while the thread runs. The getters read fields that hold their final values only once
 * run has returned.
 */
package ca.norrivel.simdef;

final class ThreadSimulationStats extends Thread
{	
	private int nbSimulations;
	/**
	 * Counts finished simulations, six per row, so it ends at 6 * sequence.length (3 rows reach
	 * 18); volatile lets another thread's polling see each increment.
	 */
	private volatile int progres = 0;
	private String sequence[][];
	private int nbCadres;
	private int delaiResetNRU;
	
	/**
	 * Each holds a running fault sum during the loop and is divided in place into the mean
	 * afterwards.
	 */
	private float nbDefautsBelady = 0;
	private float nbDefautsNRU = 0;
	private float nbDefautsFIFO = 0;
	private float nbDefautsHorloge = 0;
	private float nbDefautsLRU = 0;
	private float nbDefautsHasard = 0;
	
	/**
	 * Each holds a sum of squared deviations until the last step of run replaces it with its
	 * square root.
	 */
	private float etBelady = 0;
	private float etNRU = 0;	
	private float etFIFO = 0;
	private float etHorloge = 0;
	private float etLRU = 0;
	private float etHasard = 0;
	
	public ThreadSimulationStats(String sequence[][], int nbCadres, int delaiResetNRU)
	{
		// With an empty array this is 0, the float divisions in run give NaN, and the rounded mean
		// getters then return "0".
		nbSimulations = sequence.length;
		this.sequence = sequence;
		this.nbCadres = nbCadres;
		this.delaiResetNRU = delaiResetNRU;
	}
	
	public void run()	
	{	
		Simulation simBELADY, simNRU, simFIFO, simHORLOGE, simLRU, simHASARD;				
		// Per-row counts are kept because the deviation pass needs every value after the mean is
		// known.
		int defautsBelady[] = new int[nbSimulations];		
		int defautsNRU[] = new int[nbSimulations];
		int defautsFIFO[] = new int[nbSimulations];
		int defautsHorloge[] = new int[nbSimulations];
		int defautsLRU[] = new int[nbSimulations];
		int defautsHasard[] = new int[nbSimulations];
		
		for (int i = 0; i < nbSimulations; i++)
		{	
			simBELADY = new Simulation(Simulation.BELADY, sequence[i], nbCadres);
			simBELADY.sim();
			progres++;
			// Only the NRU simulation receives the reset delay.
			simNRU = new Simulation(Simulation.NRU, sequence[i], nbCadres, delaiResetNRU);
			simNRU.sim();
			progres++;					
			simFIFO = new Simulation(Simulation.FIFO, sequence[i], nbCadres);
			simFIFO.sim();			
			progres++;
			simHORLOGE = new Simulation(Simulation.HORLOGE, sequence[i], nbCadres);
			simHORLOGE.sim();
			progres++;
			simLRU = new Simulation(Simulation.LRU, sequence[i], nbCadres);
			simLRU.sim();
			progres++;
			simHASARD = new Simulation(Simulation.HASARD, sequence[i], nbCadres);
			simHASARD.sim();
			progres++;
			
			// The counts are read only after all six simulations of row i have run.
			defautsBelady[i] = simBELADY.getNbDefauts();
			nbDefautsBelady += defautsBelady[i];
			
			defautsNRU[i] = simNRU.getNbDefauts();
			nbDefautsNRU += defautsNRU[i];
						
			defautsFIFO[i] = simFIFO.getNbDefauts();
			nbDefautsFIFO += defautsFIFO[i];
			
			defautsHorloge[i] = simHORLOGE.getNbDefauts();
			nbDefautsHorloge += defautsHorloge[i];
						
			defautsLRU[i] = simLRU.getNbDefauts();
			nbDefautsLRU += defautsLRU[i];
			
			defautsHasard[i] = simHASARD.getNbDefauts();
			nbDefautsHasard += defautsHasard[i];		
		}
		
		//moyenne prend la valeur finale c.a.d la moyenne du échantillon
		nbDefautsBelady /= nbSimulations;		
		// Each mean keeps its fraction for the deviations (7 faults over 2 runs gives 3.5); the
		// getters round it to the nearest fault.
		nbDefautsNRU /= nbSimulations;				
		nbDefautsFIFO /= nbSimulations;		
		nbDefautsHorloge /= nbSimulations;	
		nbDefautsLRU /= nbSimulations;		
		nbDefautsHasard /= nbSimulations;
		
		// Deviations are taken from the mean: faults 3 and 4 around mean 3.5 give squares 0.25
		// and 0.25.
		for (int i = 0; i < nbSimulations; i++)
		{
			// Math.pow returns a double, so the compound assignment narrows each sum back to
			// float.
			etBelady += Math.pow(defautsBelady[i] - nbDefautsBelady, 2);			
			etNRU += Math.pow(defautsNRU[i] - nbDefautsNRU, 2);
			etFIFO += Math.pow(defautsFIFO[i] - nbDefautsFIFO, 2);
			etHorloge += Math.pow(defautsHorloge[i] - nbDefautsHorloge, 2);
			etLRU += Math.pow(defautsLRU[i] - nbDefautsLRU, 2);
			etHasard += Math.pow(defautsHasard[i] - nbDefautsHasard, 2);
		}		
		// Population deviation, dividing by n rather than n - 1: sqrt(0.5 / 2) is 0.5 for the
		// example above.
		etBelady = (float)Math.sqrt(etBelady / nbSimulations);
		etNRU = (float)Math.sqrt(etNRU / nbSimulations);
		etFIFO = (float)Math.sqrt(etFIFO / nbSimulations);
		etHorloge = (float)Math.sqrt(etHorloge / nbSimulations);
		etLRU = (float)Math.sqrt(etLRU / nbSimulations);
		etHasard = (float)Math.sqrt(etHasard / nbSimulations);
	}
	
	/**
	 * Safe to call from another thread while run is in progress, as progres is volatile.
	 */
	public int getProgres()
	{
		return progres;
	}
	
	public String getNbDefautsBELADY()
	{
		// Math.round on a float returns an int, so a mean of 3.5 is shown as "4".
		return String.valueOf(Math.round(nbDefautsBelady));
	}

	public String getNbDefautsNRU()
	{
		return String.valueOf(Math.round(nbDefautsNRU));
	}
	
	public String getNbDefautsFIFO()
	{
		return String.valueOf(Math.round(nbDefautsFIFO));
	}	
	
	public String getNbDefautsHORLOGE()
	{
		return String.valueOf(Math.round(nbDefautsHorloge));
	}
	
	public String getNbDefautsLRU()
	{
		return String.valueOf(Math.round(nbDefautsLRU));
	}
	
	public String getNbDefautsHASARD()
	{
		return String.valueOf(Math.round(nbDefautsHasard));
	}
	
	public String getEcartTypeBELADY()
	{
		// The float is widened to double and cut to two decimals, rounding up when the third
		// decimal is 5 or more; a deviation near 1.2345 gives "1.23".
		return String.valueOf(math.setPrecision(etBelady, 2));
	}
	
	public String getEcartTypeNRU()
	{		
		return String.valueOf(math.setPrecision(etNRU, 2));
	}
	
	public String getEcartTypeFIFO()
	{
		return String.valueOf(math.setPrecision(etFIFO, 2));
	}
	
	public String getEcartTypeHORLOGE()
	{
		return String.valueOf(math.setPrecision(etHorloge, 2));
	}
	
	public String getEcartTypeLRU()
	{
		return String.valueOf(math.setPrecision(etLRU, 2));
	}
	
	public String getEcartTypeHASARD()
	{
		return String.valueOf(math.setPrecision(etHasard, 2));
	}
}
