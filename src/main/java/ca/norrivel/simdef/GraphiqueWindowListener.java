/*
 * Calls Graphique.exitForm when the window is asked to close. Every other window event uses
 * WindowAdapter's empty methods and does nothing.
 */
package ca.norrivel.simdef;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class GraphiqueWindowListener extends WindowAdapter {

    private final Graphique graphique;

    GraphiqueWindowListener(final Graphique graphique) {
        this.graphique = graphique;
    }

    @Override
    public void windowClosing(final WindowEvent evt) {
        graphique.exitForm(evt);
    }
}
