/*
 * Stand-in for the outside XPM library (Xpm_2), which cannot be had here. Only the member that
 * SIMDEF calls, with the work handed to the XPM reader of Apache Commons Imaging.
 */
package Xpm;

import java.awt.Image;
import java.nio.charset.StandardCharsets;

import org.apache.commons.imaging.bytesource.ByteSource;
import org.apache.commons.imaging.formats.xpm.XpmImageParser;

public class Xpm_2 {

    /** Reads the XPM text into an image, or gives null when the text cannot be read. */
    public static Image XpmToImage(String xpm) {
        try {
            byte[] octets = xpm.getBytes(StandardCharsets.ISO_8859_1);
            return new XpmImageParser().getBufferedImage(ByteSource.array(octets), null);
        } catch (Exception e) {
            return null;
        }
    }
}
