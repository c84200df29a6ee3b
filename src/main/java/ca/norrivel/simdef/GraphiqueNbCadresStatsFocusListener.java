/*
 * Forwards focus gained and focus lost events to Graphique's jTextFieldNbCadresStatsFocusGained
 * and jTextFieldNbCadresStatsFocusLost handlers. Each event is passed on unchanged, with the
 * Graphique reference as the only state.
 */
package ca.norrivel.simdef;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class GraphiqueNbCadresStatsFocusListener extends FocusAdapter {

    private final Graphique graphique;

    GraphiqueNbCadresStatsFocusListener(final Graphique graphique) {
        this.graphique = graphique;
    }

    @Override
    public void focusGained(final FocusEvent evt) {
        graphique.jTextFieldNbCadresStatsFocusGained(evt);
    }

    @Override
    public void focusLost(final FocusEvent evt) {
        graphique.jTextFieldNbCadresStatsFocusLost(evt);
    }
}
