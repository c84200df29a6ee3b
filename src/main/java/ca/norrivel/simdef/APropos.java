/*
 * Builds a fixed-size About dialog over the main window. It shows an ImagePanel in a 105 by 63
 * slot at the top and the window title below it, in bold centered text. Both texts come from
 * Graphique's per-language arrays, indexed by the parent's current language. The dialog is packed
 * and then centered on the parent.
 */
package ca.norrivel.simdef;

import java.applet.AppletContext;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

/**
 * Boîte de dialogue "A Propos" : le logo, le titre et la version de SIMDEF.
 */
class APropos extends JDialog {
    
    public APropos(Graphique parent, boolean modal, AppletContext contexte){
        super(parent, modal);
        // Runs before setLocationRelativeTo so that pack has already set the size that the
        // centering uses.
        initComponents(parent.getLangue());
        setLocationRelativeTo(parent);
    }
    
    private void initComponents(int langue){
        imagePanel = new ImagePanel();
        jPanelLogo = new JPanel();
        jLabelTitre = new JLabel();
        
        setTitle(Graphique.MENU_A_PROPOS[langue]);
        setResizable(false);
        // pack sizes the logo slot from this preferred size.
        imagePanel.setPreferredSize(new Dimension(105, 63));
        jPanelLogo.add(imagePanel);
        getContentPane().add(jPanelLogo, BorderLayout.NORTH);
        
        jLabelTitre.setFont(new Font("Dialog", Font.BOLD, 14));
        jLabelTitre.setHorizontalAlignment(SwingConstants.CENTER);
        jLabelTitre.setText(Graphique.TITRE_FENETRE_SIMDEF[langue]);
        // Adds 10 pixels above and below the title and 20 on each side.
        jLabelTitre.setBorder(new EmptyBorder(10, 20, 10, 20));
        getContentPane().add(jLabelTitre, BorderLayout.CENTER);
        pack();
    }
    
    private ImagePanel imagePanel;
    private JPanel jPanelLogo;
    private JLabel jLabelTitre;
}
