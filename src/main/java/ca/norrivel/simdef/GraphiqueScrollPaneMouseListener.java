/*
 * Calls the same two Graphique handlers as GraphiqueScrollMouseListener, jScrollMousePressed and
 * jScrollMouseReleased. Whatever component it is registered on therefore shares press and release
 * handling with that class.
 */
package ca.norrivel.simdef;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class GraphiqueScrollPaneMouseListener extends MouseAdapter {

    private final Graphique graphique;

    GraphiqueScrollPaneMouseListener(final Graphique graphique) {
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
