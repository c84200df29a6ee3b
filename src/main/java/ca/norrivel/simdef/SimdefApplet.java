package ca.norrivel.simdef;

import java.applet.Applet;

/**
 * Démarrage de SIMDEF dans un navigateur : l'applet crée et affiche la fenêtre principale.
 */
public class SimdefApplet extends Applet {
    
    public void init(){
        new Graphique(this).show();
    }
}
