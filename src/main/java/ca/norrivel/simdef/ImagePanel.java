/*
 * Paints a fixed bitmap, built from embedded XPM text, at the top-left corner of a Swing panel.
 * The constructor hands the data string to Xpm_2.XpmToImage and keeps the returned Image. After
 * that, paintComponent lets the superclass paint the background and copies the image pixel for
 * pixel at its natural size. Nothing rescales it to the panel's bounds, so a smaller panel crops
 * the right and bottom edges, and a larger one leaves background showing beside and below it. Each
 * new panel runs the conversion again in its own constructor.
 */
package ca.norrivel.simdef;

import Xpm.Xpm_2;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

/**
 * Sets no preferred or minimum size from the image, so the panel's bounds come entirely from the
 * enclosing container and its layout manager, not from the bitmap's dimensions.
 */
class ImagePanel extends JPanel {

    /**
     * Instance field initializers run before a constructor body, so data already holds the XPM
     * text when it is read here, even though its declaration comes later in the class. Moving this
     * conversion into an initializer ahead of data's declaration would not see that text.
     */
    public ImagePanel() {
        // Conversion happens once per panel instance. The result is stored in image and never
        // replaced, and paintComponent copes with it being null.
        image = Xpm_2.XpmToImage(data);
    }

    /**
     * Swing calls this on every repaint, so it does no parsing: it only draws the Image stored by
     * the constructor.
     */
    @Override
    public void paintComponent(final Graphics g) {
        // For an opaque panel, painting the background first clears pixels left from earlier
        // paints in areas the image does not cover, for instance when the panel is larger than the
        // image.
        super.paintComponent(g);
        // A null image leaves only the background. Returning here also keeps getWidth and
        // getHeight from being called on null.
        if (image == null) {
            return;
        }
        // The panel itself is passed as the ImageObserver. If the size is not yet known, getWidth
        // returns -1 and the component is notified once the size becomes available.
        final int imageWidth = image.getWidth(this);
        final int imageHeight = image.getHeight(this);
        // The second and fourth pairs of coordinates are corners, not sizes. Because both
        // rectangles start at 0,0, width and height serve as the corners, and source and
        // destination match exactly, so the copy is one to one. For example, a 100 by 60 image
        // fills exactly the 100 by 60 pixels at the panel's top-left. With a null observer, this
        // call asks for no notification of its own.
        g.drawImage(image, 0, 0, imageWidth, imageHeight,
                0, 0, imageWidth, imageHeight, null);
    }
    // Logo bitmap in XPM format
    private String data =
            "/* XPM */static char *polylogo[]={"
            + "\"105 63 33 1\",\n"
            + "\"j c #000000\",\n"
            + "\"m c #101010\",\n"
            + "\"n c #202020\",\n"
            + "\"k c #313031\",\n"
            + "\"o c #414041\",\n"
            + "\"l c #525052\",\n"
            + "\"g c #626162\",\n"
            + "\"h c #737173\",\n"
            + "\"d c #838183\",\n"
            + "\"i c #949194\",\n"
            + "\"a c #a4a1a4\",\n"
            + "\"c c #b4b2b4\",\n"
            + "\"f c #c5c2c5\",\n"
            + "\"b c #d5d2d5\",\n"
            + "\"# c #e6e2e6\",\n"
            + "\"e c #f6f2f6\",\n"
            + "\"u c #ff0000\",\n"
            + "\"A c #ff1010\",\n"
            + "\"E c #ff2020\",\n"
            + "\"B c #ff3031\",\n"
            + "\"p c #ff4041\",\n"
            + "\"q c #ff5052\",\n"
            + "\"t c #ff6162\",\n"
            + "\"v c #ff7173\",\n"
            + "\"z c #ff8183\",\n"
            + "\"D c #ff9194\",\n"
            + "\"y c #ffa1a4\",\n"
            + "\"C c #ffb2b4\",\n"
            + "\"x c #ffc2c5\",\n"
            + "\"r c #ffd2d5\",\n"
            + "\"s c #ffe2e6\",\n"
            + "\"w c #fff2f6\",\n"
            + "\". c #ffffff\",\n"
            + "\".........................................................................................................\",\n"
            + "\".........................................................................................................\",\n"
            + "\".........................................................................................................\",\n"
            + "\".........................................................................................................\",\n"
            + "\"................#a..........bc...........................................................................\",\n"
            + "\"..............addd.effffff#.fgha#........................................................................\",\n"
            + "\".............ijkl#.#lkjjklb..gkjl........................................................................\",\n"
            + "\"............bmnh....#enna.....amki.......................................................................\",\n"
            + "\"............fomk..#hlojjkodf..gnki.......................................................................\",\n"
            + "\"...........edjoi.ahjmgiihnmmb.fomgb......................................................................\",\n"
            + "\"...........djna.cdjdei#ea#anjf.fojk......................................................................\",\n"
            + "\"...........doh..hja..hmjhb.bmka.cmg......................................................................\",\n"
            + "\"..........fnng.gng...ommj...imc.amma.....................................................................\",\n"
            + "\"..........dnoh.aj#..bgjjoc...nnealml.....................................................................\",\n"
            + "\"..........dlmaemk.bklmjjmkoa.hkc#mkaf....................................................................\",\n"
            + "\".........egnnd#ko.cikijjdoda.dobaonk#....................................................................\",\n"
            + "\".........enjhi#go.aihdoolhfh.djiblnmf....................................................................\",\n"
            + "\"..........dhk#.mn.lcknkonmadfgo.egkd.....................................................................\",\n"
            + "\"..........imjg.imfbakajjghhfeno#imml.....................................................................\",\n"
            + "\"..........hmol.akkefi#jjabd.gjc.dljle....................................................................\",\n"
            + "\"..........acma..gjgce.fa..ciji#.bnid.....................................................................\",\n"
            + "\"..........ekmob.#ijkc....bljhc.eonkf.....................................................................\",\n"
            + "\"...........hmoh..bcmmmoonjokb..igjo......................................................................\",\n"
            + "\"...........#dooe...aiokjjci...ellic......................................................................\",\n"
            + "\"............cjjlb....eljf....elnjh.......................................................................\",\n"
            + "\".............nljl#.#mjjjjji.#gkkk#.......................................................................\",\n"
            + "\".............clmlkaef#..ef#boknoi.............f#.........................................................\",\n"
            + "\"..............edojkcadhdhbdgjnh#.............bjf.........................................................\",\n"
            + "\"...............eoljmlklhmhnjkob..............fa.......bf#.....bfe........................................\",\n"
            + "\"...............fdmnkdgkkkakkmlfe............kjjjjf..ammojf..ammkjoe..do....fjjjjj........................\",\n"
            + "\"..........d.#dkjolk.lnklmo#h#bnkgf.ie.......ji.....aji...e.cja..#ko..do....fj............................\",\n"
            + "\".......fdhhlmknnmndiagnnlihcfgmmhilghdce....jf.....nd......nh....cj#.do....fj............................\",\n"
            + "\"......#hcgkklnoghfkiomihnkggaigndfonlaaa....jkooh.ejf......jf.....jf.ho....fjoooc........................\",\n"
            + "\".......hhoi#ode.ognmokgikkmnglf.alomi#g.....jiffb.bjf......jf....bjb.ol....ijfffe........................\",\n"
            + "\".......adgode..enndfoghdgkcannf...ani.i....ejf.....jd......md....dm..od....dk............................\",\n"
            + "\".......eife....fcgeikf..#kh.dic.....fi#....fjifff..hma..f..hma.edja..ogfff.dkfff#........................\",\n"
            + "\".................eilnhiidnod#..............fjjjjj...dnjjn...dnjjkc...ojjjj.djjjjd........................\",\n"
            + "\"....................b....e#..............................................................................\",\n"
            + "\".........................................................................................................\",\n"
            + "\".........................................................................................................\",\n"
            + "\".......ppppqr..stpupvw..qp..rpq..xpqppppppvrpppppy.wzpABv.pp...ypyrppC..ypr.pp..wDpABtr..vpr..rpy.vppppp.\",\n"
            + "\".......uupBuB.rAuBvEuBw.uu...puy.BuyppAuBpvxuEpppywBuEvqt.uu...zuzxuuEw.zux.uu.wBuEvBuux.pux..yuz.pupppp.\",\n"
            + "\".......uu..uu.puv...puD.uu...xuEDup...pux..xuz....zuq.....uu...zuzxuuuz.zux.uu.DuBw..DuB.pux..zuz.Eu.....\",\n"
            + "\".......uAyqup.uuw...Cup.uu....quuAs...pux..zupzzy.pur.....uupppEuDxutAuszux.uu.puC....uu.pux..zuz.uuzzzs.\",\n"
            + "\".......upAupr.uu....xup.uu....suuD....pux..zuEppv.Euw.....uApppAuxxuzzupzux.uB.pux....uu.pux..zuz.uupppr.\",\n"
            + "\".......up.....uus...vuv.uu.....uu.....pux..zuz....puy....wup...puxxuz.EuBuxsup.quy...xup.pux..vuz.uu.....\",\n"
            + "\".......up.....vuBCxzuAs.uuxxxs.uu.....pux..zutxxxwyuAyxxCxup...puxyuD.xuuuxxup.CuAyxyAutwqutxCAuC.uuxxxr.\",\n"
            + "\"......sup.....wquuuuEx.wuuuuuD.uu.....pu...zuuuuux.vuuuutxup...puxzux..tuurxup..zAuuuuuu.rAuuuut..uuuuup.\",\n"
            + "\"......wxr.......sxxx...wxxxxxw.xx.....rx...sxxxxxw..wxxxswxr...rxwsxw..wxx.wxr...wxxxxr....xxxs...xxxxxr.\",\n"
            + "\"............................................................................fo#..........................\",\n"
            + "\"............................................................................gl...........................\",\n"
            + "\".......ade...fd#........cddi#........ai....d#.....fdddddf.....#dddae......#dlhdd........#db........ca....\",\n"
            + "\".......oja...njf......eomhdomf.......ojc...jf.....fdgjhdf.....fjdhmk......fjdddd........gjl........ol....\",\n"
            + "\".......oml..cmjf......hne...gn.......nkme.eje.......fj........fj..cj......fj...........#jije.......od....\",\n"
            + "\".......ngm..llj.......ma....#jf......jcmg.fj........fj........ij..ln......fj...........gl.ma.......od....\",\n"
            + "\".......jcjc#jaj.......jf.....jf......jfcjffj........fj........dkknlb......ajjjjf......#jnoml.......od....\",\n"
            + "\".......j#khhofj.......jf....fj#......jf.lnfj........cj........dofj#.......dn..........goffije......kd....\",\n"
            + "\".......j.inmcfj.......nl....oo.......jb.#moj........dm........do.oo.......do.........#jf..eja......ji....\",\n"
            + "\".......j.#jn.fm.......fmoidomb......bj...ijo........do........do.bja......dndddf.....ok....ll......jgddd.\",\n"
            + "\".......d..ic.#a........#dolie.......#d....ia........fa........ca..aa......fddddf.....df....fd......ddddd.\",\n"
            + "\".........................................................................................................\",\n"
            + "\".........................................................................................................\",\n"
            + "\".........................................................................................................\"};";
    /**
     * Assigned only in the constructor and left null if XpmToImage returns null, which
     * paintComponent checks before touching it.
     */
    private Image image;
}
