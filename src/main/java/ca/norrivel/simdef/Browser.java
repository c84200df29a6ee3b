package ca.norrivel.simdef;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.io.IOException;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

/**
 * Fenêtre d'aide : affiche en lecture seule la page située à l'adresse donnée.
 */
class Browser extends JFrame {
    
    /** Adresse de la page à afficher */
    private String adresse;
    
    public Browser(){
        initComponents();
    }
    
    private void initComponents(){
        jEditorPane = new JEditorPane();
        jScrollPane = new JScrollPane();
        
        setTitle(Graphique.MENU_AIDE[Graphique.FRANCAIS]);
        jEditorPane.setEditable(false);
        jScrollPane.setViewportView(jEditorPane);
        jScrollPane.setPreferredSize(new Dimension(640, 520));
        getContentPane().add(jScrollPane, BorderLayout.CENTER);
        pack();
    }
    
    public void setURL(String adresse){
        this.adresse = adresse;
    }
    
    /** Charge la page à l'adresse courante dans le panneau */
    public void loadURL(){
        try{
            jEditorPane.setPage(adresse);
        }catch(IOException e){
            jEditorPane.setText(Graphique.MSG_ERREUR[Graphique.FRANCAIS] + " : " + adresse);
        }
    }
    
    private JEditorPane jEditorPane;
    private JScrollPane jScrollPane;
}
