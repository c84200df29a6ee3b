/*
 * Forwards focus gained and focus lost events to Graphique's jTextFieldNbPagesFocusGained and
 * jTextFieldNbPagesFocusLost handlers, passing each event unchanged and keeping nothing but the
 * Graphique reference.
 */
package ca.norrivel.simdef;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class GraphiqueNbPagesFocusListener extends FocusAdapter {

    private final Graphique graphique;

    GraphiqueNbPagesFocusListener(final Graphique graphique) {
        this.graphique = graphique;
    }

    @Override
    public void focusGained(final FocusEvent evt) {
        graphique.jTextFieldNbPagesFocusGained(evt);
    }

    @Override
    public void focusLost(final FocusEvent evt) {
        graphique.jTextFieldNbPagesFocusLost(evt);
    }
}
