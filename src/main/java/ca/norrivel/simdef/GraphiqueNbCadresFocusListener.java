/*
 * Forwards focus gained and focus lost events to Graphique's jTextFieldNbCadresFocusGained and
 * jTextFieldNbCadresFocusLost handlers, passing each event unchanged and keeping nothing but the
 * Graphique reference.
 */
package ca.norrivel.simdef;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class GraphiqueNbCadresFocusListener extends FocusAdapter {

    private final Graphique graphique;

    GraphiqueNbCadresFocusListener(final Graphique graphique) {
        this.graphique = graphique;
    }

    @Override
    public void focusGained(final FocusEvent evt) {
        graphique.jTextFieldNbCadresFocusGained(evt);
    }

    @Override
    public void focusLost(final FocusEvent evt) {
        graphique.jTextFieldNbCadresFocusLost(evt);
    }
}
