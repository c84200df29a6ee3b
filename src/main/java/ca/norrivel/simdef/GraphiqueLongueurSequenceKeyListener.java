/*
 * Forwards only key releases to Graphique's jTextFieldLongueurSequenceKeyReleased. Key presses and
 * typed keys fall through to KeyAdapter's empty methods and are ignored.
 */
package ca.norrivel.simdef;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class GraphiqueLongueurSequenceKeyListener extends KeyAdapter {

    private final Graphique graphique;

    GraphiqueLongueurSequenceKeyListener(final Graphique graphique) {
        this.graphique = graphique;
    }

    @Override
    public void keyReleased(final KeyEvent evt) {
        graphique.jTextFieldLongueurSequenceKeyReleased(evt);
    }
}
