/*
 * Starts SimdefApplet inside AppletHost and checks the window's applet mode. The three file
 * controls are disabled, and Aide hands the help page to the host instead of opening a frame.
 * Standard output is captured because the test reads the host's showDocument line from it, then
 * opens the URL found there to check the page.
 */
package ca.norrivel.simdef;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.AbstractButton;

import org.junit.jupiter.api.Test;

import applethost.AppletHost;

class SimdefAppletTest {

    @Test
    void appletDisablesTheFileControlsAndShowsHelpThroughTheHost() throws Exception {
        // Kept so that the finally block can restore it even when an assertion fails.
        PrintStream sortie = System.out;
        ByteArrayOutputStream capture = new ByteArrayOutputStream();
        System.setOut(new PrintStream(capture, true, StandardCharsets.UTF_8));
        Graphique g = null;
        try {
            AppletHost.main(new String[] {"ca.norrivel.simdef.SimdefApplet"});
            // The window is found among the showing windows, since the applet creates it and keeps
            // no reference that the test can reach.
            g = GraphiqueTest.fenetre(Graphique.class);
            // An effectively final copy, needed inside the lambda below.
            Graphique f = g;
            for (String controle : new String[] {"jButtonFichierM", "jMenuItemOpen", "jMenuItemSave"}) {
                assertFalse(((AbstractButton) GraphiqueTest.champ(f, controle)).isEnabled(), controle);
            }
            GraphiqueTest.edt(() -> {
                ((AbstractButton) GraphiqueTest.champ(f, "jMenuItemAide")).doClick();
                return null;
            });
        } finally {
            System.setOut(sortie);
            if (g != null) {
                g.dispose();
            }
        }
        // The URL must end in HTML/aide.html under the package folder and be opened in a new
        // window.
        Matcher m = Pattern.compile("showDocument (\\S+/ca/norrivel/simdef/HTML/aide\\.html) _blank")
                .matcher(capture.toString(StandardCharsets.UTF_8));
        assertTrue(m.find(), capture.toString(StandardCharsets.UTF_8));
        // The URL must open, and the page must contain Horloge.
        try (InputStream page = new URL(m.group(1)).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("Horloge"));
        }
    }
}
