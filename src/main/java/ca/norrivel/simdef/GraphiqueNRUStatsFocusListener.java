package ca.norrivel.simdef;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards focus gained and focus lost events to Graphique's jTextFieldNRUStatsFocusGained and
 * jTextFieldNRUStatsFocusLost handlers, passing each event unchanged and keeping nothing but the
 * Graphique reference.
 */
class GraphiqueNRUStatsFocusListener extends FocusAdapter {

    private final Graphique graphique;

    GraphiqueNRUStatsFocusListener(final Graphique graphique) {
        this.graphique = graphique;
    }

    @Override
    public void focusGained(final FocusEvent evt) {
        graphique.jTextFieldNRUStatsFocusGained(evt);
    }

    @Override
    public void focusLost(final FocusEvent evt) {
        graphique.jTextFieldNRUStatsFocusLost(evt);
    }
}
