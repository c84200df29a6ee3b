/*
 * Forwards only key releases to Graphique's jTextFieldNbCadresKeyReleased. Key presses and typed
 * keys reach KeyAdapter's empty methods and are dropped.
 */
package ca.norrivel.simdef;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class GraphiqueNbCadresKeyListener extends KeyAdapter {

    private final Graphique graphique;

    GraphiqueNbCadresKeyListener(final Graphique graphique) {
        this.graphique = graphique;
    }

    @Override
    public void keyReleased(final KeyEvent evt) {
        graphique.jTextFieldNbCadresKeyReleased(evt);
    }
}
