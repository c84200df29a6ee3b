/*
 * Forwards focus gained and focus lost events to Graphique's
 * jTextFieldLongueurSequenceStatsFocusGained and jTextFieldLongueurSequenceStatsFocusLost
 * handlers. Each event is passed on unchanged, and the only state kept is the Graphique reference
 * supplied to the constructor.
 */
package ca.norrivel.simdef;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class GraphiqueLongueurSequenceStatsFocusListener extends FocusAdapter {

    private final Graphique graphique;

    GraphiqueLongueurSequenceStatsFocusListener(final Graphique graphique) {
        this.graphique = graphique;
    }

    @Override
    public void focusGained(final FocusEvent evt) {
        graphique.jTextFieldLongueurSequenceStatsFocusGained(evt);
    }

    @Override
    public void focusLost(final FocusEvent evt) {
        graphique.jTextFieldLongueurSequenceStatsFocusLost(evt);
    }
}
