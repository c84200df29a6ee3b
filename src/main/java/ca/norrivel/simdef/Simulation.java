package ca.norrivel.simdef;

import RandomNumberGenerator.RandomNumberGenerator_2;

import java.util.ArrayList;

/**
 * Opérations lourdes de l'application (selon l'algorithme choisis,
 * assurer le déroulement de la simulation)
 */
public final class Simulation {
  
  /**
   * Algorithme sélectionnée
   */
  private int algorithme;
  
  /**
   * Résultat, nombre de défauts de page
   */
  private int nbDefauts;
  
  /**
   * Conserve une copie de la séquence à traiter
   */
  private String[] seq;
  
  /**
   * Nombre de cadres disponibles
   */
  private int nbCadres;
  
  /**
   * Intervale de remise à 0 des bits R pour l'algorithme NRU
   */
  private int delaiResetNRU;
  
  /**
   * Table qui contient les temps des prochains accès
   * [No Cadre][t]
   */
  private int[][] tempsAcces;
  
  /**
   * Table qui contient les bits R
   * [No Cadre][t]
   */
  private boolean[][] bitR;
  
  /**
   * Table qui contient les bits M
   * [No Cadre][t]
   */
  private boolean[][] bitM;
  
  /**
   * Retient le numero du cadre swapé à chaque temps T
   * [t] = No Cadre
   */
  private int[] tableauVictimes;
  
  /**
   * Cache la prochaine victime désignée
   */
  private int prochaineVictime;
  
  /**
   * Belady optimal
   */
  public static final int BELADY = 0;
  
  /**
   * Enhanced second chance
   */
  public static final int NRU = 1;
  
  /**
   * First in first out
   */
  public static final int FIFO = 2;
  
  /**
   * Horloge
   */
  public static final int HORLOGE = 3;
  
  /**
   * Least recently used
   */
  public static final int LRU = 4;
  
  /**
   * Hasard
   */
  public static final int HASARD = 5;
  
  /**
   * Prepare la simulation
   *
   * @param algo l'index de l'algorithme
   * @param sequence la séquence à traiter
   * @param cadres le nombre de cases à utiliser
   */
  public Simulation(int algo, String[] sequence, int cadres) {
    this(algo, sequence, cadres, 0);
  }
  
  /**
   * Prepare la simulation
   *
   * @param algo l'index de l'algorithme
   * @param sequence la séquence à traiter
   * @param cadres le nombre de cases à utiliser
   * @param delai le temps de remise à 0 des bits R (NRU)
   */
  public Simulation(int algo, String[] sequence, int cadres, int delai) {
    this.algorithme = algo;
    this.seq = sequence;
    this.nbCadres = cadres;
    this.delaiResetNRU = delai;
    this.nbDefauts = 0;
    this.tempsAcces = null;
    this.bitR = null;
    this.bitM = null;
  }
  
  /**
   * Appel le bon algorithme selon le choix de l'usager
   */
  public void sim() {
    try {
      // With no accesses or no frames nothing runs. The tables stay null and prochaineVictime is
      // 0, not -1.
      if(seq.length == 0 || nbCadres < 1) {
        prochaineVictime = 0;
        return;
      }
      // Tables are sized [frames][accesses], one column per time step, and only for the algorithms
      // that record them. The others leave them null.
      switch(algorithme) {
        case BELADY:
          tempsAcces = new int[nbCadres][seq.length];
          tableauVictimes = algoBELADY();
          break;
        case NRU:
          bitR = new boolean[nbCadres][seq.length];
          bitM = new boolean[nbCadres][seq.length];
          tableauVictimes = algoNRU();
          break;
        case FIFO:
          tableauVictimes = algoFIFO();
          break;
        case HORLOGE:
          bitR = new boolean[nbCadres][seq.length];
          tableauVictimes = algoHORLOGE();
          break;
        case LRU:
          tempsAcces = new int[nbCadres][seq.length];
          tableauVictimes = algoLRU();
          break;
        case HASARD:
          tableauVictimes = algoHASARD();
          break;
        default:
          tableauVictimes = null;
          break;
      }
      if (tableauVictimes == null) {
        prochaineVictime = -1;
      } else if (algorithme == BELADY) {
        // Belady reports no next victim. For the others it is the frame used at the last time
        // step.
        prochaineVictime = -1;
      } else {
        prochaineVictime = tableauVictimes[tableauVictimes.length - 1];
      }
    } catch(Exception e) {
      // Any exception ends the run with prochaineVictime -1. nbDefauts keeps the faults counted so
      // far.
      prochaineVictime = -1;
    }
  }
  
  /**
   * BELADY optimal
   */
  private int[] algoBELADY() {
    
    //Total de la dernière colonne
    String[] sequence = new String[seq.length];
    for (int i = 0 ; i < seq.length ; i++) {
      // Each entry is a page number followed by one access letter. The letter is dropped here. An
      // empty entry or a non-numeric page throws here or at the Integer parse, and sim() catches
      // it.
      sequence[i] = seq[i].substring(0 , seq[i].length() - 1);
    }
    
    //Initialiser les cadres
    int[] cadres = new int[nbCadres];
    for (int i = 0 ; i < nbCadres ; i++) {
      cadres[i] = -1;
    }
    for (int i = 0 ; i < nbCadres ; i++) {
      // sequence.length stands for "not used again" and is the largest value ever stored, so
      // frames not yet loaded are always taken before loaded ones.
      tempsAcces[i][0] = sequence.length;
    }
    
    int positionVictime = 0;
    int[] tableauVictimes = new int[sequence.length];
    
    for (int i = 0 ; i < sequence.length ; i++) {
      
      //Recopier la ligne de t pour la suite
      for (int r = 0 ; r < nbCadres; r++) {
        if (i != 0) {
          tempsAcces[r][i] = tempsAcces[r][i - 1];
        }
      }
      
      //Part si il existe déjà
      int posExiste = verifierExistant(cadres, sequence[i]);
      
      //Wasp ;) (existe pas)
      if (posExiste < 0) {
        nbDefauts++;
        positionVictime = 0;
        //Trouver la victime optimale
        for (int k = 0 ; k < nbCadres && i > 0 ; k++) {
          // Picks the frame whose next use is furthest away. It reads column i - 1 because column
          // i was just copied from it. Frames never loaded still hold sequence.length from column
          // 0, so they win first, and on a tie the lower index wins. Example: sequence 1,2,1 with
          // 2 frames; at t=1 frame 0 holds next use 2 and frame 1 holds 3, so frame 1 is chosen.
          positionVictime = (tempsAcces[positionVictime][i - 1] < tempsAcces[k][i - 1]) ? k : positionVictime;
        }
        //Swap et changer les temps des accès
        cadres[positionVictime] = new Integer(sequence[i]).intValue();
        tempsAcces[positionVictime][i] = sequence.length;
        for (int j = i + 1 ; j < sequence.length; j++) {
          if (sequence[j].equals(sequence[i])) {
            tempsAcces[positionVictime][i] = j;
            // Stops at the first later use. If none is found the value stays sequence.length.
            j = sequence.length;
          }
        }
        tableauVictimes[i] = positionVictime;
        
        //Existe déjà
      } else {
        tempsAcces[posExiste][i] = sequence.length;
        for (int j = i + 1 ; j < sequence.length ; j++) {
          if (sequence[j].equals(sequence[i])) {
            tempsAcces[posExiste][i] = j;
            j = sequence.length;
          }
        }
        tableauVictimes[i] = posExiste;
      }
    }
    return tableauVictimes;
  }
  
  /**
   * NRU enhanced
   */
  private int[] algoNRU() {
    
    //Un peu de préparation
    String[] sequence = new String[seq.length];
    String[] LectureEcriture = new String[seq.length];
    for (int i = 0 ; i < seq.length ; i++) {
      sequence[i] = seq[i].substring(0 , seq[i].length() - 1);
      LectureEcriture[i] = seq[i].substring(seq[i].length() - 1);
    }
    
    int[] cadres = new int[nbCadres];
    for (int i = 0 ; i < nbCadres ; i++) {
      cadres[i] = -1;
    }
    
    int positionVictime = 0;
    int[] tableauVictimes = new int[sequence.length];
    
    for (int i = 0 ; i < sequence.length ; i++) {
      
      //Recopier les bits pour la suite
      for (int r = 0 ; r < nbCadres; r++) {
        if (i != 0) {
          // Each column starts as a copy of the previous one, so column i shows the bits as they
          // stand after time i. getBitR and getBitM read these columns.
          bitR[r][i] = bitR[r][i - 1];
          bitM[r][i] = bitM[r][i - 1];
        }
      }
      
      //Part si il existe déjà
      int posExiste = verifierExistant(cadres, sequence[i]);
      
      //Wasp ;) (existe pas)
      if (posExiste < 0) {
        nbDefauts++;
        positionVictime = prochaineVictimeNRU(i);
        cadres[positionVictime] = new Integer(sequence[i]).intValue();
        bitR[positionVictime][i] = true;
        if (LectureEcriture[i].equals("W")) {
          // A newly loaded page gets M from its own access only. The replaced page's M is
          // overwritten.
          bitM[positionVictime][i] = true;
        } else {
          bitM[positionVictime][i] = false;
        }
        tableauVictimes[i] = positionVictime;
        
        //Existe déjà
      } else {
        bitR[posExiste][i] = true;
        // On a hit a write sets M, and a read leaves it as it was.
        if (LectureEcriture[i].equals("W")) {
          bitM[posExiste][i] = true;
        }
        tableauVictimes[i] = posExiste;
      }
      
      // R bits are cleared in column i itself, after this access is recorded, so the next step
      // starts from cleared bits. Example: with a delay of 3 the reset happens after t = 3, 6 and
      // 9. A delay of 0, which the three-argument constructor passes, never clears them.
      if (delaiResetNRU > 0 && (i + 1) % delaiResetNRU == 0) {
        for (int r = 0 ; r < nbCadres ; r++) {
          bitR[r][i] = false;
        }
      }
      
    }
    return tableauVictimes;
  }
  
  /**
   * Algorithme NRU
   */
  private int prochaineVictimeNRU(int temps) {
    boolean victimeTrouvee = false;
    int compteur = 0;
    int nbCadres = bitR.length;
    ArrayList<Integer> listeVictimes = new ArrayList<Integer>(nbCadres);
    int seed = 0;
    
    // Up to four passes, each run only if the previous found nothing: R and M both false, then R
    // false, then M false, then every frame. Only candidates of the first non-empty class are
    // drawn from. Empty frames hold -1 with both bits false, so they fall in the first class.
    do {
      if (!bitR[compteur][temps] && !bitM[compteur][temps]) {
        victimeTrouvee = true;
        listeVictimes.add(new Integer(compteur));
        seed++;
      }
      seed++;
      compteur++;
      compteur %= nbCadres;
    } while(compteur != 0);
    
    if (!victimeTrouvee) {
      do {
        if (!bitR[compteur][temps]) {
          victimeTrouvee = true;
          listeVictimes.add(new Integer(compteur));
          seed++;
        }
        seed++;
        compteur++;
        compteur %= nbCadres;
      } while(compteur != 0);
    }
    
    if (!victimeTrouvee) {
      do {
        if (!bitM[compteur][temps]) {
          victimeTrouvee = true;
          listeVictimes.add(new Integer(compteur));
          seed++;
        }
        seed++;
        compteur++;
        compteur %= nbCadres;
      } while(compteur != 0);
    }
    
    if (!victimeTrouvee) {
      do {
        listeVictimes.add(new Integer(compteur));
        compteur++;
        compteur %= nbCadres;
        seed++;
      } while(compteur != 0);
    }
    
    //Random, Roulette Wheel
    if (listeVictimes.size() == 0) {
      return 0;
    }
    // The seed depends only on pass counts, the number of candidates and the time. Example: 3
    // frames, one candidate in the first pass, temps 5: seed is 3 + 1 = 4, giving (4 + 1 + 5) *
    // 456 = 4560.
    RandomNumberGenerator_2 r = new RandomNumberGenerator_2((seed + listeVictimes.size() + temps) * 456);
    return listeVictimes.get((int) r.nextUniform(0.0, listeVictimes.size()));
  }
  
  /**
   * First In First Out
   */
  private int[] algoFIFO() {
    //Colonne des valeurs
    String[] sequence = new String[seq.length];
    for (int i = 0 ; i < seq.length ; i++) {
      sequence[i] = seq[i].substring(0 , seq[i].length() - 1);
    }
    
    //Simuler les cadres
    int[] cadres = new int[nbCadres];
    for (int i = 0 ; i < nbCadres ; i++) {
      cadres[i] = -1;
    }
    
    //Position du prochain cadre à remplacer
    int positionVictime = 0;
    int[] tableauVictimes = new int[sequence.length];
    
    //Tableau des victimes
    for (int i = 0 ; i < sequence.length ; i++) {
      int positionSiExiste = verifierExistant(cadres, sequence[i]);
      if (positionSiExiste >= 0) {
        tableauVictimes[i] = positionSiExiste;
      } else {
        nbDefauts++;
        cadres[positionVictime] = new Integer(sequence[i]).intValue();
        tableauVictimes[i] = positionVictime;
        //Le suivant est le premier à être entré
        positionVictime++;
        positionVictime %= nbCadres;
      }
    }
    return tableauVictimes;
  }
  
  /**
   * Algorithme Horloge
   */
  private int[] algoHORLOGE() {
    //Temps, valeurs
    String[] sequence = new String[seq.length];
    for (int i = 0 ; i < seq.length ; i++) {
      sequence[i] = seq[i].substring(0 , seq[i].length() - 1);
    }
    
    //Simuler les cadres
    int[] cadres = new int[nbCadres];
    for (int i = 0 ; i < nbCadres ; i++) {
      cadres[i] = -1;
    }
    
    //Position de l'horloge
    int positionVictime = 0;
    int[] tableauVictimes = new int[sequence.length];
    
    //Tableau des victimes
    for (int i = 0 ; i < sequence.length ; i++) {
      
      //Recopier les bits pour la suite
      for (int r = 0 ; r < nbCadres ; r++) {
        if (i != 0) {
          bitR[r][i] = bitR[r][i - 1];
        }
      }
      
      //Existe ?
      int posExiste = verifierExistant(cadres, sequence[i]);
      if (posExiste < 0) {
        nbDefauts++;
        //Avancer l'horloge et à changer les bits R
        while (bitR[positionVictime][i]) {
          bitR[positionVictime][i] = false;
          positionVictime++;
          positionVictime %= nbCadres;
        }
        //Swap et avancer l'horloge
        cadres[positionVictime] = new Integer(sequence[i]).intValue();
        // La page chargée vient d'être référencée
        bitR[positionVictime][i] = true;
        tableauVictimes[i] = positionVictime;
        // The hand moves past the frame just filled, so that frame is the last one checked at the
        // next fault.
        positionVictime++;
        positionVictime %= nbCadres;
      } else {
        bitR[posExiste][i] = true;
        tableauVictimes[i] = posExiste;
        
      }
    }
    return tableauVictimes;
  }
  
  /**
   * Algorithme LRU
   */
  private int[] algoLRU() {
    //Valeurs
    String[] sequence = new String[seq.length];
    for (int i = 0 ; i < seq.length ; i++) {
      sequence[i] = seq[i].substring(0 , seq[i].length() - 1);
    }
    
    int[] cadres = new int[nbCadres];
    for (int i = 0 ; i < nbCadres ; i++) {
      cadres[i] = -1;
    }
    
    int positionVictime = 0;
    int[] tableauVictimes = new int[sequence.length];
    
    //Remplir le tableau ...
    for (int i = 0 ; i < sequence.length ; i++) {
      
      //Copier le temps pour la suite
      for (int r = 0 ; r < nbCadres; r++) {
        if (i != 0) {
          tempsAcces[r][i] = tempsAcces[r][i - 1];
        }
      }
      
      //Trouver la victime si n'existe pas
      int posExiste = verifierExistant(cadres, sequence[i]);
      if (posExiste < 0) {
        //Trouver la plus ancienne
        for (int k = 0 ; k < nbCadres ; k++) {
          // Keeps the frame with the smallest last access time. Times are stored as i + 1 so that
          // 0 means never used and empty frames go first. On a tie the previous victim stays if it
          // is among the smallest, else the lowest index wins.
          positionVictime = (tempsAcces[positionVictime][i] > tempsAcces[k][i]) ? k : positionVictime;
        }
        //Swap et changer le temps
        nbDefauts++;
        cadres[positionVictime] = new Integer(sequence[i]).intValue();
        tempsAcces[positionVictime][i] = i + 1;
        tableauVictimes[i] = positionVictime;
      } else {
        tempsAcces[posExiste][i] = i + 1;
        tableauVictimes[i] = posExiste;
      }
    }
    
    return tableauVictimes;
  }
  
  /**
   * Algorithme Hasard
   */
  private int[] algoHASARD() {
    
    String[] seqHasard = new String[seq.length];
    for (int i = 0 ; i < seq.length ; i++) {
      // Every access becomes a read and R is cleared after every step. So at each fault all frames
      // have both bits false, and NRU draws among all of them.
      seqHasard[i] = seq[i].substring(0 , seq[i].length() - 1) + "R";
    }
    
    // The bit tables are allocated here because sim() allocates none for HASARD.
    bitR = new boolean[nbCadres][seq.length];
    bitM = new boolean[nbCadres][seq.length];
    
    // This replaces seq and delaiResetNRU on the object itself, so a later sim() runs on the
    // rewritten sequence.
    seq = seqHasard;
    delaiResetNRU = 1;
    
    return algoNRU();
  }
  
  /**
   * vérifie si la valeur est déjà dans les cases et retourne la position
   */
  private int verifierExistant(int[] cadres, String valeur) {
    for (int j = 0 ; j < cadres.length ; j++) {
      // The match is on text: the stored int is turned back into a string, so an entry like "07"
      // never matches a frame holding 7.
      if (String.valueOf(cadres[j]).equals(valeur)) {
        return j;
      }
    }
    return -1;
  }
  
  /**
   * Retourne tablau bidimentionel des temps
   */
  public int[][] getTempsAcces() {
    return tempsAcces;
  }
  
  /**
   * Retourne tableau unidimentionel des bits R pour le temps t
   */
  public boolean[] getBitR(int temps) {
    // Gives the R bit of every frame at time temps, which must be below the sequence length.
    // Returns null when the algorithm keeps no R bits.
    if (bitR == null) {
      return null;
    }
    boolean[] retour = new boolean[bitR.length];
    for (int i = 0 ; i < retour.length ; i++) {
      retour[i] = bitR[i][temps];
    }
    return retour;
  }
  
  /**
   * Retourne tableau unidimentionel des bits M pour le temps t
   */
  public boolean[] getBitM(int temps) {
    if (bitM == null) {
      return null;
    }
    boolean[] retour = new boolean[bitM.length];
    for (int i = 0 ; i < retour.length ; i++) {
      retour[i] = bitM[i][temps];
    }
    return retour;
  }
  
  /**
   * Retourne la prochaine victime
   */
  public int getProchaineVictime() {
    return prochaineVictime;
  }
  
  /**
   * tableau des victimes
   */
  public int[] getTableauVictimes() {
    return tableauVictimes;
  }
  
  /**
   * retourne le nombre de defauts
   */
  public int getNbDefauts() {
    return nbDefauts;
  }
}
