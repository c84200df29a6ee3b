/*
 * A sequence-table column holding a title label, a text field for a page number and a read/write
 * combo box. While the column is editable, gaining focus records the field's text and losing focus
 * validates it: integers 0 to 99 are kept and anything else is replaced by the recorded text.
 * While it is not editable, the field shows a hand cursor, and a click selects this column in the
 * enclosing TableauSequence and replays the simulation up to it. In manual mode, Enter validates
 * the value and advances the simulation one step.
 */
package ca.norrivel.simdef;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

/**
 * Représente une colonne réelle de la sequence
 */
final class ColonneSequence extends JPanel implements Serializable {
	static final long serialVersionUID = -2379818860427635918L;
	
	public ColonneSequence(String Titre, int langue){
		this.langue = langue;
		initComponents();
		setTitre(Titre);
	}
	
	// Swing / Dessin
	private void initComponents() {
        jLabel = new JLabel();
        jTextField = new JTextField();
        jComboBox = new JComboBox<String>();

        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        setMaximumSize(new Dimension(39, 55));
        setMinimumSize(new Dimension(39, 55));
        setPreferredSize(new Dimension(39, 55));
        jLabel.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel.setText("T???");
        jLabel.setBorder(new BevelBorder(BevelBorder.RAISED));
        jLabel.setMaximumSize(new Dimension(80, 18));
        jLabel.setMinimumSize(new Dimension(80, 18));
        jLabel.setPreferredSize(new Dimension(80, 18));
        add(jLabel);

        jTextField.setFont(new Font("Dialog", Font.BOLD, 12));
        jTextField.setHorizontalAlignment(SwingConstants.CENTER);
        jTextField.setDisabledTextColor(new Color(153, 153, 153));
        jTextField.setPreferredSize(new Dimension(80, 19));
        ajouterEcouteurs();
        add(jTextField);
        // Read comes before write, and changerLangue depends on that index order when it rebuilds
        // the model.
        jComboBox.setModel(new DefaultComboBoxModel<String>(new String[]{ Graphique.ABREVIATION_LECTURE[langue], Graphique.ABREVIATION_ECRITURE[langue] }));
        jComboBox.setMinimumSize(new Dimension(0, 18));
        jComboBox.setPreferredSize(new Dimension(80, 18));
        add(jComboBox);
	}
	
	// Les écouteurs anonymes ne sont pas sérialisables : ils sont ajoutés à la création et à la relecture
	private void ajouterEcouteurs() {
        jTextField.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                jTextFieldFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                jTextFieldFocusLost(evt);
            }
        });
        jTextField.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                jTextFieldKeyReleased(evt);
            }
        });
        jTextField.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jTextFieldMouseClicked(evt);
            }
        });
	}
	
	/**
	 * Serialized fields are restored first, then the listeners are attached again.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		ajouterEcouteurs();
	}
	
	final void jTextFieldMouseClicked(MouseEvent evt) {
		
		// The cursor type doubles as the editable flag: setEnabled(false) sets HAND_CURSOR, so
		// clicks on a column being typed into are ignored.
		if(jTextField.getCursor().getType()==Cursor.HAND_CURSOR){ //Curseur main = colonne non editable
			TableauSequence tab = getTableau();
			int positionColonne = getIndex();

			// Only columns that already hold a value can be selected.
			if(tab.isCompleted(positionColonne)){ //Selection d'une date valide (non vide)

				tab.setSelection(positionColonne);
				Graphique graph = getGraphique();

				if(graph.getAlgo()!=Simulation.BELADY){//Sauf pour l'algorithme Belady
					// Column 0 has nothing before it to replay, so the frames are just cleared.
					if(positionColonne!=0){//Sauf si date 0 est selectionnee
						graph.simulerJusquaSelection();
					} else {
						graph.clearCadres();
					}
				} else {//Algorithme Belady : re-initialisation
					// For Belady the selection is forced back to column 0, whatever column
					// was clicked.
					tab.setSelection(0);
					graph.clearCadres();
				}
			}
		}
	}
	
	final void jTextFieldKeyReleased(KeyEvent evt) {
		if(evt.getKeyCode()==KeyEvent.VK_ENTER){ //Simulation a la colonne seulement si ENTREE pesee 
			jTextField.transferFocus();
			Graphique graph = getGraphique();
			if(graph.isManuel()) {

				// The handler ignores its event, so null is accepted here; calling it directly
				// validates the value before the step runs, because the focus-lost event caused by
				// transferFocus may come later.
				jTextFieldFocusLost(null);

				//Sauf pour l'algorithme Belady
				if(graph.getAlgo()!=Simulation.BELADY) graph.simulerPasAPas();
			}
		}
	}
	
	final void jTextFieldFocusLost(FocusEvent evt) {
		//Valeur a change?
		if(!jTextField.getText().equals(ancienneValeurString)) {
			//Si modification dans la valeur de la colonne

			int valeurLue;

			try {
				// Text that is not a number, such as "abc", becomes -1 and is then rejected like
				// any value outside the range.
				valeurLue = (new Integer(jTextField.getText())).intValue();
			} catch(NumberFormatException e) {
				valeurLue = -1;
			}

			// For example, "07" is rewritten as "7", while "150" brings back the text recorded
			// when the field gained focus.
			if(valeurLue>=0 && valeurLue<100) {
				jTextField.setText(String.valueOf(valeurLue));
			} else {
				jTextField.setText(ancienneValeurString);	//Remet a l'ancienne valeur
				try {
					// getGraphique returns null if the component chain is not as expected, and the
					// resulting exception is swallowed.
					getGraphique().envoyerMessage("Valeur comprise entre 0 et 99!");	//Affiche une erreur
				} catch(Exception e) {}
			}
		}
		// Cleared after each loss of focus, so the next check compares against the value recorded
		// at the next focus gain.
		ancienneValeurString = "";
	}
	
	final void jTextFieldFocusGained(FocusEvent evt) {
		ancienneValeurString = jTextField.getText();
	}
	
	public void setEnabled(boolean enable) {
		jTextField.setEditable(enable);
		// The read/write choice is only enabled when the column is editable and setNRU(true) has
		// been called.
		jComboBox.setEnabled(enable && NRU);
		if(enable) {
			jTextField.setCursor(new Cursor(Cursor.TEXT_CURSOR));
		} else {
			jTextField.setCursor(new Cursor(Cursor.HAND_CURSOR));
		}
	}
	
	public boolean isEditable() { return jTextField.isEditable(); }
	public void setNRU(boolean NRU) { this.NRU = NRU; }
	
	private void setTitre(String s) { jLabel.setText(s); }
	
	/**
	 * Assumes this column sits exactly three containers below its TableauSequence; any other
	 * nesting throws ClassCastException.
	 */
	private TableauSequence getTableau() { return (TableauSequence)getParent().getParent().getParent(); }
	
	private Graphique getGraphique() {
		try {
			JTabbedPane onglets = (JTabbedPane)getTableau().getParent().getParent();
			
			// Walks up from the tab pane through four more parents; any mismatch is caught and
			// gives null.
			return (Graphique)onglets.getParent().getParent().getParent().getParent();
		} catch(Exception e) {
			return null;
		}
	}
	
	/**
	 * Compares each column with equals; if this column is not found, the result is
	 * getColumnCount(). For example, with 5 columns and no match, it returns 5.
	 */
	private int getIndex() {
		TableauSequence tab = getTableau();
		int i = 0;
		for( ; i<tab.getColumnCount(); i++) {
			if(tab.getColonne(i).equals(this)) break;
		}
		return i;
	}
	
	void changerLangue(int langue) {
		this.langue = langue;
		// The selection is read before the model is replaced so that the same read or write choice
		// stays selected in the new language.
		int index = jComboBox.getSelectedIndex();
		jComboBox.setModel(new DefaultComboBoxModel<String>(new String[]{ Graphique.ABREVIATION_LECTURE[langue], Graphique.ABREVIATION_ECRITURE[langue] }));
		jComboBox.setSelectedIndex(index);
	}
	
	//GUI
	private JLabel jLabel;
	private JComboBox jComboBox;
	private JTextField jTextField;
	
	//données
	private boolean NRU = false;
	private String ancienneValeurString = "";
	private int langue;
}
