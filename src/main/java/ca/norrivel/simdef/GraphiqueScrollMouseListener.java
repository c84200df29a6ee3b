/*
 * Forwards mouse presses and releases to Graphique's jScrollMousePressed and jScrollMouseReleased.
 * Clicks, moves, drags and wheel events fall through to MouseAdapter's empty methods.
 */
package ca.norrivel.simdef;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class GraphiqueScrollMouseListener extends MouseAdapter {

    private final Graphique graphique;

    GraphiqueScrollMouseListener(final Graphique graphique) {
        this.graphique = graphique;
    }

    @Override
    public void mousePressed(final MouseEvent evt) {
        graphique.jScrollMousePressed(evt);
    }

    @Override
    public void mouseReleased(final MouseEvent evt) {
        graphique.jScrollMouseReleased(evt);
    }
}
