/*
 * Forwards focus gained and focus lost events to Graphique's jTextFieldNRUFocusGained and
 * jTextFieldNRUFocusLost handlers, passing each event unchanged and holding only the Graphique
 * reference.
 */
package ca.norrivel.simdef;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class GraphiqueNRUFocusListener extends FocusAdapter {

    private final Graphique graphique;

    GraphiqueNRUFocusListener(final Graphique graphique) {
        this.graphique = graphique;
    }

    @Override
    public void focusGained(final FocusEvent evt) {
        graphique.jTextFieldNRUFocusGained(evt);
    }

    @Override
    public void focusLost(final FocusEvent evt) {
        graphique.jTextFieldNRUFocusLost(evt);
    }
}
