package ca.norrivel.simdef;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;

/**
 * Représente une case/cadre en mémoire. Il s'agit ici de la représentation de la case elle-même,
 * non d'une "ligne" de sortie de la mémoire. Représente la mémoire physique.
 */
final class CadreMemoire extends JPanel implements Cloneable, Serializable {
	static final long serialVersionUID = 3357472380415728204L;
	
	/**
     * Constructeur de case en mémoire.
     * @param algorithme Algorithme simulé
     * @param noCadre Numéro du cadre
     * @param etat Etat du cadre
     * @param ID Si l'ID du cadre doit être visible
     * @param details Si les détails du cadre doivent être visibles
     * @param temps Temps de référence affiché
     * @param langue Langue courante du programme
     */
    public CadreMemoire(int algorithme, int noCadre, int etat, boolean ID, boolean details, int temps, int langue) {
    	//initialisation des variables
    	this.langue = langue;
        // langue is set first because initComponents reads Graphique.LABEL_CADRE[langue], and
        // initComponents must run before anything below because every label is null until then.
        initComponents();
        
        //applique le style pour le cadre
        switch(etat){
        	// Only REFERENCE (black, 2 px) and DEFAUT (red, 2 px) change the borders; NORMAL and
        	// any other value keep the borders from initComponents.
        	case REFERENCE:
        		jLabelNoPage.setBorder(new LineBorder(new Color(0, 0, 0), 2));
        		jPanelIndices.setBorder(new LineBorder(new Color(0, 0, 0), 2));
        		jPanelBorder.setBorder(new LineBorder(new Color(0, 0, 0)));
        		break;
        	case DEFAUT:
        		jLabelNoPage.setBorder(new LineBorder(new Color(255, 0, 0), 2));
        		jPanelIndices.setBorder(new LineBorder(new Color(255, 0, 0), 2));
        		jPanelBorder.setBorder(new LineBorder(new Color(255, 0, 0)));
        		break;
        	default:
        		break;
        }
        
        jLabelTemps.setText("T"+temps);	//temps de reference
        if(!ID){	//ID
        	jLabelCadre.setVisible(false);
            jLabelNoCadre.setVisible(false);
        }

        // The time label stays visible only on frames whose number is a multiple of 5, e.g. frames
        // 0, 5 and 10; frame 7 hides it.
        if(noCadre%5!=0){	//temps
        	jLabelTemps.setVisible(false);
        }

        if(!details){	//details
        	jPanelIndices.setVisible(false);
        }

        jLabelNoCadre.setText(String.valueOf(noCadre));	//noCadre
        
        //affichage selon l'algo
        switch(algorithme){
            case Simulation.BELADY:
                jLabelTins.setText("I=x");
                jLabelChamp1.setText("P=x");
                jLabelChamp2.setVisible(false);
                break;
                
            case Simulation.NRU:
            	 jLabelTins.setText("I=x");
                 jLabelChamp1.setText("R=x");
                 jLabelChamp2.setText("M=x");
            	break;
            	
            case Simulation.FIFO:
            	jLabelTins.setText("I=x");
                jLabelChamp1.setVisible(false);
                jLabelChamp2.setVisible(false);
            	break;
            	
            case Simulation.HORLOGE:
            	 jLabelTins.setText("I=x");
                 jLabelChamp1.setText("R=x");
                 jLabelChamp2.setVisible(false);
            	 break;
            	 
            case Simulation.LRU:
            	 jLabelTins.setText("I=x");
                 jLabelChamp1.setText("T=x");
                 jLabelChamp2.setVisible(false);
            	 break;
            	 
            case Simulation.HASARD:
            	 jLabelTins.setText("I=x");
                 jLabelChamp1.setVisible(false);
                 jLabelChamp2.setVisible(false);
            	 break;
            	 
            default:
            	break;
        }
        // Must come last: resize reads the visibility set above.
        resize();
    }

    
    //Méthodes de dessin
    private void initComponents() {
        jPanel1 = new JPanel();
        jLabelTemps = new JLabel();
        jPanel2 = new JPanel();
        jLabelCadre = new JLabel();
        jLabelNoCadre = new JLabel();
        jPanelBorder = new JPanel();
        jLabelNoPage = new JLabel();
        jPanelIndices = new JPanel();
        jLabelTins = new JLabel();
        jLabelChamp1 = new JLabel();
        jLabelChamp2 = new JLabel();

        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        // resize later replaces this preferred size, with a height of 53 or 38.
        setMinimumSize(new Dimension(170, 54));
        setPreferredSize(new Dimension(170, 54));
        jLabelTemps.setText("T0");
        add(jLabelTemps);

        jPanel2.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));

        jLabelCadre.setText(Graphique.LABEL_CADRE[langue]);
        jPanel2.add(jLabelCadre);

        jLabelNoCadre.setHorizontalAlignment(SwingConstants.CENTER);
        jLabelNoCadre.setText("XXX");
        jLabelNoCadre.setPreferredSize(new Dimension(35, 15));
        jPanel2.add(jLabelNoCadre);

        jPanelBorder.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
        jPanelBorder.setBorder(new LineBorder(new Color(204, 204, 204)));
        jLabelNoPage.setBackground(new Color(255, 255, 255));
        jLabelNoPage.setFont(new Font("Dialog", Font.BOLD, 18));
        jLabelNoPage.setHorizontalAlignment(SwingConstants.CENTER);
        jLabelNoPage.setText("-");
        jLabelNoPage.setBorder(new LineBorder(new Color(0, 0, 0)));
        jLabelNoPage.setPreferredSize(new Dimension(34, 34));
        jLabelNoPage.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabelNoPage.setOpaque(true);
        jPanelBorder.add(jLabelNoPage);

        jPanelIndices.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 2));
        jPanelIndices.setBorder(new LineBorder(new Color(0, 0, 0)));
        jPanelIndices.setForeground(new Color(0, 0, 0));
        jPanelIndices.setPreferredSize(new Dimension(60, 34));
        jLabelTins.setBackground(new Color(255, 204, 204));
        jLabelTins.setFont(new Font("Dialog", Font.PLAIN, 10));
        jLabelTins.setText("I=x");
        jLabelTins.setOpaque(true);
        jPanelIndices.add(jLabelTins);

        jLabelChamp1.setBackground(new Color(255, 204, 204));
        jLabelChamp1.setFont(new Font("Dialog", Font.PLAIN, 10));
        jLabelChamp1.setText("X=x");
        jLabelChamp1.setOpaque(true);
        jPanelIndices.add(jLabelChamp1);

        jLabelChamp2.setBackground(new Color(255, 204, 204));
        jLabelChamp2.setFont(new Font("Dialog", Font.PLAIN, 10));
        jLabelChamp2.setText("X=x");
        jLabelChamp2.setOpaque(true);
        jPanelIndices.add(jLabelChamp2);

        jPanelBorder.add(jPanelIndices);

        jPanel2.add(jPanelBorder);

        add(jPanel2);
    }
    
    //Éléments graphiques	
	private JLabel jLabelChamp2;
    private JLabel jLabelChamp1;
    private JLabel jLabelNoPage;
    private JPanel jPanel2;
    private JLabel jLabelCadre;
    private JPanel jPanelBorder;
    private JLabel jLabelTins;
    private JPanel jPanelIndices;
    private JPanel jPanel1;
    private JLabel jLabelTemps;
    private JLabel jLabelNoCadre;
    private int langue;
    
    //Paramètres de sélection des modes
    public static final int NORMAL    = 0;
    public static final int REFERENCE = 1;
    public static final int DEFAUT    = 2;
           
    /**
     * Sets la visibilite des indices.
     * @param show Si les indices doivent etre visibles
     */
    public void showDetails(boolean show){
    	jPanelIndices.setVisible(show);
    	resize();
    }
    
    /**
     * Redimensionne le panneau de la case selon les elements visibles.
     */
    private void resize(){
    	// Three visibility flags give eight layouts. The width is 170 with everything shown, 120
    	// without details, 98 without the ID and 34 without both. The height is 53 with the time
    	// label and 38 without it. jLabelCadre stands for the ID, since jLabelNoCadre is always
    	// hidden together with it.
    	final int TEMPS_CADRE_DETAILS_HIDE= 1;
    	final int TEMPS_CADRE_HIDE        = 2;
    	final int TEMPS_DETAILS_HIDE      = 3;
    	final int TEMPS_HIDE              = 4;
    	final int CADRE_DETAILS_HIDE      = 5;
    	final int CADRE_HIDE              = 6;
    	final int DETAILS_HIDE            = 7;
    	final int AUCUN_HIDE              = 8;
    	
    	//Etablit la situation actuelle
    	int situation = 0;
    	// Every branch assigns a situation, so the switch never sees 0.
    	if(!jLabelTemps.isVisible()){
    		if(!jLabelCadre.isVisible()){
    			if(!jPanelIndices.isVisible()){
    				situation = TEMPS_CADRE_DETAILS_HIDE;
    			} else {
    				situation = TEMPS_CADRE_HIDE;
    			}
    		} else {
    			if(!jPanelIndices.isVisible()){
    				situation = TEMPS_DETAILS_HIDE;
    			} else {
    				situation = TEMPS_HIDE;
    			}
    		}
    	} else {
    		if(!jLabelCadre.isVisible()){
    			if(!jPanelIndices.isVisible()){
    				situation = CADRE_DETAILS_HIDE;
    			} else {
    				situation = CADRE_HIDE;
    			}
    		} else {
    			if(!jPanelIndices.isVisible()){
    				situation = DETAILS_HIDE;
    			} else {
    				situation = AUCUN_HIDE;
    			}
    		}
    	}
    	    	
    	//Applique la situation
    	switch(situation){
    		case AUCUN_HIDE:
    			this.setPreferredSize(new Dimension(170, 53));
    			break;
    		case CADRE_HIDE:
    			this.setPreferredSize(new Dimension(98, 53));
    			break;
    		case DETAILS_HIDE:
    			this.setPreferredSize(new Dimension(120, 53));
    			break;
    		case TEMPS_HIDE:
    			this.setPreferredSize(new Dimension(170, 38));
    			break;
    		case CADRE_DETAILS_HIDE:
    			this.setPreferredSize(new Dimension(34, 53));
    			break;
    		case TEMPS_CADRE_HIDE:
    			this.setPreferredSize(new Dimension(98, 38));
    			break;
    		case TEMPS_DETAILS_HIDE:
    			this.setPreferredSize(new Dimension(120, 38));
    			break;
    		case TEMPS_CADRE_DETAILS_HIDE:
    			this.setPreferredSize(new Dimension(34, 38));
    			break;
    	}
    }
    
    //Méthodes permettant de modifier la case
    /**
	 * @param t Le temps a assigner a la case
     */  
    public void setTemps(int t){
    	jLabelTemps.setText("T"+t);
	}
    
    /**
	 * Enleve la surbrillance de la case
     */  
	public void resetBordures(){
    	// Restores the borders from initComponents, undoing the REFERENCE or DEFAUT highlight.
    	jLabelNoPage.setBorder(new LineBorder(new Color(0, 0, 0)));
        jPanelIndices.setBorder(new LineBorder(new Color(0, 0, 0)));
		jPanelBorder.setBorder(new LineBorder(new Color(204, 204, 204)));
    }
	
	/**
	 * @return Le numero de page dans la case
     */
	public String getNoPage() {
		return jLabelNoPage.getText();
	}
    
    
    /**
	 * @return Le temps d'insertion de la case
     */ 
    public int getTempsInsertion(){
    	try{ 
    		// Parses the text after the "I=" prefix; "I=x" (an unset time) fails to parse and
    		// yields -1.
    		return new Integer(jLabelTins.getText().substring(2));
    	} catch(Exception e){
    		return -1;
    	}
    }
    
    /**
	 * @param noPage La valeur a assigner au numero de page
	 * @param tempsIns Le temps d'insertion a assigner
     */ 
    public void setCase (int noPage, int tempsIns){
    	setCase(noPage, tempsIns, "-1", "-1");
    }
    
    /**
	 * @param noPage La valeur a assigner au numero de page
	 * @param tempsIns Le temps d'insertion a assigner
	 * @param champ1Obj Le champ 1; une String ou un booléen[]
     */ 
    public void setCase (int noPage, int tempsIns, Object champ1Obj){
    	setCase(noPage, tempsIns, champ1Obj, "-1");
    }
    
    /**
	 * @param noPage La valeur a assigner au numero de page
	 * @param tempsIns Le temps d'insertion a assigner
	 * @param champ1Obj Le champ 1; une String ou un booléen[]
	 * @param champ2Obj Le champ 2; une String ou un booléen[]
     */
    public void setCase (int noPage, int tempsIns, Object champ1Obj, Object champ2Obj){
    	//Champ de base (no page et I=x)
    	jLabelNoPage.setText((noPage <0) ? String.valueOf('x'):String.valueOf(noPage));
    	// Negative values show as "x"; the two-character prefix chosen for the algorithm is kept.
    	jLabelTins.setText(jLabelTins.getText().substring(0,2)+((tempsIns <0) ? String.valueOf('x'):String.valueOf(tempsIns)));
    	
    	//Champ supplémentaire (X=x)
    	if(champ1Obj instanceof String){
    		// The string must parse as an integer, or NumberFormatException escapes. A negative
    		// number shows "x"; otherwise the string is shown as given, so the default "-1" means
    		// "x".
    		int champ1 = new Integer((String)champ1Obj);
    		jLabelChamp1.setText(jLabelChamp1.getText().substring(0,2)+((champ1 <0) ? String.valueOf('x'):(String)champ1Obj));
    	} else if(champ1Obj instanceof boolean[]){ //un bit par case du parent
    		boolean[] bits = (boolean[])champ1Obj;
    		
    		// Writes one bit into each sibling frame by index, this frame included. The parent
    		// must be a JPanel holding only CadreMemoire components, in order, and at least
    		// bits.length of them. A frame not yet added has no parent and fails here.
    		for(int i = 0 ; i < bits.length ; i++){
    			JLabel label = ((CadreMemoire)((JPanel)this.getParent()).getComponent(i)).jLabelChamp1;
    			label.setText(label.getText().substring(0,2)+ (bits[i] ? 1 : 0));
    		}
    	}
    	
    	//Champ supplémentaire 2 (X=x)
    	if(champ2Obj instanceof String){ 	
    		int champ2 = new Integer((String)champ2Obj);
    		jLabelChamp2.setText(jLabelChamp2.getText().substring(0,2)+((champ2 <0) ? String.valueOf('x'):(String)champ2Obj));
    	} else if(champ2Obj instanceof boolean[]){ //un bit par case du parent
    		boolean[] bits = (boolean[])champ2Obj;
    		
    		for(int i = 0 ; i < bits.length ; i++){
    			JLabel label = ((CadreMemoire)((JPanel)this.getParent()).getComponent(i)).jLabelChamp2;
    			label.setText(label.getText().substring(0,2)+ (bits[i] ? 1 : 0));
    		}
    	}
    }
            
    /**
	 * @return Un clone du panneau, nettoyé de ses informations quant au numéro du cadre
     */
    public Object clone(){
    	// Serializing and reading back copies the whole component tree, so the clone shares no
    	// labels with this frame. Any failure returns null instead of throwing.
    	Object ret = null;
    	try {
    		ByteArrayOutputStream bout = new ByteArrayOutputStream();
        	ObjectOutputStream out = new ObjectOutputStream(bout);
        	out.writeObject(this);
        	out.close();
        	
        	ByteArrayInputStream bin = new ByteArrayInputStream(bout.toByteArray());
        	ObjectInputStream in = new ObjectInputStream(bin);
        	ret = in.readObject();		//On retourne le clone
        	in.close();
        	
        	//Enleve les indices
        	((CadreMemoire)ret).jLabelCadre.setVisible(false);
        	((CadreMemoire)ret).jLabelNoCadre.setVisible(false);
        	((CadreMemoire)ret).resetBordures();
        	((CadreMemoire)ret).resize();
        	
    	} catch(Exception e){
    		ret = null;
    	}
    	return ret;
    }
}
