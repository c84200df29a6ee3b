/*
 * Drives the main window Graphique through its real components. Each test gets a fresh visible
 * window built on the Swing event thread, and every window is disposed afterwards. Private fields
 * are reached by reflection through champ and poser, and every read or click on Swing state goes
 * through edt, so it runs on the event thread. A button that opens a modal question or dialog is
 * clicked with invokeLater; attendre then polls until the window shows, and repondre answers it.
 * File choosers are swapped for choisir, so saves and opens go to a temporary folder without any
 * dialog.
 */
package ca.norrivel.simdef;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Image;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/** What the main window does, driven through its components and the listeners they hold. */
class GraphiqueTest {

    /**
     * The window under test, built anew before each test.
     */
    Graphique g;

    /**
     * JUnit creates this folder for each test and removes it afterwards; the .m and .seq files are
     * written here.
     */
    @TempDir
    Path dossier;

    @BeforeEach
    void ouvrir() throws Exception {
        // The window is built and shown on the event thread, and edt waits for that to finish, so
        // each test starts with the window on screen.
        g = edt(() -> {
            Graphique f = new Graphique();
            f.setVisible(true);
            return f;
        });
    }

    @AfterEach
    void fermer() throws Exception {
        edt(() -> {
            // Disposes every window the application created, dialogs and the help frame included,
            // so none is still showing when fenetre looks in the next test.
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
            return null;
        });
    }

    // ---- helpers ----

    static <T> T edt(Callable<T> action) throws Exception {
        // Runs the action on the event thread and waits for it. The result and any Exception come
        // back through the two references, and the exception is rethrown as is on the test thread.
        // An Error thrown by the action is not caught here, so invokeAndWait wraps it in an
        // InvocationTargetException. This must not be called from the event thread itself, where
        // invokeAndWait throws.
        AtomicReference<T> r = new AtomicReference<>();
        AtomicReference<Exception> e = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                r.set(action.call());
            } catch (Exception ex) {
                e.set(ex);
            }
        });
        if (e.get() != null) {
            throw e.get();
        }
        return r.get();
    }

    static void attendre(BooleanSupplier condition) throws Exception {
        // At most 200 tries 50 ms apart, about ten seconds in all, each check run on the event
        // thread.
        for (int i = 0; i < 200 && !edt(condition::getAsBoolean); i++) {
            Thread.sleep(50);
        }
        // A last check after the loop, so a timeout fails with this message instead of passing
        // silently.
        assertTrue(edt(condition::getAsBoolean), "condition not reached");
    }

    @SuppressWarnings("unchecked")
    static <T> T champ(Object o, String nom) {
        try {
            // Walks up from the runtime class so that a field declared in a superclass is also
            // found; the first class declaring the name wins.
            for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
                try {
                    Field f = c.getDeclaredField(nom);
                    f.setAccessible(true);
                    // Unchecked cast: a wrong expected type shows up as a ClassCastException where
                    // the caller assigns the result.
                    return (T) f.get(o);
                } catch (NoSuchFieldException e) {
                    // look in the super class
                }
            }
            throw new NoSuchFieldException(nom);
        } catch (ReflectiveOperationException e) {
            // Any reflection failure, an unknown name included, becomes an AssertionError, so
            // tests fail without having to declare checked exceptions.
            throw new AssertionError(e);
        }
    }

    static void poser(Object o, String nom, Object valeur) throws Exception {
        // Unlike champ, this searches only the object's own class, so the field must be declared
        // by Graphique itself.
        Field f = o.getClass().getDeclaredField(nom);
        f.setAccessible(true);
        f.set(o, valeur);
    }

    /** Types a value in a field as a user does: focus in, new text, focus out, through its own listeners. */
    static void saisir(JTextField f, String texte) throws Exception {
        edt(() -> {
            for (FocusListener l : f.getFocusListeners()) {
                // Only the application's own listeners get these events; listeners installed by
                // Swing or the look and feel are left out, and no real focus change happens. The
                // application's focus-lost check then accepts or refuses the text, as it does for
                // a user.
                if (l.getClass().getName().startsWith("ca.norrivel")) {
                    l.focusGained(new FocusEvent(f, FocusEvent.FOCUS_GAINED));
                }
            }
            // The text is set between the two events, as if it were typed while the field had
            // focus.
            f.setText(texte);
            for (FocusListener l : f.getFocusListeners()) {
                if (l.getClass().getName().startsWith("ca.norrivel")) {
                    l.focusLost(new FocusEvent(f, FocusEvent.FOCUS_LOST));
                }
            }
            return null;
        });
    }

    TableauSequence table() {
        // The sequence table is kept in this field; the cast to TableauSequence happens at the
        // return.
        return champ(g, "jScrollPaneSequenceDepart");
    }

    JTextField cellule(int colonne) throws Exception {
        // Row 0 of the table holds the page-number fields, one per column; row 1 holds the
        // access-type boxes.
        return edt(() -> (JTextField) table().getComponentAt(0, colonne));
    }

    /** Fixed-length sequence of these pages. */
    void sequence(int... pages) throws Exception {
        // The length goes through saisir so that the table's own listener resizes it before the
        // cells are filled.
        saisir(champ(g, "jTextFieldLongueurSequence"), String.valueOf(pages.length));
        for (int i = 0; i < pages.length; i++) {
            // Page texts are set directly, with no focus events, so their checks do not run.
            cellule(i).setText(String.valueOf(pages[i]));
        }
    }

    void cliquer(String bouton) throws Exception {
        edt(() -> {
            ((AbstractButton) champ(g, bouton)).doClick();
            return null;
        });
    }

    int colonnesCadres() throws Exception {
        // One child per frame column: the initial state plus one per simulated step, so a fully
        // simulated five-page sequence gives six.
        return edt(() -> ((JPanel) champ(g, "jPanelCadres")).getComponentCount());
    }

    String texte(String label) throws Exception {
        return edt(() -> ((JLabel) champ(g, label)).getText());
    }

    /** Answers the open question dialog with the given option. */
    static void repondre(int option) throws Exception {
        // Waits until a question is showing, then sets its value, which closes the dialog
        // JOptionPane built. The second wait makes sure it has closed before the test goes on.
        attendre(() -> optionPane() != null);
        edt(() -> {
            optionPane().setValue(option);
            return null;
        });
        attendre(() -> optionPane() == null);
    }

    static JOptionPane optionPane() {
        // Takes the first showing JDialog and gives null when that dialog holds no option pane.
        JDialog d = fenetre(JDialog.class);
        List<JOptionPane> p = (d == null) ? List.of() : trouver(d, JOptionPane.class);
        return p.isEmpty() ? null : p.get(0);
    }

    /** The showing window of this type, or null. */
    static <T extends Window> T fenetre(Class<T> type) {
        // Window.getWindows also lists hidden and disposed windows, hence the isShowing filter.
        for (Window w : Window.getWindows()) {
            if (type.isInstance(w) && w.isShowing()) {
                return type.cast(w);
            }
        }
        return null;
    }

    /**
     * Depth-first, each parent before its children; the starting component is included when it
     * matches.
     */
    static <T> List<T> trouver(Component c, Class<T> type) {
        List<T> r = new ArrayList<>();
        if (type.isInstance(c)) {
            r.add(type.cast(c));
        }
        if (c instanceof Container) {
            for (Component e : ((Container) c).getComponents()) {
                r.addAll(trouver(e, type));
            }
        }
        return r;
    }

    /** A chooser that approves this file without showing itself. */
    static JFileChooser choisir(File fichier) {
        // Both show methods return approval at once and the selected file is fixed, so the code
        // under test goes straight to reading or writing that file.
        return new JFileChooser() {
            public int showOpenDialog(Component parent) {
                return APPROVE_OPTION;
            }
            public int showSaveDialog(Component parent) {
                return APPROVE_OPTION;
            }
            public File getSelectedFile() {
                return fichier;
            }
        };
    }

    /** Texts of the visible detail fields of the frame holding this page in this frame column. */
    String details(int colonne, String page) throws Exception {
        return edt(() -> {
            // Column 0 is the state before the first step; column k shows the frames after step
            // Tk.
            JPanel c = (JPanel) ((JPanel) champ(g, "jPanelCadres")).getComponent(colonne);
            for (Component cadre : c.getComponents()) {
                // Each child of a column is a CadreMemoire; the first one holding the page is
                // used.
                if (((CadreMemoire) cadre).getNoPage().equals(page)) {
                    JPanel indices = champ(cadre, "jPanelIndices");
                    StringBuilder s = new StringBuilder();
                    for (Component l : indices.getComponents()) {
                        // When the details panel itself is hidden, every label is skipped and the
                        // result is an empty string; null means the page is in no frame of that
                        // column.
                        if (indices.isVisible() && l.isVisible()) {
                            s.append(((JLabel) l).getText()).append(' ');
                        }
                    }
                    return s.toString().trim();
                }
            }
            return null;
        });
    }

    // ---- tests ----

    @Test
    void startsInFrenchWithFifoAndThreeEmptyFrames() throws Exception {
        assertEquals(Graphique.TITRE_FENETRE_SIMDEF[Graphique.FRANCAIS], g.getTitle());
        // Index 2 of the algorithm box is FIFO, in the same order as the six result labels read in
        // statistiques.
        assertEquals(2, g.getAlgo());
        assertEquals("0", ((JTextField) champ(g, "jTextFieldLongueurSequence")).getText());
        // A length of 0 still shows the initial column of three empty frames.
        assertEquals(1, colonnesCadres());
        Component[] cadres = edt(() -> ((JPanel) ((JPanel) champ(g, "jPanelCadres")).getComponent(0)).getComponents());
        assertEquals(3, cadres.length);
        for (Component c : cadres) {
            assertEquals("-", ((CadreMemoire) c).getNoPage());
        }
    }

    @Test
    void toutSimulatesTheWholeSequence() throws Exception {
        // With three frames, pages 1, 2 and 3 fault, 1 hits and 4 faults: four faults in all. The
        // five steps plus the initial column make six columns.
        sequence(1, 2, 3, 1, 4);
        cliquer("jButtonSimuler");
        assertEquals(6, colonnesCadres());
        assertEquals("4", texte("jLabelNbDefauts"));
    }

    @Test
    void toutOnAnIncompleteTableSaysSo() throws Exception {
        sequence(1, 2);
        // An empty page cell makes the table incomplete, so the message appears, no step is
        // simulated and only the initial column remains.
        cellule(1).setText("");
        cliquer("jButtonSimuler");
        attendre(() -> Graphique.MSG_TABLEAU_INCOMPLET[Graphique.FRANCAIS].equals(((JLabel) champ(g, "jLabelMessage")).getText()));
        assertEquals(1, colonnesCadres());
    }

    @Test
    void pasAPasSimulatesOneMoreColumnPerPress() throws Exception {
        sequence(5, 6, 5);
        // Each press simulates one step. Pages 5 and 6 both fault, so two presses give three
        // columns and two faults, and the last 5 is not simulated yet.
        cliquer("jButtonPasAPas");
        assertEquals(2, colonnesCadres());
        cliquer("jButtonPasAPas");
        assertEquals(3, colonnesCadres());
        assertEquals("2", texte("jLabelNbDefauts"));
    }

    @Test
    void manualEntryStepsOnEnterAndAddsAColumn() throws Exception {
        JTextField t1 = cellule(0);
        edt(() -> {
            t1.setText("7");
            // Enter released on the first cell steps the simulation on page 7, which is one fault,
            // and appends a new table column.
            for (KeyListener l : t1.getKeyListeners()) {
                l.keyReleased(new KeyEvent(t1, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_ENTER, '\n'));
            }
            return null;
        });
        assertEquals(2, edt(() -> table().getColumnCount()));
        assertEquals(2, colonnesCadres());
        assertEquals("1", texte("jLabelNbDefauts"));
    }

    /**
     * The sequence is 1, 2, 1, 1 with a write at T1. After T3, page 1 shows the fields of the
     * chosen algorithm: for example P=4 for Belady, matching the next use of page 1 at T4, T=3 for
     * LRU, its last access, and M=1 for NRU after the write.
     */
    @ParameterizedTest
    @CsvSource({"0, I=1 P=4", "1, I=1 R=1 M=1", "2, I=1", "3, I=1 R=1", "4, I=1 T=3", "5, I=1"})
    void detailsShowTheFieldsOfEachAlgorithm(int algo, String attendu) throws Exception {
        sequence(1, 2, 1, 1);
        edt(() -> {
            ((JComboBox<?>) champ(g, "jComboBoxAlgo")).setSelectedIndex(algo);
            ((JComboBox<?>) table().getComponentAt(1, 0)).setSelectedIndex(1); // W at T1
            ((AbstractButton) champ(g, "jCheckBoxDetails")).doClick();
            return null;
        });
        cliquer("jButtonSimuler");
        // The frame column after T3, a hit on page 1.
        assertEquals(attendu, details(3, "1"));
        // Turning details on also shows the legend, and the second click hides both the fields and
        // the legend.
        assertTrue(edt(() -> ((JPanel) champ(g, "jPanelLegende")).isVisible()));
        cliquer("jCheckBoxDetails");
        assertEquals("", details(3, "1"));
        assertFalse(edt(() -> ((JPanel) champ(g, "jPanelLegende")).isVisible()));
    }

    @Test
    void clickOnASimulatedColumnSimulatesUpToIt() throws Exception {
        sequence(1, 2, 3);
        cliquer("jButtonSimuler");
        assertEquals(4, colonnesCadres());
        JTextField t2 = cellule(1);
        // After the full run gave four columns, a click on the T2 cell leaves two columns and one
        // fault, the state after T1 alone.
        edt(() -> {
            for (MouseListener l : t2.getMouseListeners()) {
                l.mouseClicked(new MouseEvent(t2, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
            }
            return null;
        });
        assertEquals(2, colonnesCadres());
        assertEquals("1", texte("jLabelNbDefauts"));
    }

    @Test
    void effacerToutAnsweredYesClearsFramesAndTable() throws Exception {
        sequence(1, 2);
        cliquer("jButtonSimuler");
        // Posted with invokeLater because the button opens a modal yes/no question, and
        // invokeAndWait would block until it closed.
        SwingUtilities.invokeLater(() -> ((AbstractButton) champ(g, "jButtonClear")).doClick());
        repondre(JOptionPane.YES_OPTION);
        // The first cell is polled until empty. After that the frames are back to the initial
        // column, the count reads 0 and the table keeps its two columns.
        attendre(() -> table().getValueAt(0, 0).isEmpty());
        assertEquals(1, colonnesCadres());
        assertEquals("0", texte("jLabelNbDefauts"));
        assertEquals(2, edt(() -> table().getColumnCount()));
    }

    @Test
    void anOutOfRangeValueIsRefusedWithAMessage() throws Exception {
        JTextField cadres = champ(g, "jTextFieldNbCadres");
        // 100 is out of range, so the field goes back to its former value 3 and the range message
        // is shown.
        saisir(cadres, "100");
        assertEquals("3", cadres.getText());
        attendre(() -> Graphique.MSG_ENTRE_1_99[Graphique.FRANCAIS].equals(((JLabel) champ(g, "jLabelMessage")).getText()));
    }

    String[] statistiques(boolean dixFois) throws Exception {
        edt(() -> {
            ((AbstractButton) champ(g, "jCheckBoxSimuler10fois")).setSelected(dixFois);
            return null;
        });
        cliquer("jButtonSimulerStats");
        // Waits until the button is enabled again and takes that as the end of the statistics run.
        attendre(() -> ((AbstractButton) champ(g, "jButtonSimulerStats")).isEnabled());
        // Six means, then six deviation texts, both in the order BELADY, NRU, FIFO, HORLOGE, LRU,
        // HASARD.
        String[] r = new String[12];
        String[] algos = {"BELADY", "NRU", "FIFO", "HORLOGE", "LRU", "HASARD"};
        for (int i = 0; i < 6; i++) {
            r[i] = texte("jLabelNbDefauts" + algos[i]);
            r[i + 6] = texte("jLabelEcartType" + algos[i]);
        }
        return r;
    }

    @Test
    void simulerGivesSixMeans() throws Exception {
        String[] r = statistiques(false);
        for (int i = 0; i < 6; i++) {
            assertTrue(Integer.parseInt(r[i]) > 0, r[i]);
            // A single run has no deviation, so those labels stay empty.
            assertEquals("", r[i + 6]);
        }
    }

    @Test
    void simulerTenTimesGivesSixMeansAndDeviations() throws Exception {
        String[] r = statistiques(true);
        for (int i = 0; i < 6; i++) {
            assertTrue(Integer.parseInt(r[i]) > 0, r[i]);
            // Each deviation is the localized label text followed by a decimal number.
            assertTrue(r[i + 6].matches(Pattern.quote(Graphique.LABEL_ECART_TYPE[Graphique.FRANCAIS]) + "\\d+\\.\\d+"), r[i + 6]);
        }
    }

    @Test
    void genererFichierMWritesTheCountsAndThePlot() throws Exception {
        File m = dossier.resolve("courbes.m").toFile();
        // The chooser is swapped before the click, so the file goes to the test folder without a
        // dialog.
        poser(g, "fileM", choisir(m));
        cliquer("jButtonFichierM");
        String contenu = Files.readString(m.toPath());
        StringBuilder x = new StringBuilder("x = [1");
        for (int i = 2; i <= 25; i++) {
            x.append(", ").append(i);
        }
        // The x axis runs from 1 to 25.
        assertTrue(contenu.contains(x + "];"));
        for (String v : new String[] {"belady", "NRU", "FIFO", "horloge", "LRU", "hasard"}) {
            // One line per algorithm holding exactly 25 integers separated by a comma and a space,
            // with no separator after the last.
            Matcher vecteur = Pattern.compile("(?m)^" + v + " = \\[(\\d+(, )?){25}\\];$").matcher(contenu);
            assertTrue(vecteur.find(), v);
            assertTrue(contenu.contains("plot(x, " + v + ","), v);
        }
    }

    @Test
    void savedSequenceOpensBackAndWorksAsBefore() throws Exception {
        File seq = dossier.resolve("essai.seq").toFile();
        poser(g, "fileSeq", choisir(seq));
        sequence(4, 5, 6, 7, 8);
        // Saved through the swapped chooser. Setting the length to 0 then disables Tout, so the
        // enabled state after opening shows that the open restored the sequence.
        cliquer("jMenuItemSave");
        saisir(champ(g, "jTextFieldLongueurSequence"), "0");
        assertFalse(((AbstractButton) champ(g, "jButtonSimuler")).isEnabled());
        cliquer("jMenuItemOpen");
        assertEquals("5", ((JTextField) champ(g, "jTextFieldLongueurSequence")).getText());
        assertTrue(((AbstractButton) champ(g, "jButtonSimuler")).isEnabled());
        for (int i = 0; i < 5; i++) {
            assertEquals(String.valueOf(i + 4), cellule(i).getText());
        }
        // The opened columns keep their own checks.
        saisir(cellule(0), "150");
        assertEquals("4", cellule(0).getText());
        // The opened table still follows its last column.
        saisir(champ(g, "jTextFieldLongueurSequence"), "15");
        JScrollBar barre = edt(() -> table().getHorizontalScrollBar());
        // The bar must really scroll, its maximum above the visible amount, and sit at its right
        // end, so the new last column is in view.
        attendre(() -> barre.getMaximum() > barre.getVisibleAmount()
                && barre.getValue() + barre.getVisibleAmount() == barre.getMaximum());
    }

    @Test
    void aFileOfAnotherKindIsNotReadAndLeavesTheTable() throws Exception {
        File autre = dossier.resolve("autre.seq").toFile();
        // A readable object stream, but holding an int 9 and an object of a class that is no
        // sequence content.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(autre))) {
            out.writeInt(9);
            out.writeObject(new Etranger());
        }
        sequence(1, 2);
        TableauSequence avant = table();
        poser(g, "fileSeq", choisir(autre));
        cliquer("jMenuItemOpen");
        // readObject of Etranger never ran, so opening stopped before that object was
        // deserialized.
        assertFalse(Etranger.lu);
        assertEquals("2", ((JTextField) champ(g, "jTextFieldLongueurSequence")).getText());
        // The same table instance is still in the window, so the old sequence was not replaced.
        assertTrue(edt(() -> table() == avant && avant.getParent() != null));
    }

    /** An object that no sequence file holds; notes when it is read. */
    static class Etranger implements Serializable {
        /**
         * Static, so the flag outlives the object that was read and, once set, stays set for the
         * rest of the run.
         */
        static boolean lu;

        private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
            in.defaultReadObject();
            lu = true;
        }
    }

    @Test
    void shrinkingTheSequenceToOneColumnKeepsOne() throws Exception {
        sequence(1, 2, 3, 4, 5);
        // Shrinking from five to one keeps a single column and leaves Tout usable.
        saisir(champ(g, "jTextFieldLongueurSequence"), "1");
        assertEquals(1, edt(() -> table().getColumnCount()));
        assertTrue(((AbstractButton) champ(g, "jButtonSimuler")).isEnabled());
    }

    @Test
    void languageSwitchesEveryLabel() throws Exception {
        cliquer("jRadioButtonMenuItemEnglish");
        assertEquals(Graphique.TITRE_FENETRE_SIMDEF[Graphique.ENGLISH], g.getTitle());
        // The button text and the tab title switch, and item 0 of the access box reads R in
        // English and L in French.
        assertEquals("All", ((AbstractButton) champ(g, "jButtonSimuler")).getText());
        assertEquals("Statistics", edt(() -> ((javax.swing.JTabbedPane) champ(g, "jTabbedPaneDonnees")).getTitleAt(1)));
        assertEquals("R", edt(() -> ((JComboBox<?>) table().getComponentAt(1, 0)).getItemAt(0)));
        cliquer("jRadioButtonMenuItemFrancais");
        assertEquals(Graphique.TITRE_FENETRE_SIMDEF[Graphique.FRANCAIS], g.getTitle());
        assertEquals("Tout", ((AbstractButton) champ(g, "jButtonSimuler")).getText());
        assertEquals("L", edt(() -> ((JComboBox<?>) table().getComponentAt(1, 0)).getItemAt(0)));
    }

    @Test
    void quitterAnsweredNoKeepsTheWindow() throws Exception {
        // The first No answers the Quit button and the second answers the window-closing event;
        // the window must still be showing after both.
        SwingUtilities.invokeLater(() -> ((AbstractButton) champ(g, "jButtonQuitter1")).doClick());
        repondre(JOptionPane.NO_OPTION);
        SwingUtilities.invokeLater(() -> g.dispatchEvent(new WindowEvent(g, WindowEvent.WINDOW_CLOSING)));
        repondre(JOptionPane.NO_OPTION);
        assertTrue(edt(g::isShowing));
    }

    @Test
    void aideShowsTheHelpPage() throws Exception {
        // The help opens in a Browser frame, and its text is polled because the page can load
        // after the click.
        cliquer("jMenuItemAide");
        attendre(() -> {
            Browser aide = fenetre(Browser.class);
            String page = (aide == null) ? "" : trouver(aide, JEditorPane.class).get(0).getText();
            return page.contains("Horloge") && page.contains("Statistiques");
        });
    }

    @Test
    void aProposShowsTheLogoAndTheTitle() throws Exception {
        // The About box is modal, so it is clicked with invokeLater.
        SwingUtilities.invokeLater(() -> ((AbstractButton) champ(g, "jMenuItemAPropos")).doClick());
        attendre(() -> fenetre(APropos.class) != null);
        APropos dialogue = edt(() -> fenetre(APropos.class));
        assertEquals(Graphique.MENU_A_PROPOS[Graphique.FRANCAIS], dialogue.getTitle());
        // The image is read from the ImagePanel field; its width of 105 matches the slot APropos
        // gives it.
        Image logo = champ(trouver(dialogue, ImagePanel.class).get(0), "image");
        assertNotNull(logo);
        assertEquals(105, logo.getWidth(null));
        assertTrue(trouver(dialogue, JLabel.class).stream()
                .anyMatch(l -> l.getText().equals("SIMDEF - Le simulateur de défaut de page  v1.1")));
    }
}
