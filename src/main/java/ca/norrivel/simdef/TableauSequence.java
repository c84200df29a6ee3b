package ca.norrivel.simdef;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * Boite avec un scroll contenant les colonnes, et gerant la longueur, retourne
 * la séquence sous un format compatible avec la simulation.
 */
final class TableauSequence extends JScrollPane implements Cloneable, Serializable {
  
  /**
   * Valeur du correctif de compatibilité
   */
  static final long serialVersionUID = -1667486187946627658L;
  
  private JPanel laTable;
  
  /**
   * TRUE pour afficher les options NRU dans chaque colonne
   */
  private boolean NRU;
  
  /**
   * Valeur de la langue en cours
   */
  private int langue;
  
  /**
   * Crée un tableau dynamique ayant les colonnes avec la valeur
   * contenue dans le tableau.
   *
   * @param longueur Nombre de colonnes
   */
  public TableauSequence(int longueur, int lang) {
    langue = lang;
    NRU = false;
    setLongueur(longueur);
  }
  
  /**
   * longueur=0 => MODE MANUEL pour autant que les derniers chiffres soient vides.
   *
   * retour true pour relancer la simulation, nouvelle colonne dans le temps
   */
  public boolean setLongueur(int longueur) {
    boolean relancerSimulation = false;
    //Definir s'il s'agit du mode manuel
    final boolean entreeManuelle = (longueur == 0);
    //Eviter les longueurs inferieures à 1
    if (longueur < 1) {
      // entreeManuelle was taken before this clamp, so 0 still means manual mode.
      longueur = 1;
    }
    //tableau des numeros et final des cellules
    String[] numeros = new String[longueur];
    Object[][] cells = new Object[NB_LIGNES][longueur];
    int nbColonnes = getColumnCount();
    
    //Creer une table si elle n'existe pas déjà
    if (longueur >= nbColonnes) {
      if (nbColonnes == 0) {
        //Numeroter et créer
        for (int i = 0 ; i < longueur ; i++) {
          numeros[i] = "T" + (i + 1);
        }
        creerTable(cells, numeros);
      } else {
        //Debloquer l'étoile à savon ;) (pour nouvelles entrees)
        if (!getColonne(nbColonnes - 1).isEditable()) {
          // Pre-increment: with 4 columns the new one is titled T5 and is selected.
          addColonne("T" + ++nbColonnes);
          setSelection(nbColonnes - 1);
        }
        //Ajout de numéros tant qu'il en manque
        while (longueur > nbColonnes++) {
          addColonne("T" + nbColonnes);
        }
      }
      //Retrait de colonnes
    } else {
      //Retrait bouton (plus rien à retirer en mode manuel)
      if (!entreeManuelle) {
        // Removes columns until longueur remain. Example: from 5 to 3, two columns go.
        while (longueur < nbColonnes--) {
          removeLastColonne();
        }
        //Debloquer le bouton (derniere colonne = selection)
        if (!getColonne(longueur - 1).isEditable()) {
          // Tells the caller to run the simulation again.
          relancerSimulation = true;
        }
        //Moode Manuel
      } else {
        // Manual mode on an existing table rebuilds it with only T1, so earlier entries are
        // dropped.
        numeros[0] = "T1";
        creerTable(cells, numeros);
      }
    }
    
    //ajuster en largeur
    setPreferredSize(new Dimension(LARGEUR_COLONNE * longueur , HAUTEUR_LIGNE * NB_LIGNES));
    return relancerSimulation;
  }
  
  /**
   * Retourne le nombre de colonnes dans la table
   */
  public int getColumnCount() {
    // Returns 0 before the table exists, which is how setLongueur knows to build it on the first
    // call.
    if (laTable == null) {
      return 0;
    } else {
      return laTable.getComponentCount();
    }
  }
  
  /**
   * retourne la couleur actuelle la colonne
   */
  public Color getCouleur(int colonne) {
    JTextField field = (JTextField) getColonne(colonne).getComponent(1);
    return field.getForeground();
  }
  
  /**
   * retourne la colonne à l'index
   */
  public ColonneSequence getColonne(int index) {
    return (ColonneSequence) laTable.getComponent(index);
  }
  
  /**
   * Remise à 0 du tableau, T1 à l'ouverture
   */
  public void resetTableau(boolean saisieManuelle) {
    int nbColonnes = getColumnCount();
    while(getColumnCount() > 0) {
      removeLastColonne();
    }
    int numero = 1;
    // The do-while always adds at least one column. In manual mode only T1 is added; otherwise the
    // previous count is restored, with empty cells.
    do {
      addColonne("T" + numero++);
    } while (getColumnCount() < nbColonnes && !saisieManuelle);
    //sélection par défaut (la première)
    setSelection(0);
  }
  
  /**
   * Retire la dernière colonne de la table sans verification
   */
  public void removeLastColonne() {
    // The table must hold at least one column.
    laTable.remove(getColumnCount() - 1);
  }
  
  /**
   * ajoute une colonne à la table
   */
  public void addColonne(String s) {
    ColonneSequence nouvelleColonne = new ColonneSequence(s,langue);
    // New columns take the current NRU flag and language so they match the existing ones.
    nouvelleColonne.setNRU(NRU);
    nouvelleColonne.setEnabled(true);
    laTable.add(nouvelleColonne);
  }
  
  /**
   * Cree une instance de la table et l'ajoute
   */
  private void creerTable(Object[][] cells, String[] titres) {
    //Le tableau
    laTable = new JPanel();
    laTable.setLayout(new BoxLayout(laTable, BoxLayout.X_AXIS));
    //Ajouter les colonnes
    for (int i = 0 ; i < titres.length ; i++) {
      addColonne(titres[i]);
    }
    //Activer seulement la premiere colonne (par défaut)
    setSelection(0);
    //intégrer au JScrollPane
    setViewportView(laTable);
  }
  
  /**
   * retourne la valeur d'une colonne entiere
   */
  public String getValueColonne(int c) {
    // Gives the page value and then R or W, the format Simulation expects, since it drops the last
    // character. Example: "5" with write chosen gives "5W".
    return "" + getValueAt(0, c) + getValueAt(1, c);
  }
  
  /**
   * retourne la valeur d'une cellule
   */
  public String getValueAt(int r, int c) {
    try {
      // Rows are offset by one: row 0 is component 1, the text field, and row 1 is the combo box.
      // Any failure gives null.
      Component cmp = getColonne(c).getComponent(r + 1);
      if (cmp instanceof JTextField) {
        JTextField field = (JTextField) cmp;
        return field.getText();
      } else if (cmp instanceof JComboBox) {
        JComboBox box = (JComboBox) cmp;
        // Index 0 reads as R; any other index reads as W.
        return (box.getSelectedIndex() == 0) ? "R" : "W";
      } else {
        return null;
      }
    } catch(Exception e) {
      return null;
    }
  }
  
  /**
   * retourne le composant se trouvant à un endroit
   */
  public Component getComponentAt(int r, int c) {
    return getColonne(c).getComponent(r + 1);
  }
  
  /**
   * Vrai si cellules toute complêtes (voir remplissage auto)
   */
  public boolean isCompleted() {
    return isCompleted(getColumnCount());
  }
  
  /**
   * Vrai si cellules toute complêtes jusqu'a une certaine cellule
   */
  public boolean isCompleted(int noColonne) {
    boolean complete = true;
    for (int i = 0 ; i < noColonne ; i++) {
      // Only the value text is checked; the read or write choice is not.
      if (getValueAt(0, i).equals("")) {
        complete = false;
      }
    }
    return complete;
  }
  
  /**
   * Bloquer toutes les celulles et lettres noires
   */
  public void resetSelection() {
    //Bloquer toutes les cellules
    for (int i = 0 ; i < getColumnCount() ; i++) {
      getColonne(i).setEnabled(false);
      JTextField field = (JTextField) getColonne(i).getComponent(1);
      field.setForeground(Color.black);
    }
  }
  
  /**
   * Définire les celulles actives et les celulles bleues
   */
  public void setSelection(int colonne) {
    // An index out of range does nothing. Columns before it are disabled in black, the selected
    // one is blue, and later ones stay enabled.
    if (colonne >= getColumnCount() || colonne < 0) {
      return;
    }
    //Parcourir toutes les cellules
    for (int i = 0 ; i < getColumnCount() ; i++) {
      
      //Griser
      if (i < colonne) {
        getColonne(i).setEnabled(false);
        JTextField field = (JTextField) getColonne(i).getComponent(1);
        field.setForeground(Color.black);
        
        //Afficher en bleu la colonne selectionnee (editable multiple)
      } else if (i == colonne) {
        getColonne(i).setEnabled(true);
        JTextField field = (JTextField) getColonne(i).getComponent(1);
        field.setForeground(new Color(0,153,255));
        
        //Enable les colonnes à droite
      } else {
        getColonne(i).setEnabled(true);
        JTextField field = (JTextField) getColonne(i).getComponent(1);
        field.setForeground(Color.black);
      }
    }
  }
  
  /**
   * active ou retire l'affichage des options NRU dans chaque colonne
   */
  public void setNRU(boolean NRU) {
    this.NRU = NRU;
	ColonneSequence laColonne =null;
	for (int i = 0 ; i < laTable.getComponentCount() ; i++) {
        laColonne = (ColonneSequence) laTable.getComponent(i);
        laColonne.setNRU(NRU);
		laColonne.setEnabled(laColonne.isEditable());
    }
  }
  
  /**
   * retourne un tableau contenant une deep copie de la sequence rentrée
   */
  public Object clone() {
    // Deep copy through serialization. Every component must be serializable, and any failure
    // returns null.
    try {
      ByteArrayOutputStream bout = new ByteArrayOutputStream();
      ObjectOutputStream out = new ObjectOutputStream(bout);
      out.writeObject(this);
      out.close();
      ByteArrayInputStream bin = new ByteArrayInputStream(bout.toByteArray());
      ObjectInputStream in = new ObjectInputStream(bin);
      Object ret = in.readObject();
      in.close();
      return ret;
    } catch(Exception e) {
      return null;
    }
  }
  
  /**
   * Hauteur d'une ligne
   */
  final private byte HAUTEUR_LIGNE = 18;
  
  /**
   * Largeur d'une colonne
   */
  final private byte LARGEUR_COLONNE = 35;
  
  /**
   * Nombre de lignes dans la table (valeur, lecture/écriture)
   */
  final private byte NB_LIGNES = 2;

  void changerLangue(int l) {
      // langue is updated first so that columns added later use the new language.
      langue=l;
      for(int i=0;i<getColumnCount();i++) {
          ColonneSequence c=getColonne(i);
          c.changerLangue(l);
      }
  }
}
