/*
 * Forwards focus gained and focus lost events to Graphique's jTextFieldEcartTypeFocusGained and
 * jTextFieldEcartTypeFocusLost handlers, passing each event unchanged and keeping no state but the
 * Graphique reference.
 */
package ca.norrivel.simdef;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class GraphiqueEcartTypeFocusListener extends FocusAdapter {

    private final Graphique graphique;

    GraphiqueEcartTypeFocusListener(final Graphique graphique) {
        this.graphique = graphique;
    }

    @Override
    public void focusGained(final FocusEvent evt) {
        graphique.jTextFieldEcartTypeFocusGained(evt);
    }

    @Override
    public void focusLost(final FocusEvent evt) {
        graphique.jTextFieldEcartTypeFocusLost(evt);
    }
}
