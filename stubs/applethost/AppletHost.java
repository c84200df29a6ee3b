/*
 * Stand-in for the web browser that hosted applets (no applet plug-in runs here). It loads the
 * applet class named in args[0], serves as its AppletStub and AppletContext, and calls init() then
 * start(). Documents it is asked to show are printed on standard output.
 */
package applethost;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Image;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;

public class AppletHost implements AppletStub, AppletContext {

    private final URL base;
    private boolean actif;

    public AppletHost(URL base) {
        this.base = base;
    }

    public static void main(String[] args) throws Exception {
        Class<?> appletClass = Class.forName(args[0]);
        Applet applet = (Applet) appletClass.getDeclaredConstructor().newInstance();
        // The folder that holds the applet class file
        AppletHost hote = new AppletHost(new URL(appletClass.getResource(appletClass.getSimpleName() + ".class"), "."));
        applet.setStub(hote);
        applet.init();
        applet.start();
        hote.actif = true;
    }

    public boolean isActive() { return actif; }
    public URL getDocumentBase() { return base; }
    public URL getCodeBase() { return base; }
    public String getParameter(String name) { return null; }
    public AppletContext getAppletContext() { return this; }
    public void appletResize(int width, int height) { }

    public AudioClip getAudioClip(URL url) { return null; }
    public Image getImage(URL url) { return null; }
    public Applet getApplet(String name) { return null; }
    public Enumeration<Applet> getApplets() { return Collections.emptyEnumeration(); }
    public void showDocument(URL url) { showDocument(url, "_self"); }
    public void showDocument(URL url, String target) { System.out.println("showDocument " + url + " " + target); }
    public void showStatus(String status) { System.out.println(status); }
    public void setStream(String key, InputStream stream) { }
    public InputStream getStream(String key) { return null; }
    public Iterator<String> getStreamKeys() { return Collections.emptyIterator(); }
}
