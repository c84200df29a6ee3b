/*
 * Runs a page-replacement simulator window: it builds the Swing interface, checks numeric fields
 * when they lose focus, and runs six replacement algorithms through Simulation. On the data tab,
 * the sequence table feeds simulerJusquaSelection or simulerPasAPas, which call Simulation and
 * then afficherSimulation, which appends frame columns through ajouterColonneCadre. The statistics
 * tab builds random reference strings with genererSequence and hands them to a
 * ThreadSimulationStats thread polled by a Swing Timer. The field langue selects the entry of
 * every two-language text array, and ancienneValeurString is shared by all validated fields
 * between focus gain and focus loss.
 */
package ca.norrivel.simdef;

import RandomNumberGenerator.RandomNumberGenerator_2;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.filechooser.FileFilter;

/**
 * La classe ca.norrivel.simdef.Graphique est la classe principale de l'application.<br>
 * Elle contient la fenêtre où l'utilisateur effectue les manipulations requises
 * pour la simulation des différents algorithmes de remplacement de page.<br>
 * C'est également dans cette classe que les algorithmes sont exécutées par conséquence
 * à une action de l'utilisateur.
 *
**/

public final class Graphique extends javax.swing.JFrame{
    
    /**
     * Appended to both window titles in TITRE_FENETRE_SIMDEF, so it shows in the title bar in
     * either language.
     */
    public static final String VERSION = "1.1";
    
    // Classes permises à la lecture d'un fichier de séquence (.seq)
    private static final String FILTRE_SEQUENCE = "ca.norrivel.simdef.TableauSequence;"
            + "ca.norrivel.simdef.ColonneSequence;java.awt.**;javax.swing.**;java.beans.*;"
            + "java.lang.*;java.text.*;java.util.*;!*";
    
    /**
     * Index into every two-entry text array below; it starts at FRANCAIS (1), which is why
     * initComponents preselects the French menu item and builds every label in French.
     */
    private int langue = FRANCAIS;
    
    // Pour savoir si on doit continuer à forcer le scroll (true), ou si l'usager a redéfini
    // la position des "Scroll Bars" dans les panels concernés.
    private boolean scrollHCadresMax = true;
    /**
     * Both flags become false as soon as the user presses on the matching scroll bar, and only
     * become true again when the thumb is released exactly at the right end.
     */
    private boolean scrollHSequenceMax = true;
    
    /**
     * Replaced by a new thread on each statistics run; isAlive on it rejects a second launch while
     * one is running, and the Timer reads its progress and results.
     */
    ThreadSimulationStats laSimulation;
    /**
     * Created once, on the first statistics run, and restarted on later runs, so exactly one
     * polling listener exists; it reads laSimulation on each tick, so it follows whichever thread
     * is current.
     */
    Timer activityMonitor;
    
    /**
     * ENGLISH and FRANCAIS are positions within each text array: every array lists the English
     * text first and the French text second.
     */
    public static int ENGLISH = 0;
    public static int FRANCAIS = 1;
    
    /**
     * Indexed by langue like the other arrays: the first entry is the English letter and the
     * second the French one.
     */
    public static final String[] ABREVIATION_ECRITURE = {"W", "E"};
    public static final String[] ABREVIATION_LECTURE = {"R", "L"};
    /**
     * Shown by MFilter.getDescription in the .m save dialog, followed by the extension in
     * parentheses.
     */
    public static final String[] DESCRIPTION_FICHIER_M = {
            "MatLab file",
            "Fichier MatLab"
    };
    /**
     * Shown by SeqFilter.getDescription in the open and save dialogs for sequence files.
     */
    public static final String[] DESCRIPTION_FICHIER_SEQ = {
            "Sequence file",
            "Fichier de séquence"
    };
    /**
     * Header lines written as MatLab comments at the top of a generated .m file;
     * jButtonFichierMActionPerformed appends the matching value right after each text.
     */
    public static final String[] FICHIER_M_LABEL_CADRE = {
            "% Maximal number of frame",
            "% Nombre de cadres maximal "
    };
    public static final String[] FICHIER_M_LABEL_DISTRIBUTION = {
            "% Access to the pages in memory according to this distribution : ",
            "% Accès aux pages en mémoire selon une distribution "
    };
    public static final String[] FICHIER_M_LABEL_PAGES = {
            "% Number of different pages",
            "% Nombre de pages différentes "
    };
    public static final String[] FICHIER_M_LABEL_SEQUENCE = {
            "% Length of the sequence",
            "% Longueur de la séquence "
    };
    /**
     * Written verbatim near the end of the .m file, after the plot commands, to label the two
     * axes.
     */
    public static final String[] FICHIER_M_XLABEL = {
            "xlabel('Number of memory frames');",
            "xlabel('Nombre de cadres mémoire');"
    };
    public static final String[] FICHIER_M_YLABEL = {
            "ylabel('Number of page faults');",
            "ylabel('Nombre de défauts de page');"
    };
    /**
     * The LABEL_ arrays hold the visible text of the window; initComponents applies them once and
     * changerLangue applies them again after each language switch.
     */
    public static final String[] LABEL_0_MANUELLE = {
            "Enter 0 for a manual sequence",
            "Entrez 0 pour une séquence manuelle"
    };
    public static final String[] LABEL_ALGORITHME_DESIRE = {
            "Desired algorithm:",
            "Algorithme désiré:"
    };
    public static final String[] LABEL_ALGORITHME_NRU = {
            "NRU Algorithm",
            "Algorithme NRU"
    };
    public static final String[] LABEL_BIT_R_REINITIALISE = {
            "Bit R reinitialized every",
            "Bit R réinitialisé après"
    };
    public static final String[] LABEL_CADRE = {
            "Frame",
            "Cadre"
    };
    public static final String[] LABEL_DETAILS = {
            "Details",
            "Détails"
    };
    /**
     * The newline inside the text is kept because it is shown in a JTextArea, which breaks the
     * line there.
     */
    public static final String[] LABEL_DISTRIBUTION = {
            "Random access to the pages\naccording to a distribution :",
            "Accès aléatoire aux pages\nselon une distribution :"
    };
    public static final String[] LABEL_DONNEES = {
            "Data",
            "Données"
    };
    public static final String[] LABEL_ECART_TYPE = {
            "-Std dev.: ",
            "-Écart type: "
    };
    public static final String[] LABEL_EFFACER_TOUT = {
            "Clear All",
            "Effacer Tout"
    };
    public static final String[] LABEL_GAUSSIENNE_ET = {
            "Gaussian, standard deviation",
            "Gaussienne d'écart type"
    };
    public static final String[] LABEL_GENERER_M = {
            "Generate .M file",
            "Générer fichier .M"
    };
    public static final String[] LABEL_GRAPHIQUE = {
            "Graphic :",
            "Graphique : "
    };
    /**
     * The range 1 to 25 in this text matches cadresMax, the largest frame count written by
     * jButtonFichierMActionPerformed.
     */
    public static final String[] LABEL_GRAPHIQUE_EXPLICATION = {
            "The resulting graphic is obtained by\nthe variation of the number of frames,\nfrom 1 to 25 inclusively",
            "Le graphique généré est le résultat\nd'une variation du nombre de cadres\nmémoire, de 1 à 25 inclusivement"
    };
    public static final String[] LABEL_HASARD = {
            "Random",
            "Hasard"
    };
    public static final String[] LABEL_HORLOGE = {
            "Clock",
            "Horloge"
    };
    public static final String[] LABEL_LONGUEUR_SEQUENCE = {
            "Sequence length",
            "Longueur de la séquence"
    };
    public static final String[] LABEL_LONGUEUR_SEQUENCE_DEPART = {
            "Length of the starting sequence",
            "Longueur de la séquence de départ"
    };
    public static final String[] LABEL_NB_CADRES = {
            "Number of memory frame",
            "Nombre de cadres mémoire"
    };
    public static final String[] LABEL_NB_DEFAUTS = {
            "Number of page faults: ",
            "Nombre de défauts de page: "
    };
    public static final String[] LABEL_NORMALE_ET = {
            "Normal : standard deviation",
            "Normale : écart type"
    };
    public static final String[] LABEL_PAGES_DIFFERENTES = {
            "Number of different pages",
            "Nombre de pages différentes"
    };
    public static final String[] LABEL_PAS_A_PAS = {
            "Step by Step",
            "Pas a Pas"
    };
    public static final String[] LABEL_REFERENCES_ALEATOIRES = {
            "Read and write references are randomly determined",
            "Les références lectures ou écritures\nsont déterminés aléatoirement"
    };
    public static final String[] LABEL_SIMULER = {
            "Simulate",
            "Simuler"
    };
    public static final String[] LABEL_SIMULER_10 = {
            "Try 10 simulations",
            "Simuler 10 fois"
    };
    public static final String[] LABEL_STATISTIQUE = {
            "Statistics",
            "Statistiques"
    };
    public static final String[] LABEL_TOUT = {
            "All",
            "Tout"
    };
    public static final String[] LABEL_UNIFORME = {
            "Uniform",
            "Uniforme"
    };
    public static final String[] LABEL_UNITES_EXECUTION = {
            "execution units",
            "unités d'exécution"
    };
    public static final String[] LABEL_VALEUR_MOENNE = {
            "(average value on 10 simulations)",
            "(valeur moyenne sur 10 simulations)"
    };
    public static final String[] LABEL_I = {
            "I = Insertion time",
            "I = Temps d'insertion"
    };
    public static final String[] LABEL_M = {
            "M = Modification bit",
            "M = Bit de Modification"
    };
    public static final String[] LABEL_P = {
            "P = Next access time",
            "P = Prochain accès"
    };
    public static final String[] LABEL_R = {
            "R = Reference bit",
            "R = Bit de Référence"
    };
    public static final String[] LABEL_T = {
            "T = Last access Time",
            "T = Dernier T. d'accès"
    };
    public static final String[] MENU_A_PROPOS = {
            "About - french",
            "A Propos"
    };
    public static final String[] MENU_AIDE = {
            "Help - french",
            "Aide"
    };
    public static final String[] MENU_FICHIER = {
            "File",
            "Fichier"
    };
    public static final String[] MENU_LANGUE = {
            "Language",
            "Langue"
    };
    public static final String[] MENU_OUVRIR = {
            "Open sequence",
            "Ouvrir séquence..."
    };
    public static final String[] MENU_QUITTER = {
            "Quit",
            "Quitter"
    };
    public static final String[] MENU_SAUVEGARDER = {
            "Save sequence",
            "Sauvegarder séquence..."
    };
    /**
     * Each MSG_ENTRE array matches a range checked in a focus-lost handler: 0 to 999 for the
     * sequence length, 1 to 99 for frames, 1 to 999 for NRU delays, 1 to 1000 for statistics
     * frames, 1 to 99999 for pages and statistics length, 0 to 99999 for the standard deviation.
     */
    public static final String[] MSG_ENTRE_0_999 = {
            "Value between 0 and 999",
            "Valeur entre 0 et 999"
    };
    public static final String[] MSG_ENTRE_0_99999 = {
            "Value between 0 and 99999",
            "Valeur entre 0 et 99999"
    };
    public static final String[] MSG_ENTRE_1_1000 = {
            "Value between 1 and 1000",
            "Valeur entre 1 et 1000"
    };
    public static final String[] MSG_ENTRE_1_99 = {
            "Value between 1 and 99",
            "Valeur entre 1 et 99"
    };
    public static final String[] MSG_ENTRE_1_999 = {
            "Value between 1 and 999",
            "Valeur entre 1 et 999"
    };
    public static final String[] MSG_ENTRE_1_99999 = {
            "Value between 1 and 99999",
            "Valeur entre 1 et 99999"
    };
    public static final String[] MSG_ENTREZ_VALEUR_TAB = {
            "First enter a value in the table",
            "Entrez d'abord une valeur dans le tableau!"
    };
    public static final String[] MSG_ERREUR = {
            "Error",
            "Erreur"
    };
    public static final String[] MSG_ERREUR_PRODUITE = {
            "An unexpected error as occured!",
            "Une erreure s'est produite!"
    };
    public static final String[] MSG_ET_REDUIT = {
            "The standard deviation value as been reduce!",
            "La valeur d'écrat type a été réduite!"
    };
    /**
     * The caller appends the page count and "/2", so with 25 pages the message ends in "25/2".
     */
    public static final String[] MSG_ET_TROP_GRAND = {
            "Standard deviation too high, compare to number of pages. Max",
            "Écart type trop grand pour le nombre de pages : Max "
    };
    public static final String[] MSG_SIMULATION_COMPLETEE = {
            "Simulation completed!",
            "Simulation complétée!"
    };
    public static final String[] MSG_TABLEAU_INCOMPLET = {
            "Incomplete sequence table!",
            "Le tableau de séquences n'est pas complet!"
    };
    public static final String[] QUESTION_EFFACER = {
            "Clear?",
            "Effacer?"
    };
    public static final String[] QUESTION_QUITTER = {
            "Quit?",
            "Quitter?"
    };
    public static final String[] QUESTION_TOUT_EFFACER = {
            "Are-you sure you want to clear all?",
            "Êtes-vous certains de vouloir tout effacer ?"
    };
    /**
     * Set as the frame title at construction and again by changerLangue.
     */
    public static final String[] TITRE_FENETRE_SIMDEF = {
            "SIMDEF - The page fault simulator  v" + VERSION,
            "SIMDEF - Le simulateur de défaut de page  v" + VERSION
    };
    
    /**
     * Null when started through main or the no-argument constructor; otherwise the hosting applet.
     * It chooses whether file choosers exist, how help and About are shown, and whether the .m
     * button is enabled again after a statistics run.
     */
    private Applet AppletParent = null;
    
    /** Creates new form Graphique */
    public Graphique(){
        // initComponents must run first, because initMesComponents reads and changes the widgets
        // it creates and uses the size that pack gives the frame.
        initComponents();
        initMesComponents();
    }
    
    /*************************************************************
     *  Créé la fenêtre et le gestionnaire. Est instancié par
     *  un applet si l'application est exécutée dans le contenu
     *  d'un navigateur.
     * @param AppletParent : référence à l'applet appelante. Si vaut null, cela
                     implique que l'application a été démarrée comme une application
                     et non dans un applet.
     *************************************************************
    */
    
    public Graphique(Applet AppletParent){
        // Stored before the widgets are built so that initMesComponents already sees whether an
        // applet hosts the window.
        this.AppletParent = AppletParent;
        initComponents();
        initMesComponents();
    }
    
    /** initialisation supplémentaire de la fenêtre */
    private void initMesComponents(){
        // Créé une première colonne de cadre
        ajouterColonneCadre(-1, false);
        
        // Centre la fenêtre au milieu de l'écran
        Toolkit kit = Toolkit.getDefaultToolkit();
        // Centering uses the size set by pack at the end of initComponents; for example, a
        // 1280x1024 screen and an 800x600 frame give the position (240, 212).
        Dimension screenSize = kit.getScreenSize();
        int screenHeight = screenSize.height;
        int screenWidth = screenSize.width;
        Dimension frameSize = this.getSize();
        int posX = (screenWidth / 2) - (((int) frameSize.getWidth()) / 2);
        int posY = (screenHeight / 2) - (((int) frameSize.getHeight()) / 2);
        this.setLocation(posX, posY);
        
        // Si l'application n'est pas exécutée dans un applet
        if (AppletParent == null){
            // File choosers exist only outside an applet; fileSeq stays null inside one, and the
            // open and save handlers return early on that null.
            MFilter filtreM = new MFilter(this);
            fileM = new JFileChooser();
            fileM.setFileFilter(filtreM);
            
            SeqFilter filtreSeq = new SeqFilter(this);
            fileSeq = new JFileChooser();
            fileSeq.setFileFilter(filtreSeq);
        }else{
            // si l'application est exécutée dans un applet
            // désactive les contrôles dont son accès et son
            // exécution n'est pas permise par les applets.
            jButtonFichierM.setEnabled(false);
            // These controls open or write local files, so they are disabled when an applet hosts
            // the window; the statistics timer only enables the .m button again when AppletParent
            // is null.
            jMenuItemOpen.setEnabled(false);
            jMenuItemSave.setEnabled(false);
        }
        
        // Masque les libellés de la légende
        jLabelT.setVisible(false);
        jLabelR.setVisible(false);
        jLabelM.setVisible(false);
        jLabelP.setVisible(false);
        
        // Sélectionne l'algorithme FIFO
        jComboBoxAlgo.setSelectedIndex(Simulation.FIFO);
    }
    
    /**
     * Creates every component, then places the data tab and the statistics tab with absolute
     * bounds, adds the status bar and the menus, and ends with pack, which fixes the frame size
     * that initMesComponents uses for centering.
     */
    private void initComponents() { //GEN-BEGIN:initComponents
        buttonGroupAcces = new ButtonGroup();
        buttonGroupLangue = new ButtonGroup();
        jTabbedPaneDonnees = new JTabbedPane();
        jPanelDonnees = new JPanel();
        jScrollPaneCadres = new JScrollPane();
        jPanelCadres = new JPanel();
        // The sequence table starts with length 0, which is manual entry, in the current language;
        // it is kept in a JScrollPane field so that a table read from a file can replace it.
        jScrollPaneSequenceDepart = new TableauSequence(0, langue);
        jTextFieldLongueurSequence = new JTextField();
        jLabel1 = new JLabel();
        jLabel11 = new JLabel();
        jTextFieldNbCadres = new JTextField();
        jComboBoxAlgo = new JComboBox();
        jLabel2 = new JLabel();
        jButtonQuitter1 = new JButton();
        jPanelNRU = new JPanel();
        jLabel3 = new JLabel();
        jTextFieldNRU = new JTextField();
        jLabel4 = new JLabel();
        jLabelNbDefauts = new JLabel();
        jLabel5 = new JLabel();
        jPanelSimuler = new JPanel();
        jButtonPasAPas = new JButton();
        jButtonSimuler = new JButton();
        jPanelDetails = new JPanel();
        jCheckBoxDetails = new JCheckBox();
        jPanelLegende = new JPanel();
        jLabelI = new JLabel();
        jLabelT = new JLabel();
        jLabelR = new JLabel();
        jLabelM = new JLabel();
        jLabelP = new JLabel();
        jButtonClear = new JButton();
        jLabel9 = new JLabel();
        jPanelStatistiques = new JPanel();
        jLabel12 = new JLabel();
        jTextFieldLongueurSequenceStats = new JTextField();
        jLabel111 = new JLabel();
        jTextFieldNbCadresStats = new JTextField();
        jPanelNRUStats = new JPanel();
        jLabel31 = new JLabel();
        jTextFieldNRUStats = new JTextField();
        jLabel41 = new JLabel();
        jTextArea11 = new JTextArea();
        jButtonSimulerStats = new JButton();
        jTextFieldNbPages = new JTextField();
        jLabel11111 = new JLabel();
        jTextArea1 = new JTextArea();
        jPanel3 = new JPanel();
        jPanel2 = new JPanel();
        jRadioButtonNormale = new JRadioButton();
        jTextFieldEcartType = new JTextField();
        jRadioButtonUniforme = new JRadioButton();
        jPanel4 = new JPanel();
        jPanelLabel = new JPanel();
        jLabel6 = new JLabel();
        jLabelValeurMoyenne = new JLabel();
        jPanel1 = new JPanel();
        jLabel73 = new JLabel();
        jLabel74 = new JLabel();
        jLabel71 = new JLabel();
        jLabel72 = new JLabel();
        jLabel7 = new JLabel();
        jLabel75 = new JLabel();
        jPanelNbDefauts = new JPanel();
        jLabelNbDefautsBELADY = new JLabel();
        jLabelNbDefautsNRU = new JLabel();
        jLabelNbDefautsFIFO = new JLabel();
        jLabelNbDefautsHORLOGE = new JLabel();
        jLabelNbDefautsLRU = new JLabel();
        jLabelNbDefautsHASARD = new JLabel();
        jPanelEcartType = new JPanel();
        jLabelEcartTypeBELADY = new JLabel();
        jLabelEcartTypeNRU = new JLabel();
        jLabelEcartTypeFIFO = new JLabel();
        jLabelEcartTypeHORLOGE = new JLabel();
        jLabelEcartTypeLRU = new JLabel();
        jLabelEcartTypeHASARD = new JLabel();
        jButtonFichierM = new JButton();
        jTextArea111 = new JTextArea();
        jLabel8 = new JLabel();
        jCheckBoxSimuler10fois = new JCheckBox();
        jPanelBarreEtat = new JPanel();
        jLabelMessage = new JLabel();
        jProgressBar = new JProgressBar();
        jMenuBar = new JMenuBar();
        jMenuFichier = new JMenu();
        jMenuItemOpen = new JMenuItem();
        jMenuItemSave = new JMenuItem();
        jMenuItemQuitter = new JMenuItem();
        jMenuLangue = new JMenu();
        jRadioButtonMenuItemEnglish = new JRadioButtonMenuItem();
        jRadioButtonMenuItemFrancais = new JRadioButtonMenuItem();
        jMenuAide = new JMenu();
        jMenuItemAide = new JMenuItem();
        jMenuItemAPropos = new JMenuItem();

        // The close button does nothing by itself; closing is handled by the window listener
        // registered just below.
        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        // langue has already been set by its field initializer at this point, so every text built
        // here is French.
        setTitle(TITRE_FENETRE_SIMDEF[getLangue()]);
        setName("fenetrePrincipale");
        // Every child is placed at fixed pixel bounds, so the frame is kept at the size computed
        // by pack.
        setResizable(false);
        addWindowListener(new GraphiqueWindowListener(this));

        jTabbedPaneDonnees.setToolTipText("");
        jTabbedPaneDonnees.setMinimumSize(new Dimension(800, 500));
        jTabbedPaneDonnees.setPreferredSize(new Dimension(790, 527));
        // With a null layout, each component added to this panel shows only after setBounds gives
        // it a size.
        jPanelDonnees.setLayout(null);

        // Scroll bars that are always visible keep the viewport size fixed while
        // ajouterColonneCadre adds columns.
        jScrollPaneCadres.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        jScrollPaneCadres.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        JScrollBar scrollBarH = jScrollPaneCadres.getHorizontalScrollBar();
        // Each move of this bar goes to scrollEvent, which pins the view to the right end while
        // scrollHCadresMax is true, so newly added columns stay in view.
        scrollBarH.addAdjustmentListener(new java.awt.event.AdjustmentListener() {
            public void adjustmentValueChanged(java.awt.event.AdjustmentEvent evt) {
                scrollEvent(evt);
            }
        });
        scrollBarH.addMouseListener(new GraphiqueScrollMouseListener(this));

        // Left-aligned flow with no horizontal gap: each column appended by ajouterColonneCadre
        // sits right after the previous one, so the column index equals the step time.
        jPanelCadres.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 5));

        jScrollPaneCadres.setViewportView(jPanelCadres);

        jPanelDonnees.add(jScrollPaneCadres);
        jScrollPaneCadres.setBounds(20, 100, 590, 230);

        jScrollPaneSequenceDepart.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        jScrollPaneSequenceDepart.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
        // Registered through a helper because the same listeners must be attached again to a table
        // read from a file.
        ecouterScrollSequence();

        jPanelDonnees.add(jScrollPaneSequenceDepart);
        jScrollPaneSequenceDepart.setBounds(300, 10, 310, 80);

        jTextFieldLongueurSequence.setBackground(new Color(255, 255, 255));
        jTextFieldLongueurSequence.setForeground(new Color(0, 0, 0));
        // The text "0" means manual entry; isManuel and several handlers compare this field's text
        // with "0".
        jTextFieldLongueurSequence.setText("0");
        jTextFieldLongueurSequence.addFocusListener(new GraphiqueLongueurSequenceFocusListener(this));
        jTextFieldLongueurSequence.addKeyListener(new GraphiqueLongueurSequenceKeyListener(this));

        jPanelDonnees.add(jTextFieldLongueurSequence);
        jTextFieldLongueurSequence.setBounds(250, 10, 30, 20);

        jLabel1.setText(LABEL_LONGUEUR_SEQUENCE_DEPART[getLangue()]);
        jPanelDonnees.add(jLabel1);
        jLabel1.setBounds(20, 10, 230, 15);

        jLabel11.setText(LABEL_NB_CADRES[getLangue()]);
        jPanelDonnees.add(jLabel11);
        jLabel11.setBounds(20, 70, 190, 15);

        // Default of 3 frames; ajouterColonneCadre reads this text to decide how many cells each
        // column holds.
        jTextFieldNbCadres.setText("3");
        jTextFieldNbCadres.addFocusListener(new GraphiqueNbCadresFocusListener(this));
        jTextFieldNbCadres.addKeyListener(new GraphiqueNbCadresKeyListener(this));

        jPanelDonnees.add(jTextFieldNbCadres);
        jTextFieldNbCadres.setBounds(250, 70, 30, 19);

        jComboBoxAlgo.setFont(new Font("Dialog", Font.BOLD, 18));
        jComboBoxAlgo.setForeground(new Color(0, 153, 51));
        // getAlgo returns the selected index, which the code compares with the Simulation
        // constants, so the item order here must stay in step with those constants and with the
        // rebuilt model in changerLangue.
        jComboBoxAlgo.setModel(new DefaultComboBoxModel(
                new String[]{"Belady", "NRU", "FIFO", LABEL_HORLOGE[getLangue()], "LRU", LABEL_HASARD[getLangue()]}));
        jComboBoxAlgo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBoxAlgoActionPerformed(evt);
            }
        });

        jPanelDonnees.add(jComboBoxAlgo);
        jComboBoxAlgo.setBounds(630, 110, 130, 31);

        jLabel2.setFont(new Font("Dialog", Font.ITALIC, 12));
        jLabel2.setText(LABEL_0_MANUELLE[getLangue()]);
        jPanelDonnees.add(jLabel2);
        jLabel2.setBounds(20, 30, 230, 15);

        jButtonQuitter1.setText(MENU_QUITTER[getLangue()]);
        jButtonQuitter1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonQuitter1ActionPerformed(evt);
            }
        });

        jPanelDonnees.add(jButtonQuitter1);
        jButtonQuitter1.setBounds(640, 450, 130, 25);

        jPanelNRU.setBorder(new LineBorder(new Color(0, 0, 0)));
        // Hidden until NRU is chosen; jComboBoxAlgoActionPerformed shows the panel only for that
        // algorithm.
        jPanelNRU.setVisible(false);
        jLabel3.setFont(new Font("Dialog", Font.PLAIN, 12));
        jLabel3.setText(LABEL_BIT_R_REINITIALISE[getLangue()]);
        jPanelNRU.add(jLabel3);

        jTextFieldNRU.setHorizontalAlignment(SwingConstants.TRAILING);
        jTextFieldNRU.setText("5");
        jTextFieldNRU.setMinimumSize(new java.awt.Dimension(28, 19));
        jTextFieldNRU.setPreferredSize(new java.awt.Dimension(28, 19));
        jTextFieldNRU.addFocusListener(new GraphiqueNRUFocusListener(this));
        jTextFieldNRU.addKeyListener(new GraphiqueNRUKeyListener(this));

        jPanelNRU.add(jTextFieldNRU);

        jLabel4.setFont(new Font("Dialog", Font.PLAIN, 12));
        jLabel4.setText(LABEL_UNITES_EXECUTION[getLangue()]);
        jPanelNRU.add(jLabel4);

        jPanelDonnees.add(jPanelNRU);
        jPanelNRU.setBounds(620, 150, 160, 50);

        // Shows the fault count of the last simulation; clearCadres puts it back to "0".
        jLabelNbDefauts.setFont(new Font("Dialog", Font.BOLD, 24));
        jLabelNbDefauts.setForeground(new Color(255, 0, 0));
        jLabelNbDefauts.setText("0");
        jPanelDonnees.add(jLabelNbDefauts);
        jLabelNbDefauts.setBounds(480, 350, 60, 40);

        jLabel5.setFont(new Font("Dialog", Font.BOLD, 18));
        jLabel5.setText(LABEL_NB_DEFAUTS[getLangue()]);
        jPanelDonnees.add(jLabel5);
        jLabel5.setBounds(200, 360, 280, 20);

        jPanelSimuler.setLayout(null);
        jPanelSimuler.setBorder(
                new TitledBorder(null, LABEL_SIMULER[getLangue()], TitledBorder.CENTER, TitledBorder.DEFAULT_POSITION,
                        new Font("Dialog", Font.BOLD, 14)));
        jButtonPasAPas.setFont(new Font("Dialog", Font.BOLD, 18));
        jButtonPasAPas.setForeground(new Color(0, 0, 204));
        jButtonPasAPas.setText(LABEL_PAS_A_PAS[getLangue()]);
        jButtonPasAPas.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonPasAPasActionPerformed(evt);
            }
        });

        jPanelSimuler.add(jButtonPasAPas);
        jButtonPasAPas.setBounds(10, 30, 150, 30);

        jButtonSimuler.setFont(new Font("Dialog", Font.BOLD, 18));
        jButtonSimuler.setForeground(new Color(0, 0, 204));
        jButtonSimuler.setText(LABEL_TOUT[getLangue()]);
        // Disabled at first because the sequence length starts at 0; it becomes enabled when a
        // nonzero length is entered, when a file with columns is opened, or when Belady is chosen
        // in manual mode.
        jButtonSimuler.setEnabled(false);
        jButtonSimuler.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonSimulerActionPerformed(evt);
            }
        });

        jPanelSimuler.add(jButtonSimuler);
        jButtonSimuler.setBounds(10, 80, 150, 30);

        jPanelDonnees.add(jPanelSimuler);
        jPanelSimuler.setBounds(620, 260, 170, 130);

        jPanelDetails.setLayout(new BoxLayout(jPanelDetails, BoxLayout.Y_AXIS));
        jPanelDetails.setBorder(new EtchedBorder());
        jCheckBoxDetails.setText(LABEL_DETAILS[getLangue()]);
        jCheckBoxDetails.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBoxDetailsActionPerformed(evt);
            }
        });

        jPanelDetails.add(jCheckBoxDetails);

        jPanelLegende.setLayout(new BoxLayout(jPanelLegende, BoxLayout.Y_AXIS));
        // Hidden until the Details box is checked; jCheckBoxDetailsActionPerformed shows it and
        // the detail view of each cell together.
        jPanelLegende.setVisible(false);
        jLabelI.setFont(new Font("Dialog", Font.ITALIC, 12));
        jLabelI.setText(LABEL_I[getLangue()]);
        jPanelLegende.add(jLabelI);

        jLabelT.setFont(new Font("Dialog", Font.ITALIC, 12));
        jLabelT.setText(LABEL_T[getLangue()]);
        jPanelLegende.add(jLabelT);

        jLabelR.setFont(new Font("Dialog", Font.ITALIC, 12));
        jLabelR.setText(LABEL_R[getLangue()]);
        jPanelLegende.add(jLabelR);

        jLabelM.setFont(new Font("Dialog", Font.ITALIC, 12));
        jLabelM.setText(LABEL_M[getLangue()]);
        jPanelLegende.add(jLabelM);

        jLabelP.setFont(new Font("Dialog", Font.ITALIC, 12));
        jLabelP.setText(LABEL_P[getLangue()]);
        jPanelLegende.add(jLabelP);

        jPanelDetails.add(jPanelLegende);

        jPanelDonnees.add(jPanelDetails);
        jPanelDetails.setBounds(20, 350, 150, 80);

        jButtonClear.setForeground(new Color(102, 0, 0));
        jButtonClear.setText(LABEL_EFFACER_TOUT[getLangue()]);
        jButtonClear.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonClearActionPerformed(evt);
            }
        });

        jPanelDonnees.add(jButtonClear);
        jButtonClear.setBounds(640, 410, 130, 25);

        jLabel9.setText(LABEL_ALGORITHME_DESIRE[getLangue()]);
        jPanelDonnees.add(jLabel9);
        jLabel9.setBounds(630, 90, 140, 15);

        jTabbedPaneDonnees.addTab(LABEL_DONNEES[getLangue()], jPanelDonnees);

        jPanelStatistiques.setLayout(null);
        jLabel12.setText(LABEL_LONGUEUR_SEQUENCE[getLangue()]);
        jPanelStatistiques.add(jLabel12);
        jLabel12.setBounds(40, 10, 170, 15);

        jTextFieldLongueurSequenceStats.setBackground(new Color(255, 255, 255));
        jTextFieldLongueurSequenceStats.setForeground(new Color(0, 0, 0));
        // The default values of this tab (length 10000, 10 frames, delay 15, 25 pages, standard
        // deviation 3.0) already satisfy the rule that the standard deviation is at most half the
        // page count, 12.5 here.
        jTextFieldLongueurSequenceStats.setText("10000");
        jTextFieldLongueurSequenceStats.addFocusListener(new GraphiqueLongueurSequenceStatsFocusListener(this));

        jPanelStatistiques.add(jTextFieldLongueurSequenceStats);
        jTextFieldLongueurSequenceStats.setBounds(270, 10, 50, 20);

        jLabel111.setText(LABEL_NB_CADRES[getLangue()]);
        jPanelStatistiques.add(jLabel111);
        jLabel111.setBounds(40, 30, 190, 15);

        jTextFieldNbCadresStats.setText("10");
        jTextFieldNbCadresStats.addFocusListener(new GraphiqueNbCadresStatsFocusListener(this));

        jPanelStatistiques.add(jTextFieldNbCadresStats);
        jTextFieldNbCadresStats.setBounds(270, 30, 50, 19);

        jPanelNRUStats.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 0));
        jPanelNRUStats.setBorder(
                new TitledBorder(null, LABEL_ALGORITHME_NRU[getLangue()], TitledBorder.CENTER, TitledBorder.TOP));
        jPanelNRU.setVisible(false);
        jLabel31.setText(LABEL_BIT_R_REINITIALISE[getLangue()]);
        jPanelNRUStats.add(jLabel31);

        jTextFieldNRUStats.setHorizontalAlignment(SwingConstants.TRAILING);
        jTextFieldNRUStats.setText("15");
        jTextFieldNRUStats.setMinimumSize(new java.awt.Dimension(28, 19));
        jTextFieldNRUStats.setPreferredSize(new java.awt.Dimension(28, 19));
        jTextFieldNRUStats.addFocusListener(new GraphiqueNRUStatsFocusListener(this));

        jPanelNRUStats.add(jTextFieldNRUStats);

        jLabel41.setText(LABEL_UNITES_EXECUTION[getLangue()]);
        jPanelNRUStats.add(jLabel41);

        jTextArea11.setBackground(new Color(204, 204, 204));
        jTextArea11.setEditable(false);
        jTextArea11.setFont(new Font("Dialog", Font.ITALIC, 12));
        jTextArea11.setText(LABEL_REFERENCES_ALEATOIRES[getLangue()]);
        jPanelNRUStats.add(jTextArea11);

        jPanelStatistiques.add(jPanelNRUStats);
        jPanelNRUStats.setBounds(40, 170, 320, 80);

        jButtonSimulerStats.setFont(new Font("Dialog", Font.BOLD, 18));
        jButtonSimulerStats.setForeground(new Color(0, 0, 204));
        jButtonSimulerStats.setText(LABEL_SIMULER[getLangue()]);
        jButtonSimulerStats.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonSimulerStatsActionPerformed(evt);
            }
        });

        jPanelStatistiques.add(jButtonSimulerStats);
        jButtonSimulerStats.setBounds(440, 10, 130, 30);

        jTextFieldNbPages.setText("25");
        jTextFieldNbPages.addFocusListener(new GraphiqueNbPagesFocusListener(this));

        jPanelStatistiques.add(jTextFieldNbPages);
        jTextFieldNbPages.setBounds(270, 70, 50, 19);

        jLabel11111.setText(LABEL_PAGES_DIFFERENTES[getLangue()]);
        jPanelStatistiques.add(jLabel11111);
        jLabel11111.setBounds(40, 70, 190, 15);

        jTextArea1.setBackground(new Color(204, 204, 204));
        jTextArea1.setEditable(false);
        jTextArea1.setFont(new Font("Dialog", Font.BOLD, 12));
        jTextArea1.setText(LABEL_DISTRIBUTION[getLangue()]);
        jPanelStatistiques.add(jTextArea1);
        jTextArea1.setBounds(40, 100, 180, 40);

        jPanel3.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
        jPanel2.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
        jPanel2.setOpaque(false);
        // Both radio buttons share buttonGroupAcces, so exactly one is selected; genererSequence
        // tests only the uniform one, so anything else means a Gaussian draw.
        jRadioButtonNormale.setSelected(true);
        jRadioButtonNormale.setText(LABEL_NORMALE_ET[getLangue()]);
        buttonGroupAcces.add(jRadioButtonNormale);
        jRadioButtonNormale.setOpaque(false);
        jPanel2.add(jRadioButtonNormale);

        jTextFieldEcartType.setHorizontalAlignment(SwingConstants.CENTER);
        jTextFieldEcartType.setText("3.0");
        jTextFieldEcartType.setPreferredSize(new java.awt.Dimension(40, 19));
        jTextFieldEcartType.addFocusListener(new GraphiqueEcartTypeFocusListener(this));

        jPanel2.add(jTextFieldEcartType);

        jPanel3.add(jPanel2);

        jRadioButtonUniforme.setText(LABEL_UNIFORME[getLangue()]);
        buttonGroupAcces.add(jRadioButtonUniforme);
        jRadioButtonUniforme.setOpaque(false);
        jPanel3.add(jRadioButtonUniforme);

        jPanelStatistiques.add(jPanel3);
        jPanel3.setBounds(220, 100, 230, 60);

        jPanel4.setBorder(new BevelBorder(BevelBorder.RAISED));
        jPanelLabel.setLayout(new BoxLayout(jPanelLabel, BoxLayout.Y_AXIS));
        jLabel6.setFont(new Font("Dialog", Font.BOLD, 18));
        jLabel6.setText(LABEL_NB_DEFAUTS[getLangue()]);
        jPanelLabel.add(jLabel6);

        jLabelValeurMoyenne.setText(LABEL_VALEUR_MOENNE[getLangue()]);
        jLabelValeurMoyenne.setVisible(false);
        jPanelLabel.add(jLabelValeurMoyenne);

        jPanel4.add(jPanelLabel);

        // Six rows, in the same algorithm order as jPanelNbDefauts and jPanelEcartType, so row i
        // of the three panels forms one line of the result table.
        jPanel1.setLayout(new GridLayout(6, 1));
        jPanel1.setMinimumSize(new java.awt.Dimension(111, 120));
        jPanel1.setPreferredSize(new java.awt.Dimension(111, 120));
        jLabel73.setText("Optimal (Belady)");
        jPanel1.add(jLabel73);

        jLabel74.setText("NRU");
        jPanel1.add(jLabel74);

        jLabel71.setText("FIFO");
        jPanel1.add(jLabel71);

        jLabel72.setText(LABEL_HORLOGE[getLangue()]);
        jPanel1.add(jLabel72);

        jLabel7.setText("LRU");
        jPanel1.add(jLabel7);

        jLabel75.setText(LABEL_HASARD[getLangue()]);
        jPanel1.add(jLabel75);

        jPanel4.add(jPanel1);

        jPanelNbDefauts.setLayout(new GridLayout(6, 1));
        jLabelNbDefautsBELADY.setFont(new Font("Dialog", Font.BOLD, 14));
        jLabelNbDefautsBELADY.setForeground(new Color(255, 51, 51));
        jLabelNbDefautsBELADY.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabelNbDefautsBELADY.setMaximumSize(new java.awt.Dimension(48, 20));
        jLabelNbDefautsBELADY.setMinimumSize(new java.awt.Dimension(48, 20));
        jLabelNbDefautsBELADY.setPreferredSize(new java.awt.Dimension(48, 20));
        jPanelNbDefauts.add(jLabelNbDefautsBELADY);

        jLabelNbDefautsNRU.setFont(new Font("Dialog", Font.BOLD, 14));
        jLabelNbDefautsNRU.setForeground(new Color(255, 51, 51));
        jLabelNbDefautsNRU.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabelNbDefautsNRU.setMaximumSize(new java.awt.Dimension(48, 20));
        jLabelNbDefautsNRU.setMinimumSize(new java.awt.Dimension(48, 20));
        jLabelNbDefautsNRU.setPreferredSize(new java.awt.Dimension(48, 20));
        jPanelNbDefauts.add(jLabelNbDefautsNRU);

        jLabelNbDefautsFIFO.setFont(new Font("Dialog", Font.BOLD, 14));
        jLabelNbDefautsFIFO.setForeground(new Color(255, 51, 51));
        jLabelNbDefautsFIFO.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabelNbDefautsFIFO.setMaximumSize(new java.awt.Dimension(48, 20));
        jLabelNbDefautsFIFO.setMinimumSize(new java.awt.Dimension(48, 20));
        jLabelNbDefautsFIFO.setPreferredSize(new java.awt.Dimension(48, 20));
        jPanelNbDefauts.add(jLabelNbDefautsFIFO);

        jLabelNbDefautsHORLOGE.setFont(new Font("Dialog", Font.BOLD, 14));
        jLabelNbDefautsHORLOGE.setForeground(new Color(255, 51, 51));
        jLabelNbDefautsHORLOGE.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabelNbDefautsHORLOGE.setMaximumSize(new java.awt.Dimension(48, 20));
        jLabelNbDefautsHORLOGE.setMinimumSize(new java.awt.Dimension(48, 20));
        jLabelNbDefautsHORLOGE.setPreferredSize(new java.awt.Dimension(48, 20));
        jPanelNbDefauts.add(jLabelNbDefautsHORLOGE);

        jLabelNbDefautsLRU.setFont(new Font("Dialog", Font.BOLD, 14));
        jLabelNbDefautsLRU.setForeground(new Color(255, 51, 51));
        jLabelNbDefautsLRU.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabelNbDefautsLRU.setMaximumSize(new java.awt.Dimension(48, 20));
        jLabelNbDefautsLRU.setMinimumSize(new java.awt.Dimension(48, 20));
        jLabelNbDefautsLRU.setPreferredSize(new java.awt.Dimension(48, 20));
        jPanelNbDefauts.add(jLabelNbDefautsLRU);

        jLabelNbDefautsHASARD.setFont(new Font("Dialog", Font.BOLD, 14));
        jLabelNbDefautsHASARD.setForeground(new Color(255, 51, 51));
        jLabelNbDefautsHASARD.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabelNbDefautsHASARD.setMaximumSize(new java.awt.Dimension(48, 20));
        jLabelNbDefautsHASARD.setMinimumSize(new java.awt.Dimension(48, 20));
        jLabelNbDefautsHASARD.setPreferredSize(new java.awt.Dimension(48, 20));
        jPanelNbDefauts.add(jLabelNbDefautsHASARD);

        jPanel4.add(jPanelNbDefauts);

        jPanelEcartType.setLayout(new GridLayout(6, 1));
        jPanelEcartType.setPreferredSize(new java.awt.Dimension(120, 120));
        jLabelEcartTypeBELADY.setFont(new Font("Dialog", Font.PLAIN, 12));
        jLabelEcartTypeBELADY.setForeground(new Color(0, 0, 0));
        jLabelEcartTypeBELADY.setMaximumSize(new java.awt.Dimension(48, 20));
        jLabelEcartTypeBELADY.setMinimumSize(new java.awt.Dimension(48, 20));
        jLabelEcartTypeBELADY.setPreferredSize(new java.awt.Dimension(113, 20));
        jPanelEcartType.add(jLabelEcartTypeBELADY);

        jLabelEcartTypeNRU.setFont(new Font("Dialog", Font.PLAIN, 12));
        jLabelEcartTypeNRU.setForeground(new Color(0, 0, 0));
        jLabelEcartTypeNRU.setMaximumSize(new java.awt.Dimension(48, 20));
        jLabelEcartTypeNRU.setMinimumSize(new java.awt.Dimension(48, 20));
        jLabelEcartTypeNRU.setPreferredSize(new java.awt.Dimension(113, 20));
        jPanelEcartType.add(jLabelEcartTypeNRU);

        jLabelEcartTypeFIFO.setFont(new Font("Dialog", Font.PLAIN, 12));
        jLabelEcartTypeFIFO.setForeground(new Color(0, 0, 0));
        jLabelEcartTypeFIFO.setMaximumSize(new java.awt.Dimension(48, 20));
        jLabelEcartTypeFIFO.setMinimumSize(new java.awt.Dimension(48, 20));
        jLabelEcartTypeFIFO.setPreferredSize(new java.awt.Dimension(113, 20));
        jPanelEcartType.add(jLabelEcartTypeFIFO);

        jLabelEcartTypeHORLOGE.setFont(new Font("Dialog", Font.PLAIN, 12));
        jLabelEcartTypeHORLOGE.setForeground(new Color(0, 0, 0));
        jLabelEcartTypeHORLOGE.setMaximumSize(new java.awt.Dimension(48, 20));
        jLabelEcartTypeHORLOGE.setMinimumSize(new java.awt.Dimension(48, 20));
        jLabelEcartTypeHORLOGE.setPreferredSize(new java.awt.Dimension(113, 20));
        jPanelEcartType.add(jLabelEcartTypeHORLOGE);

        jLabelEcartTypeLRU.setFont(new Font("Dialog", Font.PLAIN, 12));
        jLabelEcartTypeLRU.setForeground(new Color(0, 0, 0));
        jLabelEcartTypeLRU.setMaximumSize(new java.awt.Dimension(48, 20));
        jLabelEcartTypeLRU.setMinimumSize(new java.awt.Dimension(48, 20));
        jLabelEcartTypeLRU.setPreferredSize(new java.awt.Dimension(113, 20));
        jPanelEcartType.add(jLabelEcartTypeLRU);

        jLabelEcartTypeHASARD.setFont(new Font("Dialog", Font.PLAIN, 12));
        jLabelEcartTypeHASARD.setForeground(new Color(0, 0, 0));
        jLabelEcartTypeHASARD.setMaximumSize(new java.awt.Dimension(48, 20));
        jLabelEcartTypeHASARD.setMinimumSize(new java.awt.Dimension(48, 20));
        jLabelEcartTypeHASARD.setPreferredSize(new java.awt.Dimension(113, 20));
        jPanelEcartType.add(jLabelEcartTypeHASARD);

        jPanel4.add(jPanelEcartType);

        jPanelStatistiques.add(jPanel4);
        jPanel4.setBounds(30, 340, 610, 140);

        jButtonFichierM.setText(LABEL_GENERER_M[getLangue()]);
        jButtonFichierM.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonFichierMActionPerformed(evt);
            }
        });

        jPanelStatistiques.add(jButtonFichierM);
        jButtonFichierM.setBounds(560, 230, 150, 25);

        jTextArea111.setBackground(new Color(204, 204, 204));
        jTextArea111.setEditable(false);
        jTextArea111.setFont(new Font("Dialog", Font.ITALIC, 12));
        jTextArea111.setText(LABEL_GRAPHIQUE_EXPLICATION[getLangue()]);
        jPanelStatistiques.add(jTextArea111);
        jTextArea111.setBounds(560, 260, 230, 60);

        jLabel8.setFont(new Font("Dialog", Font.BOLD, 14));
        jLabel8.setText(LABEL_GRAPHIQUE[getLangue()]);
        jPanelStatistiques.add(jLabel8);
        jLabel8.setBounds(550, 210, 100, 17);

        jCheckBoxSimuler10fois.setText(LABEL_SIMULER_10[getLangue()]);
        jPanelStatistiques.add(jCheckBoxSimuler10fois);
        jCheckBoxSimuler10fois.setBounds(580, 10, 150, 23);

        jTabbedPaneDonnees.addTab(LABEL_STATISTIQUE[getLangue()], jPanelStatistiques);

        getContentPane().add(jTabbedPaneDonnees, BorderLayout.NORTH);

        jPanelBarreEtat.setLayout(new BorderLayout());

        jPanelBarreEtat.setBackground(new Color(215, 215, 215));
        jPanelBarreEtat.setBorder(new BevelBorder(BevelBorder.LOWERED));
        jPanelBarreEtat.setPreferredSize(new java.awt.Dimension(15, 22));
        jLabelMessage.setFont(new Font("Dialog", Font.BOLD | Font.ITALIC, 14));
        jLabelMessage.setForeground(new Color(153, 0, 51));
        jLabelMessage.setMaximumSize(new java.awt.Dimension(580, 22));
        jLabelMessage.setMinimumSize(new java.awt.Dimension(580, 22));
        jLabelMessage.setPreferredSize(new java.awt.Dimension(580, 22));
        jLabelMessage.setVerticalTextPosition(SwingConstants.TOP);
        jPanelBarreEtat.add(jLabelMessage, BorderLayout.WEST);

        // One progress step per algorithm; jButtonSimulerStatsActionPerformed raises the maximum
        // to 60 when ten runs are requested.
        jProgressBar.setMaximum(6);
        jPanelBarreEtat.add(jProgressBar, BorderLayout.EAST);

        getContentPane().add(jPanelBarreEtat, BorderLayout.SOUTH);

        jMenuFichier.setText(MENU_FICHIER[getLangue()]);
        jMenuItemOpen.setText(MENU_OUVRIR[getLangue()]);
        jMenuItemOpen.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItemOpenActionPerformed(evt);
            }
        });

        jMenuFichier.add(jMenuItemOpen);
        jMenuItemSave.setText(MENU_SAUVEGARDER[getLangue()]);
        jMenuItemSave.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItemSaveActionPerformed(evt);
            }
        });

        jMenuFichier.add(jMenuItemSave);
        jMenuItemQuitter.setText(MENU_QUITTER[getLangue()]);
        jMenuItemQuitter.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItemQuitterActionPerformed(evt);
            }
        });

        jMenuFichier.add(jMenuItemQuitter);
        jMenuBar.add(jMenuFichier);
        jMenuLangue.setText(MENU_LANGUE[getLangue()]);
        jRadioButtonMenuItemEnglish.setText("English");
        buttonGroupLangue.add(jRadioButtonMenuItemEnglish);
        jRadioButtonMenuItemEnglish.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButtonMenuItemEnglishActionPerformed(evt);
            }
        });

        jMenuLangue.add(jRadioButtonMenuItemEnglish);
        // Preselected to match the initial value of langue.
        jRadioButtonMenuItemFrancais.setSelected(true);
        jRadioButtonMenuItemFrancais.setText("Français");
        buttonGroupLangue.add(jRadioButtonMenuItemFrancais);
        jRadioButtonMenuItemFrancais.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButtonMenuItemFrancaisActionPerformed(evt);
            }
        });

        jMenuLangue.add(jRadioButtonMenuItemFrancais);
        jMenuBar.add(jMenuLangue);
        jMenuAide.setText(MENU_AIDE[getLangue()]);
        jMenuItemAide.setText(MENU_AIDE[getLangue()]);
        jMenuItemAide.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItemAideActionPerformed(evt);
            }
        });

        jMenuAide.add(jMenuItemAide);
        jMenuItemAPropos.setText(MENU_A_PROPOS[getLangue()]);
        jMenuItemAPropos.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItemAProposActionPerformed(evt);
            }
        });

        jMenuAide.add(jMenuItemAPropos);
        jMenuBar.add(jMenuAide);
        setJMenuBar(jMenuBar);
        pack();
    } //GEN-END:initComponents
    
    /**
     * Both language items share buttonGroupLangue, so the check on isSelected only acts when this
     * item has become the selected one.
     */
    private void jRadioButtonMenuItemFrancaisActionPerformed(ActionEvent evt){
        if (jRadioButtonMenuItemFrancais.isSelected()){
            langue = FRANCAIS;
            changerLangue(langue);
        }
    }
    
    private void jRadioButtonMenuItemEnglishActionPerformed(ActionEvent evt){
        if (jRadioButtonMenuItemEnglish.isSelected()){
            langue = ENGLISH;
            changerLangue(langue);
        }
    }
    
    /*****************************************************************************
     *  Méthodes de gestion des évènements et d'actions liées aux manipulations
     *  sur les différents composants de l'interface.
     *****************************************************************************
    */
    
    private void jButtonClearActionPerformed(ActionEvent evt){
        // Nothing is cleared unless the user answers yes; then the frame area goes back to one
        // empty column, and resetTableau receives whether the sequence is in manual mode.
        int selection = JOptionPane.showConfirmDialog(this,
                QUESTION_TOUT_EFFACER[getLangue()],
                QUESTION_EFFACER[getLangue()], JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        if (selection == JOptionPane.YES_OPTION){
            // Enlève toutes les colonnes de cadres existantes
            clearCadres();
            TableauSequence laTable = (TableauSequence) jScrollPaneSequenceDepart;
            // Efface le tableau au complet
            laTable.resetTableau(jTextFieldLongueurSequence.getText().equals("0"));
        }
    }
    
    // Valide si la valeur entrée dans le champ est valide avant d'autoriser
    // l'utilisateur de changer de champ.
    final void jTextFieldNRUStatsFocusLost(FocusEvent evt){
        // Validation runs only when the text differs from the value saved on focus gain; a
        // non-number yields -1 and fails the 1 to 999 check, which restores the saved text, while
        // a valid value is written back in normalized form, so "007" becomes "7".
        if (!jTextFieldNRUStats.getText().equals(ancienneValeurString)){
            int valeurLue = validerDonneesInt(jTextFieldNRUStats.getText());
            if ((valeurLue <= 0) || (valeurLue > 999)){
                envoyerMessage(MSG_ENTRE_1_999[getLangue()]);
                jTextFieldNRUStats.setText(ancienneValeurString);
            }else{
                jTextFieldNRUStats.setText(String.valueOf(valeurLue));
            }
        }
        // Cleared after each check; the next field saves its own value when it gains focus.
        ancienneValeurString = "";
    }
    
    // Valide si la valeur entrée dans le champ est valide avant d'autoriser
    // l'utilisateur de changer de champ.
    final void jTextFieldEcartTypeFocusLost(FocusEvent evt){
        if (!jTextFieldEcartType.getText().equals(ancienneValeurString)){
            // validerDonneesDouble turns non-numbers and negatives into -1; NaN also fails, since
            // every comparison with it is false, and so does Infinity, which exceeds 99999.
            double valeurLue = validerDonneesDouble(jTextFieldEcartType.getText());
            if (!((valeurLue >= 0) && (valeurLue <= 99999))){
                envoyerMessage(MSG_ENTRE_0_99999[getLangue()]);
                jTextFieldEcartType.setText(ancienneValeurString);
            }else{
                // The deviation may not exceed half the page count: with 25 pages, 12.5 is
                // accepted and 13 is rejected and replaced by the saved text.
                if (valeurLue > (new Double(jTextFieldNbPages.getText()).doubleValue() / 2)){
                    envoyerMessage(MSG_ET_TROP_GRAND[getLangue()] + jTextFieldNbPages.getText() + "/2");
                    jTextFieldEcartType.setText(ancienneValeurString);
                }
            }
        }
        ancienneValeurString = "";
    }
    
    // Valide si la valeur entrée dans le champ est valide avant d'autoriser
    // l'utilisateur de changer de champ.
    final void jTextFieldNbPagesFocusLost(FocusEvent evt){
        if (!jTextFieldNbPages.getText().equals(ancienneValeurString)){
            int valeurLue = validerDonneesInt(jTextFieldNbPages.getText());
            if ((valeurLue <= 0) || (valeurLue > 99999)){
                envoyerMessage(MSG_ENTRE_1_99999[getLangue()]);
                jTextFieldNbPages.setText(ancienneValeurString);
            }else{
                // After a valid page count, an overly large deviation is reduced; the integer
                // division in the new text means 5 pages and a deviation of 3.0 give "2.0", not
                // 2.5.
                jTextFieldNbPages.setText(String.valueOf(valeurLue));
                // Change la valeur d'écart type, lorsque moitié du nombre de pages
                if (new Double(jTextFieldEcartType.getText()).doubleValue() > (valeurLue / 2.0)){
                    jTextFieldEcartType.setText(valeurLue / 2 + ".0");
                    envoyerMessage(MSG_ET_REDUIT[getLangue()]);
                }
            }
        }
        ancienneValeurString = "";
    }
    
    // Valide si la valeur entrée dans le champ est valide avant d'autoriser
    // l'utilisateur de changer de champ.
    final void jTextFieldNbCadresStatsFocusLost(FocusEvent evt){
        if (!jTextFieldNbCadresStats.getText().equals(ancienneValeurString)){
            int valeurLue = validerDonneesInt(jTextFieldNbCadresStats.getText());
            // Accepts 1 to 1000 frames; out-of-range or non-numeric input restores the saved text.
            if ((valeurLue <= 0) || (valeurLue > 1000)){
                envoyerMessage(MSG_ENTRE_1_1000[getLangue()]);
                jTextFieldNbCadresStats.setText(ancienneValeurString);
            }else{
                jTextFieldNbCadresStats.setText(String.valueOf(valeurLue));
            }
        }
        ancienneValeurString = "";
    }
    
    // Valide si la valeur entrée dans le champ est valide avant d'autoriser
    // l'utilisateur de changer de champ.
    final void jTextFieldLongueurSequenceStatsFocusLost(FocusEvent evt){
        if (!jTextFieldLongueurSequenceStats.getText().equals(ancienneValeurString)){
            int valeurLue = validerDonneesInt(jTextFieldLongueurSequenceStats.getText());
            // Accepts lengths of 1 to 99999; genererSequence later allocates an array of this
            // size.
            if ((valeurLue <= 0) || (valeurLue > 99999)){
                envoyerMessage(MSG_ENTRE_1_99999[getLangue()]);
                jTextFieldLongueurSequenceStats.setText(ancienneValeurString);
            }else{
                jTextFieldLongueurSequenceStats.setText(String.valueOf(valeurLue));
            }
        }
        ancienneValeurString = "";
    }
    
    // Obtient la valeur dans le champ lorsque le champ Obtient le focus.
    final void jTextFieldNRUStatsFocusGained(FocusEvent evt){
        // The saved text is what the focus-lost handler compares with and restores on invalid
        // input.
        ancienneValeurString = jTextFieldNRUStats.getText();
    }
    
    // Obtient la valeur dans le champ lorsque le champ Obtient le focus.
    final void jTextFieldEcartTypeFocusGained(FocusEvent evt){
        ancienneValeurString = jTextFieldEcartType.getText();
    }
    
    // Obtient la valeur dans le champ lorsque le champ Obtient le focus.
    final void jTextFieldNbPagesFocusGained(FocusEvent evt){
        ancienneValeurString = jTextFieldNbPages.getText();
    }
    
    // Obtient la valeur dans le champ lorsque le champ Obtient le focus.
    final void jTextFieldNbCadresStatsFocusGained(FocusEvent evt){
        ancienneValeurString = jTextFieldNbCadresStats.getText();
    }
    
    // Obtient la valeur dans le champ lorsque le champ Obtient le focus.
    final void jTextFieldLongueurSequenceStatsFocusGained(FocusEvent evt){
        ancienneValeurString = jTextFieldLongueurSequenceStats.getText();
    }
    
    // Lorsque la touche "enter" est pressée, déplace le focus sur le champ suivant.
    final void jTextFieldNRUKeyReleased(KeyEvent evt){
        // Moving focus with Enter causes the focus-lost handler to run, so Enter also triggers
        // validation.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            jTextFieldNRU.transferFocus();
        }
    }
    
    // Valide si la valeur entrée dans le champ est valide avant
    // d'autoriser l'utilisateur de changer de champ.
    final void jTextFieldNRUFocusLost(FocusEvent evt){
        if (!jTextFieldNRU.getText().equals(ancienneValeurString)){
            int valeurLue = validerDonneesInt(jTextFieldNRU.getText());
            if ((valeurLue <= 0) || (valeurLue > 999)){
                envoyerMessage(MSG_ENTRE_1_999[getLangue()]);
                jTextFieldNRU.setText(ancienneValeurString);
            }else{
                jTextFieldNRU.setText(String.valueOf(valeurLue));
                // A valid new reset delay reruns the simulation up to the current selection, so
                // the R bits shown follow the new period.
                simulerJusquaSelection();
            }
        }
        ancienneValeurString = "";
    }
    
    // Obtient la valeur dans le champ lorsque le champ Obtient le focus.
    final void jTextFieldNRUFocusGained(FocusEvent evt){
        ancienneValeurString = jTextFieldNRU.getText();
    }
    
    /**
     * Builds one random sequence from the statistics settings, asks for a file name, and for every
     * algorithm runs that same sequence with 1 to 25 frames, writing each fault count into a
     * MatLab vector followed by plot commands, so all curves share one input.
     */
    private void jButtonFichierMActionPerformed(ActionEvent evt){
        String[] sequence = genererSequence();
        if (fileM.showSaveDialog(this) == JFileChooser.APPROVE_OPTION){
            File fichM = fileM.getSelectedFile();
            // The extension check ignores case, so "run.M" is kept as is while "run" becomes
            // "run.m".
            if (!fichM.getName().toLowerCase().endsWith(".m")){
                fichM = new File(fichM.getPath() + ".m");
            }
            // Upper bound of the frame range for every vector; it must match the x vector and the
            // 1 to 25 stated in LABEL_GRAPHIQUE_EXPLICATION.
            int cadresMax = 25;
            try{
                PrintWriter out = new PrintWriter(new FileOutputStream(fichM));
                // Écriture de commentaires dans le fichier .m
                out.println(FICHIER_M_LABEL_CADRE[getLangue()] + cadresMax);
                out.println(FICHIER_M_LABEL_SEQUENCE[getLangue()] + sequence.length);
                out.println(FICHIER_M_LABEL_PAGES[getLangue()] + jTextFieldNbPages.getText());
                out.println(FICHIER_M_LABEL_DISTRIBUTION[getLangue()] +
                        ((jRadioButtonUniforme.isSelected()) ? LABEL_UNIFORME[getLangue()] :
                            (LABEL_GAUSSIENNE_ET[getLangue()] + jTextFieldEcartType.getText())));
                // Écriture des variables contenant les valeurs
                out.print("x = [");
                for (int nbC = 1; nbC <= cadresMax; nbC++){
                    out.print(nbC);
                    if (nbC != cadresMax){out.print(", ");}
                }
                out.println("];");
                out.print("belady = [");
                for (int nbC = 1; nbC <= cadresMax; nbC++){
                    Simulation sim = new Simulation(Simulation.BELADY, sequence, nbC);
                    sim.sim();
                    out.print(sim.getNbDefauts());
                    if (nbC != cadresMax){out.print(", ");}
                }
                out.println("];");
                out.print("NRU = [");
                for (int nbC = 1; nbC <= cadresMax; nbC++){
                    // Only NRU receives the extra reset delay, taken from the statistics NRU
                    // field, which its focus-lost handler keeps between 1 and 999.
                    Simulation sim = new Simulation(Simulation.NRU, sequence, nbC, new Integer(jTextFieldNRUStats.getText()).intValue());
                    sim.sim();
                    out.print(sim.getNbDefauts());
                    if (nbC != cadresMax){out.print(", ");}
                }
                out.println("];");
                out.print("FIFO = [");
                for (int nbC = 1; nbC <= cadresMax; nbC++){
                    Simulation sim = new Simulation(Simulation.FIFO, sequence, nbC);
                    sim.sim();
                    out.print(sim.getNbDefauts());
                    if (nbC != cadresMax){out.print(", ");}
                }
                out.println("];");
                out.print("horloge = [");
                for (int nbC = 1; nbC <= cadresMax; nbC++){
                    Simulation sim = new Simulation(Simulation.HORLOGE, sequence, nbC);
                    sim.sim();
                    out.print(sim.getNbDefauts());
                    if (nbC != cadresMax){out.print(", ");}
                }
                out.println("];");
                out.print("LRU = [");
                for (int nbC = 1; nbC <= cadresMax; nbC++){
                    Simulation sim = new Simulation(Simulation.LRU, sequence, nbC);
                    sim.sim();
                    out.print(sim.getNbDefauts());
                    if (nbC != cadresMax){out.print(", ");}
                }
                out.println("];");
                out.print("hasard = [");
                for (int nbC = 1; nbC <= cadresMax; nbC++){
                    Simulation sim = new Simulation(Simulation.HASARD, sequence, nbC);
                    sim.sim();
                    out.print(sim.getNbDefauts());
                    if (nbC != cadresMax){out.print(", ");}
                }
                out.println("];");
                // Plot des valeurs graphiques dans un graphique
                out.println("hold on;");
                out.println("%couleurs:   yellow, magenta, cyan, red, green, blue, white, black");
                out.println("plot(x, belady, 'LineWidth', 1, 'color', 'black');");
                out.println("plot(x, NRU, 'LineWidth', 1, 'color', 'yellow');");
                out.println("plot(x, FIFO, 'LineWidth', 1, 'color', 'magenta');");
                out.println("plot(x, horloge, 'LineWidth', 1, 'color', 'cyan');");
                out.println("plot(x, LRU, 'LineWidth', 1, 'color', 'green');");
                out.println("plot(x, hasard, 'LineWidth', 1, 'color', 'red');");
                out.println("legend('Belady','NRU','FIFO','Horloge','LRU','Hasard');");
                out.println(FICHIER_M_XLABEL[getLangue()]);
                out.println(FICHIER_M_YLABEL[getLangue()]);
                out.println("hold off;");
                
                // PrintWriter records write errors instead of throwing them, so the catch below
                // covers a failure to open the file.
                out.close();
            }catch(IOException e){envoyerMessage(MSG_ERREUR_PRODUITE[getLangue()]);}
        }
    }
    
    /**
     * Visibility of the average-value note follows the checkbox even when the click is then
     * ignored because a run is in progress.
     */
    private void jButtonSimulerStatsActionPerformed(ActionEvent evt){
        // Affiche la valeure moyenne si on simulera 10 fois
        jLabelValeurMoyenne.setVisible(jCheckBoxSimuler10fois.isSelected());
        
        // Si la simulation est en cours, retour immédiat
        if (laSimulation != null && laSimulation.isAlive()){
            return;
        }
        // Controls are disabled and old results cleared before the thread starts; the Timer
        // enables them again once the thread ends.
        this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        
        // Désactive les éléments parent
        jButtonSimulerStats.setEnabled(false);
        jButtonFichierM.setEnabled(false);
        jTabbedPaneDonnees.setEnabled(false);
        jLabelNbDefautsBELADY.setText("");
        jLabelNbDefautsNRU.setText("");
        jLabelNbDefautsFIFO.setText("");
        jLabelNbDefautsHORLOGE.setText("");
        jLabelNbDefautsLRU.setText("");
        jLabelNbDefautsHASARD.setText("");
        jLabelEcartTypeBELADY.setText("");
        jLabelEcartTypeNRU.setText("");
        jLabelEcartTypeFIFO.setText("");
        jLabelEcartTypeHORLOGE.setText("");
        jLabelEcartTypeLRU.setText("");
        jLabelEcartTypeHASARD.setText("");
        jProgressBar.setValue(0);
        
        // Génération de la séquence
        String[][] sequence;
        // In ten-run mode, ten independent sequences are generated and the progress maximum
        // becomes 10 x 6 = 60, one step per algorithm per sequence; otherwise one sequence and a
        // maximum of 6.
        if (jCheckBoxSimuler10fois.isSelected()){
            sequence = new String[10][];
            for (int k = 0; k < 10; k++){
                sequence[k] = genererSequence();
            }
            jProgressBar.setMaximum(10 * 6);
        }else{
            sequence = new String[1][];
            sequence[0] = genererSequence();
            jProgressBar.setMaximum(6);
        }
        
        // Simulation
        laSimulation = new ThreadSimulationStats(sequence,
                new Integer(jTextFieldNbCadresStats.getText()).intValue(),
                new Integer(jTextFieldNRUStats.getText()).intValue());
        
        /**
         *  Ajoute un timer pour le contrôle de la mise à jour de la
         *  barre de progréssion et d'action à la fin de la simulation.
         */
        int delay = 250;
        // The listener runs on the event dispatch thread every 250 ms; each tick copies the
        // progress, and the first tick that finds the thread ended stops the Timer, writes the six
        // counts, adds the standard deviations only in ten-run mode, and restores the controls and
        // cursor.
        if (activityMonitor == null){
            final Graphique leGraph = this;
            activityMonitor = new Timer(delay,
            new ActionListener(){
                public void actionPerformed(ActionEvent evt){
                    jProgressBar.setValue(laSimulation.getProgres());
                    if (!laSimulation.isAlive()){
                        activityMonitor.stop();
                        // Inscrit les résultats
                        jLabelNbDefautsBELADY.setText(laSimulation.getNbDefautsBELADY());
                        jLabelNbDefautsNRU.setText(laSimulation.getNbDefautsNRU());
                        jLabelNbDefautsFIFO.setText(laSimulation.getNbDefautsFIFO());
                        jLabelNbDefautsHORLOGE.setText(laSimulation.getNbDefautsHORLOGE());
                        jLabelNbDefautsLRU.setText(laSimulation.getNbDefautsLRU());
                        jLabelNbDefautsHASARD.setText(laSimulation.getNbDefautsHASARD());
                        if (jCheckBoxSimuler10fois.isSelected()){
                            jLabelEcartTypeBELADY.setText(LABEL_ECART_TYPE[getLangue()] + laSimulation.getEcartTypeBELADY());
                            jLabelEcartTypeNRU.setText(LABEL_ECART_TYPE[getLangue()] + laSimulation.getEcartTypeNRU());
                            jLabelEcartTypeFIFO.setText(LABEL_ECART_TYPE[getLangue()] + laSimulation.getEcartTypeFIFO());
                            jLabelEcartTypeHORLOGE.setText(LABEL_ECART_TYPE[getLangue()] + laSimulation.getEcartTypeHORLOGE());
                            jLabelEcartTypeLRU.setText(LABEL_ECART_TYPE[getLangue()] + laSimulation.getEcartTypeLRU());
                            jLabelEcartTypeHASARD.setText(LABEL_ECART_TYPE[getLangue()] + laSimulation.getEcartTypeHASARD());
                        }
                        // dés-active le curseur, réactive les bouttons.
                        jButtonSimulerStats.setEnabled(true);
                        // The .m button is enabled again only outside an applet, keeping it
                        // disabled as set up in initMesComponents.
                        if(AppletParent == null){jButtonFichierM.setEnabled(true);}
                        jTabbedPaneDonnees.setEnabled(true);
                        leGraph.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                    }
                }
            });
            activityMonitor.start();
        }else{
            // Replace le Timer pour un autre lacement
            activityMonitor.restart();
        }
        // The Timer cannot tick before this start call: its action runs on the event dispatch
        // thread, which is busy executing this method until it returns.
        laSimulation.start();
    }
    
    /**
     * Walks every column and every cell inside it, switching detail display on or off, then shows
     * or hides the legend to match.
     */
    private void jCheckBoxDetailsActionPerformed(ActionEvent evt){
        for (int colonne = 0; colonne < jPanelCadres.getComponentCount(); colonne++){
            JPanel c = (JPanel) jPanelCadres.getComponent(colonne);
            
            for (int rangee = 0; rangee < c.getComponentCount(); rangee++){
                getPanelCadre(rangee, colonne).showDetails(jCheckBoxDetails.isSelected());
            }
        }
        jPanelLegende.setVisible(jCheckBoxDetails.isSelected());
    }
    
    private void jButtonSimulerActionPerformed(ActionEvent evt){
        TableauSequence laTable = (TableauSequence) jScrollPaneSequenceDepart;
        // Full simulation needs every column filled; the selection is cleared and each column is
        // disabled for editing so the simulated sequence cannot change afterwards.
        if (laTable.isCompleted()){
            laTable.resetSelection();
            for (int i = 0; i < laTable.getColumnCount(); i++){
                laTable.getColonne(i).setEnabled(false);
            }
            simulerJusquaSelection();
            envoyerMessage(MSG_SIMULATION_COMPLETEE[getLangue()]);
        }else{
            envoyerMessage(MSG_TABLEAU_INCOMPLET[getLangue()]);
        }
    }
    
    private void jButtonPasAPasActionPerformed(ActionEvent evt){
        simulerPasAPas();
    }
    
    /**
     * Any algorithm change clears the frames and, when allowed, simulates again up to the
     * selection with the new algorithm.
     */
    private void jComboBoxAlgoActionPerformed(ActionEvent evt){
        TableauSequence laTable = (TableauSequence) jScrollPaneSequenceDepart;
        clearCadres();
        boolean simuler = true;
        // Algorithme de Belady (optimal)
        if (getAlgo() == Simulation.BELADY){
            // Si le tableau n'est pas complet
            if (!laTable.isCompleted()){
                simuler = false;
            }
            // Si le tableau est en entrée manuelle
            if (new Integer(jTextFieldLongueurSequence.getText()).intValue() == 0){
                // Vérifie si un asterix se trouve à la position jusqu'à laquelle on veut simuler
                int nbColonnes = laTable.getColumnCount();
                if (laTable.isCompleted(nbColonnes - 2) && nbColonnes > 1){
                    laTable.setLongueur(nbColonnes - 1);
                    simuler = true;
                }
                // On peut simuler complètement, même si aucune valeur n'a été entrée.
                jTextFieldLongueurSequence.setText(String.valueOf(laTable.getColumnCount()));
                jButtonSimuler.setEnabled(true);
            }
            if (simuler){
                laTable.resetSelection();
            }else{
                laTable.setSelection(0);
            }
        }
        if (simuler){
            simulerJusquaSelection();
        }else{
            laTable.setSelection(0);
        }
        laTable.setNRU(getAlgo() == Simulation.NRU);
        jPanelNRU.setVisible(getAlgo() == Simulation.NRU);
        // Step-by-step is disabled for Belady, and each legend line shows only for the algorithms
        // whose cells display that field.
        jButtonPasAPas.setEnabled(getAlgo() != Simulation.BELADY);
        jLabelT.setVisible(getAlgo() == Simulation.LRU);
        jLabelR.setVisible(getAlgo() == Simulation.NRU ||
                getAlgo() == Simulation.HORLOGE);
        jLabelM.setVisible(getAlgo() == Simulation.NRU);
        jLabelP.setVisible(getAlgo() == Simulation.BELADY);
    }
    
    // Lorsque la touche "enter" est pressée, déplace le focus sur le champ suivant.
    final void jTextFieldNbCadresKeyReleased(KeyEvent evt){
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            jTextFieldNbCadres.transferFocus();
        }
    }
    
    // Lorsque la touche "enter" est pressée, déplace le focus sur le champ suivant.
    final void jTextFieldLongueurSequenceKeyReleased(KeyEvent evt){
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            jTextFieldLongueurSequence.transferFocus();
        }
    }
    
    // Valide si la valeur entrée dans le champ est valide avant d'autoriser
    // l'utilisateur de changer de champ.
    final void jTextFieldNbCadresFocusLost(FocusEvent evt){
        // A valid new frame count clears the columns so they are rebuilt with the new number of
        // cells, moves the selection to the first column, and in manual mode also empties the
        // table.
        if (!jTextFieldNbCadres.getText().equals(ancienneValeurString)){
            int valeurLue = validerDonneesInt(jTextFieldNbCadres.getText());
            if ((valeurLue <= 0) || (valeurLue > 99)){
                envoyerMessage(MSG_ENTRE_1_99[getLangue()]);
                jTextFieldNbCadres.setText(ancienneValeurString);
            }else{
                jTextFieldNbCadres.setText(String.valueOf(valeurLue));
                clearCadres();
                TableauSequence laTable = (TableauSequence) jScrollPaneSequenceDepart;
                laTable.setSelection(0);
                // En entrée manuelle, la longueur du tableau est remise à zéro
                if (jTextFieldLongueurSequence.getText().equals("0")){
                    laTable.setLongueur(0);
                }
            }
        }
        ancienneValeurString = "";
    }
    
    // Valide si la valeur entrée dans le champ est valide avant d'autoriser
    // l'utilisateur de changer de champ.
    final void jTextFieldLongueurSequenceFocusLost(FocusEvent evt){
        if (!jTextFieldLongueurSequence.getText().equals(ancienneValeurString)){
            int valeurLue = validerDonneesInt(jTextFieldLongueurSequence.getText());
            // Zero is accepted here, unlike in the other fields, because it selects manual entry.
            if ((valeurLue < 0) || (valeurLue > 999)){
                envoyerMessage(MSG_ENTRE_0_999[getLangue()]);
                jTextFieldLongueurSequence.setText(ancienneValeurString);
            }else{
                TableauSequence laTable = (TableauSequence) jScrollPaneSequenceDepart;
                jTextFieldLongueurSequence.setText(String.valueOf(valeurLue));
                // setLongueur reports whether the displayed simulation must be redone, and only
                // then is it run again.
                boolean relancerSimulation = laTable.setLongueur(valeurLue);
                if (relancerSimulation){
                    simulerJusquaSelection();
                }
                // All needs a fixed length, so it is disabled in manual mode, and the frame area
                // is cleared as well.
                jButtonSimuler.setEnabled(valeurLue != 0);
                if (valeurLue == 0){
                    clearCadres();
                }
                // Force la mise à jour du diagramme
                repaint();
            }
        }
        ancienneValeurString = "";
    }
    
    // Obtient la valeur dans le champ lorsque le champ Obtient le focus.
    final void jTextFieldNbCadresFocusGained(FocusEvent evt){
        ancienneValeurString = jTextFieldNbCadres.getText();
    }
    
    // Obtient la valeur dans le champ lorsque le champ Obtient le focus.
    final void jTextFieldLongueurSequenceFocusGained(FocusEvent evt){
        ancienneValeurString = jTextFieldLongueurSequence.getText();
    }
    
    private void jButtonQuitter1ActionPerformed(ActionEvent evt){
        this.exitForm(null);
    }
    
    // Les écouteurs de la barre de défilement du tableau de la séquence
    private void ecouterScrollSequence(){
        // Attaches the listeners to whichever table is current; after a file is opened the new
        // pane's bar needs them again.
        JScrollBar scrollBar = jScrollPaneSequenceDepart.getHorizontalScrollBar();
        scrollBar.addAdjustmentListener(new java.awt.event.AdjustmentListener() {
            public void adjustmentValueChanged(java.awt.event.AdjustmentEvent evt) {
                scrollEvent(evt);
            }
        });
        scrollBar.addMouseListener(new GraphiqueScrollPaneMouseListener(this));
    }
    
    private void jMenuItemOpenActionPerformed(ActionEvent evt){
        // Si le fileChooser est nul, alors l'application a été appelée dans un applet
        if (fileSeq == null){return;}
        if (fileSeq.showOpenDialog(this) == JFileChooser.APPROVE_OPTION){
            File fich = fileSeq.getSelectedFile();
            // The filter is set before any read; FILTRE_SEQUENCE allows the two sequence classes,
            // the awt and swing packages with their subpackages, and java.beans, java.lang,
            // java.text and java.util, while the final "!*" rejects every other class.
            try(ObjectInputStream in = new ObjectInputStream(new FileInputStream(fich))){
                // Seules les classes dont un tableau de séquence est fait sont lues
                in.setObjectInputFilter(ObjectInputFilter.Config.createFilter(FILTRE_SEQUENCE));
                // The column count comes first because jMenuItemSaveActionPerformed writes it
                // before the table object.
                int nbColonnes = in.readInt();
                // Lit le tableau avant de modifier la fenêtre
                JScrollPane tableLue = (JScrollPane) in.readObject();
                
                // The window changes only after both reads succeed, so a read error leaves the
                // current table in place.
                jTextFieldLongueurSequence.setText(String.valueOf(nbColonnes));
                jButtonSimuler.setEnabled(nbColonnes != 0);
                // The old pane is removed before the new one is added, so the data panel never
                // holds two sequence tables.
                jPanelDonnees.remove(jScrollPaneSequenceDepart);
                jScrollPaneSequenceDepart = tableLue;
                jPanelDonnees.add(jScrollPaneSequenceDepart);
                ecouterScrollSequence();
                // Force l'affichage du tableau lu
                repaint();
            }catch(ClassNotFoundException | IOException e){
                envoyerMessage(MSG_ERREUR_PRODUITE[getLangue()]);
            }
        }
    }
    
    private void jMenuItemSaveActionPerformed(ActionEvent evt){
        // Si le fileChooser est nul, alors l'application a été appelée dans un applet
        if (fileSeq == null){return;}
        // The file holds an int column count followed by the serialized table;
        // jMenuItemOpenActionPerformed reads them back in that order.
        if (fileSeq.showSaveDialog(this) == JFileChooser.APPROVE_OPTION){
            File fich = fileSeq.getSelectedFile();
            // A missing ".seq" extension is appended, with a case-insensitive check, so the file
            // matches SeqFilter when it is opened again.
            if (!fich.getName().toLowerCase().endsWith(".seq")){
                fich = new File(fich.getPath() + ".seq");
            }
            try(ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(fich))){
                TableauSequence laTable = (TableauSequence) jScrollPaneSequenceDepart;
                int nbColonnes = laTable.getColumnCount();
                out.writeInt(nbColonnes);
                // Écrit le tableau au complet
                out.writeObject(laTable);
            }catch(IOException e){
                envoyerMessage(MSG_ERREUR_PRODUITE[getLangue()]);
            }
        }
    }
    
    private void jMenuItemAideActionPerformed(ActionEvent evt){
        // Inside an applet, the help page is resolved against the code base and opened in a new
        // browser window; if that URL is malformed, the copy found on the class path next to this
        // class is opened instead.
        if (AppletParent != null){
            try{
                URL u = new URL(AppletParent.getCodeBase(), "HTML/aide.html");
                AppletParent.getAppletContext().showDocument(u, "_blank");
                this.setTitle(u.toString());
            }catch(MalformedURLException e){
                AppletParent.getAppletContext().showDocument(
                        Graphique.class.getResource("HTML/aide.html"), "_blank");
            }
        }else{
            // Outside an applet, the help page is loaded from the class path, relative to this
            // class's package, into a Browser window.
            URL adresse = Graphique.class.getResource("HTML/aide.html");
            Browser browser = new Browser();
            browser.setURL(adresse.toString());
            browser.loadURL();
            browser.show();
        }
    }
    
    private void jMenuItemAProposActionPerformed(ActionEvent evt){
        // The About dialog is modal and receives the applet context, or null when no applet hosts
        // the window.
        APropos dialog = new APropos(this, true, (AppletParent != null) ? AppletParent.getAppletContext() : null);
        dialog.show();
    }
    
    private void jMenuItemQuitterActionPerformed(ActionEvent evt){
        this.exitForm(null);
    }
    
    final void exitForm(WindowEvent evt){
        // Nothing happens unless the user answers yes to the quit question.
        int selection = JOptionPane.showConfirmDialog(this,
                QUESTION_QUITTER[getLangue()],
                QUESTION_QUITTER[getLangue()], JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        if (selection != JOptionPane.YES_OPTION){
            return;
        }
        // Active seulement si l'application n'est pas dans un applet
        try{
            // System.exit can throw SecurityException when a security manager refuses it, as in an
            // applet; the window is then hidden instead.
            System.exit(0);
        }catch(SecurityException e){
            this.setVisible(false);
        }
    }
    
    public static void main(String args[]){
        // Started without an applet, so AppletParent stays null and the file features are enabled.
        new Graphique().show();
    }
    
    private void scrollEvent(AdjustmentEvent e){
        // The two bars are told apart by their parent: the sequence pane is a TableauSequence, so
        // its bar's parent is one, while any other bar belongs to the frame area.
        JScrollBar scrollBar = (JScrollBar) e.getSource();
        // SI C'est la JscrollBar de la section de données
        if (scrollBar.getParent() instanceof TableauSequence){
            // Force le déplacement vers le côté droit
            if (scrollHSequenceMax){
                // While the flag is true, every change forces the value to maximum minus extent,
                // the right end; with a maximum of 1000 and an extent of 590 the value becomes
                // 410.
                scrollBar.setValue(scrollBar.getModel().getMaximum() -
                        scrollBar.getModel().getExtent());
            }
        }else{
            if (scrollHCadresMax){
                scrollBar.setValue(scrollBar.getModel().getMaximum() -
                        scrollBar.getModel().getExtent());
            }
        }
    }
    
    final void jScrollMouseReleased(MouseEvent evt){
        JScrollBar scrollBar = (JScrollBar) evt.getSource();
        // The thumb is at the right end when value plus extent equals the maximum; for example 410
        // + 590 = 1000 turns auto-scrolling back on, while any other release position leaves it
        // off.
        if (scrollBar.getModel().getValue() + scrollBar.getModel().getExtent() ==
                scrollBar.getModel().getMaximum()){
            // SI C'est la JscrollBar de la section de données
            if (scrollBar.getParent() instanceof TableauSequence){
                scrollHSequenceMax = true;
            }else{
                scrollHCadresMax = true;
            }
        }else{
            // SI C'est la JscrollBar de la section de données
            if (scrollBar.getParent() instanceof TableauSequence){
                scrollHSequenceMax = false;
            }else{
                scrollHCadresMax = false;
            }
        }
    }
    
    final void jScrollMousePressed(MouseEvent evt){
        JScrollBar scrollBar = (JScrollBar) evt.getSource();
        // SI C'est la JscrollBar de la section de données
        if (scrollBar.getParent() instanceof TableauSequence){
            // A press stops the forced scrolling, so scrollEvent does not pull the thumb back
            // while the user drags it.
            scrollHSequenceMax = false;
        }else{
            scrollHCadresMax = false;
        }
    }
    
    /*****************************************************************************
     *  Validations des chaines entrées par l'utilisateur
     *****************************************************************************
    */
    
    private double validerDonneesDouble(String texte){
        // Returns -1 for negative or non-numeric text; callers reject it through their range
        // check. The float literal -1f is widened to double.
        double valeurDouble;
        try{
            valeurDouble = new Double(texte).doubleValue();
            return (valeurDouble < 0) ? -1f : valeurDouble;
        }catch(NumberFormatException e){
        }
        return -1f;
    }
    
    private int validerDonneesInt(String texte){
        int valeurInt;
        try{
            // Negative numbers, text that is not a number, and values beyond int range all become
            // -1, so callers cannot tell them apart; "12" gives 12, while "abc" and "-5" both give
            // -1.
            valeurInt = new Integer(texte).intValue();
            return (valeurInt < 0) ? -1 : valeurInt;
        }catch(NumberFormatException e){
        }
        return -1;
    }
    
    /*************************************************************
     *  Ajoute une nouvelle colonne de cadre à celles existantes
     * @param noCadreRefere : est le numéro du cadre contenant la page qui sera victime d'un défaut de page.
     * @param defautPage : spécifie si un défaut de page est présent.
     * @return Le CadreMemoire demandé pour garder la référence pour une éventuelle modification
     *************************************************************
    */
    
    private CadreMemoire ajouterColonneCadre(int noCadreRefere, boolean defautPage){
        // Builds one column of frame cells for time temps: the referenced row gets a new cell in
        // the DEFAUT or REFERENCE state, every other row copies the cell of the previous column,
        // and the first column gets new NORMAL cells.
        CadreMemoire cadreRefere = null;
        int nbCadres;
        // A frame count that cannot be parsed gives 0, which builds an empty column.
        try {nbCadres = new Integer(jTextFieldNbCadres.getText()).intValue();}
        catch (NumberFormatException e) {nbCadres = 0;}
        JPanel precedent = null;
        // The new column's time equals the number of existing columns; with 4 columns present it
        // becomes time 4 and copies column 3.
        int temps = jPanelCadres.getComponentCount();
        // Recherche daans les autres colonnes pour trouver les valeurs des cases
        if (temps > 0){
            precedent = (JPanel) jPanelCadres.getComponent(temps - 1);
        }
        // Créé une nouvelle colonne de CadreMemoire avec les valeurs des précédent
        JPanel colonne = new JPanel();
        colonne.setLayout(new BoxLayout(colonne, BoxLayout.Y_AXIS));
        for (int j = 0; j < nbCadres; j++){
            CadreMemoire nouveau;
            if (noCadreRefere == j){
                // The flag noCadreRefere < 0 is true only for the -1 call that builds the initial
                // column.
                nouveau = new CadreMemoire(getAlgo(), j, (defautPage) ? CadreMemoire.DEFAUT : CadreMemoire.REFERENCE, (noCadreRefere < 0),
                        jCheckBoxDetails.isSelected(), temps, langue);
                cadreRefere = nouveau;
            }else{
                if (precedent != null){
                    // Each column needs its own cell objects, since a Swing component can belong
                    // to only one container; the copy then receives the new time.
                    nouveau = (CadreMemoire) ((CadreMemoire) precedent.getComponent(j)).clone();
                    nouveau.setTemps(temps);
                }else{
                    nouveau = new CadreMemoire(getAlgo(), j, CadreMemoire.NORMAL,
                            (noCadreRefere < 0), jCheckBoxDetails.isSelected(), temps, langue);
                }
            }
            colonne.add(nouveau);
        }
        this.jPanelCadres.add(colonne);
        this.repaint();
        // Returns null when no row matches noCadreRefere, as with -1 when the initial column is
        // built.
        return cadreRefere;
    }
    
    /*************************************************************
     *  Place le message envoyé dans la barre d'état pour trois secondes
     * @param msg : Message à afficher dans la fenêtre
     *************************************************************
    */
    
    public void envoyerMessage(String msg){
        // Each message runs on its own thread, so the sleep before it is erased never blocks the
        // caller.
        messageBarreEtat m = new messageBarreEtat(this, msg);
        m.start();
    }
    
    /**
     * Classe qui affiche un message dans la barre d'état de la fenêtre.
     * Le message s'efface après un certain temps.
    **/
    
    static class messageBarreEtat extends Thread{
        private String message;
        private int tempsAffichage;
        private final Graphique _f;
        
        /**
         * Créé un message de trois secondes dans la barre d'état.
         * @param f Référence la fenêtre parent où afficher le message
         * @param msg message à afficher dans la barre d'état
        **/
        
        public messageBarreEtat(Graphique f, String msg){
            _f = f;
            message = msg;
            // Default display time of 3000 ms.
            tempsAffichage = 3000;
        }
        
        /**
         * Créé un message dans la barre d'état.
         * @param f Référence la fenêtre parent où afficher le message
         * @param msg message à afficher dans la barre d'état
         * @param tempsAff temps d'affichage du message. -1 pour afficher jusqu'à ce qu'un nouveau message viennne ecraser celui-ci
        **/
        
        public messageBarreEtat(Graphique f, String msg, int tempsAff){
            _f = f;
            message = msg;
            tempsAffichage = tempsAff;
        }
        
        /**
         * Shows the text, waits, then erases it only if it is still shown; if A is posted at 0 s
         * and B at 1 s, A's thread finds B at 3 s and leaves it, and B is erased at 4 s. A time of
         * zero or less keeps the text.
         */
        public void run(){
            try{
                _f.jLabelMessage.setText(message);
                if (tempsAffichage > 0){
                    Thread.sleep(tempsAffichage);
                    // N'efface pas un message plus récent
                    if (_f.jLabelMessage.getText().equals(message)){_f.jLabelMessage.setText(" ");}
                }
            }catch(InterruptedException e){}
        }
    }
    
    /*************************************************************
     *  Extension de la classe FileFilter pour filtre les fichiers
     *  sauf les fichiers MatLab.
     *************************************************************
    */
    
    static class MFilter extends FileFilter{
        // référence le parent où se trouve l'appel à cette classe
        private final Graphique _f;
        
        MFilter(Graphique f){
            _f = f;
        }
        
        public boolean accept(File file){
            // Directories are accepted so the user can browse into them; the extension check
            // ignores case.
            return ((file.getName().toLowerCase()).endsWith(".m") || file.isDirectory());
        }
        
        public String getDescription(){
            // The language is read on each call, so the description follows a switch made after
            // the chooser was built.
            return DESCRIPTION_FICHIER_M[_f.getLangue()] + " ( .m )";
        }
    }
    
    /*************************************************************
     *  Extension de la classe FileFilter pour filtre les fichiers
     *  sauf les fichiers de séquences SIMDEF.
     *************************************************************
    */
    
    static class SeqFilter extends FileFilter{
        // référence le parent où se trouve l'appel à cette classe
        private final Graphique _f;
        
        SeqFilter(Graphique f){
            _f = f;
        }
        
        public boolean accept(File file){
            // Same rule as MFilter with ".seq": directories stay visible for browsing and case is
            // ignored.
            return (file.getName().toLowerCase().endsWith(".seq") || file.isDirectory());
        }
        
        public String getDescription(){
            return DESCRIPTION_FICHIER_SEQ[_f.getLangue()] + " ( .seq )";
        }
    }
    
    /*************************************************************
     *  Méthodes utilisés pour simuler la séquence au complet
     *************************************************************
    */
    
    private String[] genererSequence(){
        // Obtient la longueur de la séquence entrée par l'usager dans son champ de texte
        String[] sequence = new String[new Integer(jTextFieldLongueurSequenceStats.getText()).intValue()];
        // Every reference is a page number plus "R" or "W", such as "7R"; the letters here are
        // fixed and do not follow the language arrays.
        RandomNumberGenerator_2 r = new RandomNumberGenerator_2();
        // Génération de la séquence de référence. Spécifie un domaine entre 0 et max-1.
        // Le nombre doit être exclusif au maximum
        int max = new Integer(jTextFieldNbPages.getText()).intValue();
        double ecartType = (new Double(jTextFieldEcartType.getText())).doubleValue();
        String[] RW = {"R", "W"};
        for (int i = 0; i < sequence.length; i++){
            // The cast truncates toward zero, so a draw below 1 selects "R" and a draw from 1
            // upward selects "W".
            int bool = (int) r.nextUniform(0.0, 2.0);
            // SI c'est "nombre uniforme sélectionné"
            if (jRadioButtonUniforme.isSelected()){
                // Truncating the uniform draw gives page numbers from 0 to max - 1 when the draw
                // stays below max.
                sequence[i] = String.valueOf((int) r.nextUniform(0.0, (double)max)) + RW[bool];
            }else{
                int reference;
                do{
                    // Distribution centrée sur la moitié du nombre de pages
                    reference = (int) r.nextGaussian(max / 2, Math.pow(ecartType, 2));
                }while(reference < 0 || reference >= max);
                sequence[i] = String.valueOf((int) reference) + RW[bool];
            }
        }
        return sequence;
    }
    
    /** Retourne le panel à la ligne r et à la colonne c.
     * @param r rangée du panel demandé
     * @param c colonne du panel demandé
     * @return Retourne le panel demandé à la position spécifée
    **/
    
    private CadreMemoire getPanelCadre(int r, int c){
        // Returns null when either the column or the row does not exist, instead of throwing.
        if (jPanelCadres.getComponentCount() > c){
            JPanel colonne = (JPanel) jPanelCadres.getComponent(c);
            CadreMemoire cadre = null;
            if (colonne.getComponentCount() > r){
                cadre = (CadreMemoire) colonne.getComponent(r);
            }
            return cadre;
        }
        return null;
    }
    
    /**
     * Simule l'algorithme choisi jusqu'à la colonne où un astérix a été placé.
     * Si l'entrée est manuelle et que l'astérix n'est pas à l'avant dernière colonne
     * le tableau est remis à sont état initial.
    **/
    
    public void simulerJusquaSelection(){
        // Obtient la longueur de la séquence entrée par l'utilisateur
        int longueurSeq = new Integer(jTextFieldLongueurSequence.getText()).intValue();
        boolean entreeManuelle = longueurSeq == 0;
        
        TableauSequence laTable = (TableauSequence) jScrollPaneSequenceDepart;
        
        // Only the leading run of black columns is simulated, stopping at the first other colour;
        // columns black, black, black, blue give a sequence of 3, copied into an array of exactly
        // that length.
        String[] seqTmp = new String[laTable.getColumnCount()];
        int k;
        for (k = 0; k < laTable.getColumnCount() && laTable.getCouleur(k).equals(Color.black); k++){
            seqTmp[k] = laTable.getValueColonne(k);
        }
        String[] seq = new String[k];
        for (; k > 0; k--){
            seq[k - 1] = seqTmp[k - 1];
        }
        
        int nbCadres = new Integer(jTextFieldNbCadres.getText()).intValue();
        int delaiResetNRU = new Integer(jTextFieldNRU.getText()).intValue();
        
        // Simulate et obtient les résultats
        Simulation sim = new Simulation(getAlgo(), seq, nbCadres, delaiResetNRU);
        sim.sim();
        // One frame index per reference; a null result leaves the current display untouched.
        int[] victimes = sim.getTableauVictimes();
        
        if (victimes == null){
            return;
        }
        
        // Enlève les colonnes existantes une à une
        clearCadres();
        
        // clearCadres left only column 0, so step i reads column i and appends column i + 1,
        // rebuilding the whole history in order.
        for (int i = 0; i < victimes.length; i++){
            afficherSimulation(sim, seq[i], victimes[i], i);
        }
        jLabelNbDefauts.setText(String.valueOf(sim.getNbDefauts()));
    }
    
    /*************************************************************
     *  Fait une simulation pas-à-pas si l'entrée manuelle dans la liste
     *************************************************************
    */
    
    public void simulerPasAPas(){
        int longueurSeq = new Integer(jTextFieldLongueurSequence.getText()).intValue();
        TableauSequence laTable = (TableauSequence) jScrollPaneSequenceDepart;
        boolean entreeManuelle = longueurSeq == 0;
        longueurSeq = laTable.getColumnCount();
        Color laCouleur;
        int pos = 0;
        // Recherche la première colonne non encore simulée
        for (pos = 0; pos < longueurSeq; pos++){
            laCouleur = laTable.getCouleur(pos);
            if (!(laCouleur.equals(Color.black))){
                break;
            }
        }
        // Si toute la séquence a déjà été simulée
        if (pos == longueurSeq && longueurSeq != 0){
            return;
        }
        if (!laTable.isCompleted(pos)){
            return;
        }
        // Séquence des références jusqu'à la position courante incluse
        String[] seq = new String[pos + 1];
        String nouv = laTable.getValueColonne(pos);
        // A valid value has at least a digit and the R or W letter, so anything shorter means
        // nothing was entered.
        if (nouv.length() < 2){
            envoyerMessage(MSG_ENTREZ_VALEUR_TAB[getLangue()]);
            return;
        }
        int nbCadres = new Integer(jTextFieldNbCadres.getText()).intValue();
        int delaiResetNRU = new Integer(jTextFieldNRU.getText()).intValue();
        for (int i = 0; i < seq.length; i++){
            seq[i] = laTable.getValueColonne(i);
        }
        // Simulation de la séquence
        Simulation sim = new Simulation(getAlgo(), seq, nbCadres, delaiResetNRU);
        sim.sim();
        int leCadre = sim.getProchaineVictime();
        if (leCadre < 0){
            envoyerMessage(MSG_ERREUR_PRODUITE[getLangue()]);
            return;
        }
        afficherSimulation(sim, nouv, leCadre, seq.length - 1);
        jLabelNbDefauts.setText(String.valueOf(sim.getNbDefauts()));
        // In manual mode, simulating the last column adds an empty one, named from the count, so 4
        // columns get a new "T5".
        if (entreeManuelle && pos + 1 == longueurSeq){
            laTable.addColonne("T" + (longueurSeq + 1));
            longueurSeq++;
        }
        // Replace la selection sur l'élément suivant et donne le focus dessus
        if (pos + 1 < longueurSeq){
            laTable.setSelection(pos + 1);
        }else{
            laTable.resetSelection();
        }
        // Donne le focus aux cases non encore simulées
        for (int k = 0; k < longueurSeq; k++){
            laCouleur = laTable.getCouleur(k);
            if (!(laCouleur.equals(Color.black))){
                laTable.getComponentAt(0, k).requestFocus();
            }
        }
    }
    
    private void afficherSimulation(Simulation sim, String nouvelleReference, int victime, int temps){
        CadreMemoire ancienCadre, cadreModifie;
        boolean defautPage;
        // Si aucune victime n'est produite, c'est qu'il y a eu une erreur dans l'algorithme
        if (victime < 0){
            envoyerMessage(MSG_ERREUR[getLangue()]);
            return;
        }
        // The cell in the victim's row of column temps holds the frame before this step; the last
        // letter is removed from the reference, "12W" giving "12", and the page is compared to
        // detect a fault.
        ancienCadre = getPanelCadre(victime, temps);
        defautPage = !ancienCadre.getNoPage().equals(nouvelleReference.substring(0,
                nouvelleReference.length() - 1));
        cadreModifie = ajouterColonneCadre(victime, defautPage);
        int tempsInsertion;
        // Nouveau temps d'insertion si c'est un défaut de page
        if (defautPage){
            tempsInsertion = temps + 1;
        }else{
            tempsInsertion = ancienCadre.getTempsInsertion();
        }
        // Enlève le R ou W à la valeur pour retrouver la page demandée
        String noRefString = nouvelleReference.substring(0, nouvelleReference.length() - 1);
        int noRef = new Integer(noRefString).intValue();
        // A next-access time of -1 stays -1; any other value becomes -1 when it reaches the row
        // length, or else is raised by 1, so with a row length of 10, 4 shows as 5 and 10 as -1.
        int prochainTempsAcces = (sim.getTempsAcces() != null) ? sim.getTempsAcces()[victime][temps] : -1;
        if (prochainTempsAcces != -1){
            prochainTempsAcces = (prochainTempsAcces >= sim.getTempsAcces()[0].length) ? -1 : prochainTempsAcces + 1;
        }
        // Each algorithm shows different extra fields in the cell: Belady the next access, Clock
        // the R bit, LRU the last access time as stored, NRU both R and M bits, while FIFO and
        // Random show none.
        switch (getAlgo()){
            case Simulation.BELADY :
                cadreModifie.setCase(noRef, tempsInsertion, String.valueOf(prochainTempsAcces));
                break;
            case Simulation.FIFO :
            case Simulation.HASARD :
                cadreModifie.setCase(noRef, tempsInsertion);
                break;
            case Simulation.HORLOGE :
                cadreModifie.setCase(noRef, tempsInsertion, sim.getBitR(temps));
                break;
            case Simulation.LRU :
                cadreModifie.setCase(noRef, tempsInsertion,
                        String.valueOf(sim.getTempsAcces()[victime][temps]));
                break;
            case Simulation.NRU :
                cadreModifie.setCase(noRef, tempsInsertion, sim.getBitR(temps),
                        sim.getBitM(temps));
                break;
            default :
        }
    }
    
    public int getAlgo(){
        return jComboBoxAlgo.getSelectedIndex();
    }
    
    public boolean isManuel(){
        return jTextFieldLongueurSequence.getText().equals("0");
    }
    
    /**
     * Removes every column and then adds the initial column back, so the frame panel is never
     * empty and the next column is time 1.
     */
    public void clearCadres(){
        while (jPanelCadres.getComponentCount() > 0){
            jPanelCadres.remove(0);
        }
        // Une colonne de cellule de cadre est réajouté après l'effacement
        ajouterColonneCadre(-1, false);
        jLabelNbDefauts.setText("0");
    }
    
    public int getLangue(){
        return langue;
    }
    
    private void changerLangue(int langue){
        this.langue = langue;
        setTitle(TITRE_FENETRE_SIMDEF[getLangue()]);
        
        jLabel1.setText(LABEL_LONGUEUR_SEQUENCE_DEPART[getLangue()]);
        jLabel11.setText(LABEL_NB_CADRES[getLangue()]);
        
        // The model is rebuilt because two item texts are translated; a new DefaultComboBoxModel
        // selects its first item, so the previous index is saved and restored.
        int index = jComboBoxAlgo.getSelectedIndex();
        jComboBoxAlgo.setModel(new DefaultComboBoxModel(
                new String[]{"Belady", "NRU", "FIFO", LABEL_HORLOGE[getLangue()], "LRU",
                    LABEL_HASARD[getLangue()]}));
        jComboBoxAlgo.setSelectedIndex(index);
        
        jLabel2.setText(LABEL_0_MANUELLE[getLangue()]);
        jButtonQuitter1.setText(MENU_QUITTER[getLangue()]);
        jLabel3.setText(LABEL_BIT_R_REINITIALISE[getLangue()]);
        jLabel4.setText(LABEL_UNITES_EXECUTION[getLangue()]);
        jLabel5.setText(LABEL_NB_DEFAUTS[getLangue()]);
        jPanelSimuler.setBorder(
                new TitledBorder(null, LABEL_SIMULER[getLangue()], TitledBorder.CENTER,
                        TitledBorder.DEFAULT_POSITION,
                        new Font("Dialog", Font.BOLD, 14)));
        jButtonPasAPas.setText(LABEL_PAS_A_PAS[getLangue()]);
        jButtonSimuler.setText(LABEL_TOUT[getLangue()]);
        jCheckBoxDetails.setText(LABEL_DETAILS[getLangue()]);
        jLabelI.setText(LABEL_I[getLangue()]);
        jLabelT.setText(LABEL_T[getLangue()]);
        jLabelR.setText(LABEL_R[getLangue()]);
        jLabelM.setText(LABEL_M[getLangue()]);
        jLabelP.setText(LABEL_P[getLangue()]);
        jButtonClear.setText(LABEL_EFFACER_TOUT[getLangue()]);
        jLabel9.setText(LABEL_ALGORITHME_DESIRE[getLangue()]);
        jLabel12.setText(LABEL_LONGUEUR_SEQUENCE[getLangue()]);
        jLabel111.setText(LABEL_NB_CADRES[getLangue()]);
        jPanelNRUStats.setBorder(
                new TitledBorder(null, LABEL_ALGORITHME_NRU[getLangue()], TitledBorder.CENTER,
                        TitledBorder.TOP));
        jLabel31.setText(LABEL_BIT_R_REINITIALISE[getLangue()]);
        jLabel41.setText(LABEL_UNITES_EXECUTION[getLangue()]);
        jTextArea11.setText(LABEL_REFERENCES_ALEATOIRES[getLangue()]);
        jButtonSimulerStats.setText(LABEL_SIMULER[getLangue()]);
        jLabel11111.setText(LABEL_PAGES_DIFFERENTES[getLangue()]);
        jTextArea1.setText(LABEL_DISTRIBUTION[getLangue()]);
        jRadioButtonNormale.setText(LABEL_NORMALE_ET[getLangue()]);
        jRadioButtonUniforme.setText(LABEL_UNIFORME[getLangue()]);
        jLabel6.setText(LABEL_NB_DEFAUTS[getLangue()]);
        jLabelValeurMoyenne.setText(LABEL_VALEUR_MOENNE[getLangue()]);
        jLabel72.setText(LABEL_HORLOGE[getLangue()]);
        jLabel75.setText(LABEL_HASARD[getLangue()]);
        jButtonFichierM.setText(LABEL_GENERER_M[getLangue()]);
        jTextArea111.setText(LABEL_GRAPHIQUE_EXPLICATION[getLangue()]);
        jLabel8.setText(LABEL_GRAPHIQUE[getLangue()]);
        jCheckBoxSimuler10fois.setText(LABEL_SIMULER_10[getLangue()]);
        
        // Tab indexes follow the addTab order in initComponents: 0 is data and 1 is statistics.
        jTabbedPaneDonnees.setTitleAt(0, LABEL_DONNEES[getLangue()]);
        jTabbedPaneDonnees.setTitleAt(1, LABEL_STATISTIQUE[getLangue()]);
        
        jMenuFichier.setText(MENU_FICHIER[getLangue()]);
        jMenuItemOpen.setText(MENU_OUVRIR[getLangue()]);
        jMenuItemSave.setText(MENU_SAUVEGARDER[getLangue()]);
        jMenuItemQuitter.setText(MENU_QUITTER[getLangue()]);
        jMenuLangue.setText(MENU_LANGUE[getLangue()]);
        jMenuAide.setText(MENU_AIDE[getLangue()]);
        jMenuItemAide.setText(MENU_AIDE[getLangue()]);
        jMenuItemAPropos.setText(MENU_A_PROPOS[getLangue()]);
        
        ((TableauSequence) jScrollPaneSequenceDepart).changerLangue(langue);
    }
    
    private JScrollPane jScrollPaneCadres;
    private JPanel jPanelCadres;
    /**
     * Declared as JScrollPane but always cast to TableauSequence; jMenuItemOpenActionPerformed
     * replaces it with the table read from a file.
     */
    private JScrollPane jScrollPaneSequenceDepart;
    private JComboBox jComboBoxAlgo;
    private JTextField jTextFieldLongueurSequence;
    private JTabbedPane jTabbedPaneDonnees;
    private JCheckBox jCheckBoxSimuler10fois;
    private JTextField jTextFieldNbPages;
    private JLabel jLabel1;
    private JLabel jLabel11;
    private JButton jButtonQuitter1;
    private JLabel jLabel11111;
    private JLabel jLabel111;
    private JMenuItem jMenuItemSave;
    private JMenuItem jMenuItemQuitter;
    private JPanel jPanelNbDefauts;
    private JLabel jLabel5;
    private JPanel jPanelLegende;
    private JButton jButtonFichierM;
    private JLabel jLabelNbDefauts;
    private JPanel jPanelDetails;
    private JTextField jTextFieldNRUStats;
    private JTextField jTextFieldNbCadres;
    private JPanel jPanel3;
    private JPanel jPanel2;
    private JLabel jLabel72;
    private JLabel jLabel73;
    private JRadioButton jRadioButtonUniforme;
    private JProgressBar jProgressBar;
    private JLabel jLabelNbDefautsHASARD;
    private JPanel jPanel1;
    private JPanel jPanelLabel;
    private JLabel jLabelNbDefautsBELADY;
    private JLabel jLabelT;
    private JLabel jLabelNbDefautsFIFO;
    private JLabel jLabelR;
    private JButton jButtonClear;
    private JLabel jLabelI;
    private JPanel jPanelStatistiques;
    private JLabel jLabelValeurMoyenne;
    private JLabel jLabel7;
    private JMenuBar jMenuBar;
    private JMenu jMenuFichier;
    private JLabel jLabelNbDefautsLRU;
    private JTextField jTextFieldEcartType;
    private JMenu jMenuLangue;
    private JLabel jLabelM;
    private JLabel jLabel71;
    private JLabel jLabel31;
    private JTextField jTextFieldNRU;
    private JLabel jLabel41;
    private JMenu jMenuAide;
    private JMenuItem jMenuItemAide;
    private JMenuItem jMenuItemAPropos;
    private JLabel jLabelNbDefautsHORLOGE;
    private JPanel jPanelDonnees;
    private JRadioButton jRadioButtonNormale;
    private JButton jButtonPasAPas;
    private JRadioButtonMenuItem jRadioButtonMenuItemEnglish;
    private JRadioButtonMenuItem jRadioButtonMenuItemFrancais;
    private JPanel jPanelSimuler;
    private JLabel jLabelNbDefautsNRU;
    private JPanel jPanelNRUStats;
    private JPanel jPanelNRU;
    private JLabel jLabel75;
    private JLabel jLabel74;
    private JLabel jLabel4;
    private JPanel jPanel4;
    private JPanel jPanelBarreEtat;
    private JTextField jTextFieldLongueurSequenceStats;
    private JTextField jTextFieldNbCadresStats;
    private JCheckBox jCheckBoxDetails;
    private JLabel jLabel6;
    private JTextArea jTextArea11;
    private JLabel jLabel3;
    private JTextArea jTextArea1;
    private JLabel jLabel9;
    private JButton jButtonSimuler;
    private JTextArea jTextArea111;
    private JMenuItem jMenuItemOpen;
    private JPanel jPanelEcartType;
    private JLabel jLabel8;
    private JButton jButtonSimulerStats;
    private JLabel jLabel2;
    private JLabel jLabelP;
    private JLabel jLabel12;
    private JLabel jLabelMessage;
    private JLabel jLabelEcartTypeBELADY;
    private JLabel jLabelEcartTypeNRU;
    private JLabel jLabelEcartTypeFIFO;
    /**
     * buttonGroupAcces makes the uniform and Gaussian choices exclusive, and buttonGroupLangue
     * does the same for the two language items.
     */
    private ButtonGroup buttonGroupAcces, buttonGroupLangue;
    /**
     * Both stay null when an applet hosts the window, since initMesComponents creates them only
     * outside one.
     */
    private JFileChooser fileM, fileSeq;
    private JLabel jLabelEcartTypeHORLOGE;
    private JLabel jLabelEcartTypeLRU;
    private JLabel jLabelEcartTypeHASARD;
    /**
     * Shared by every validated field: focus gain stores the text and focus loss compares with it
     * and restores it. Before any focus gain it is null, and equals(null) is false, so the first
     * check always validates.
     */
    private String ancienneValeurString;
}
