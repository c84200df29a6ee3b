/*
 * Forwards focus gained and focus lost events to Graphique's jTextFieldLongueurSequenceFocusGained
 * and jTextFieldLongueurSequenceFocusLost handlers. Each event is passed on unchanged, and the
 * only state is the Graphique reference given at construction.
 */
package ca.norrivel.simdef;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class GraphiqueLongueurSequenceFocusListener extends FocusAdapter {

    private final Graphique graphique;

    GraphiqueLongueurSequenceFocusListener(final Graphique graphique) {
        this.graphique = graphique;
    }

    @Override
    public void focusGained(final FocusEvent evt) {
        graphique.jTextFieldLongueurSequenceFocusGained(evt);
    }

    @Override
    public void focusLost(final FocusEvent evt) {
        graphique.jTextFieldLongueurSequenceFocusLost(evt);
    }
}
