/*
 * Drives a welbeTix on a real screen: each test builds a lens through buildLens, changes it on the
 * event thread through onScreen, then checks bounds, locations or captured pixels read with Robot.
 * The frame is disposed after each test, and the bean-info test needs no window.
 */
package welbeTix;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.image.BufferedImage;
import java.beans.BeanInfo;
import java.beans.Introspector;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

public class welbeTixTest {

  JFrame frame;
  welbeTix lens;
  Robot robot;

  // builds the lens as a host program does; shown when asked
  void buildLens(boolean show) throws Exception {
    // Robot must exist before onScreen runs, since onScreen waits on it.
    robot = new Robot();
    onScreen(() -> {
      frame = new JFrame();
      frame.setContentPane(new JDesktopPane());
      frame.setSize(500, 400);
      lens = new welbeTix(frame);
      frame.getContentPane().add(lens);
      // With show false, initComponent is never called and the frame stays hidden.
      if (show) {
        lens.initComponent();
        frame.setVisible(true);
      }
    });
  }

  void onScreen(Runnable step) throws Exception {
    // invokeAndWait returns once the step has run on the event thread, and waitForIdle lets the
    // queued repaints reach the screen before pixels are read.
    SwingUtilities.invokeAndWait(step);
    robot.waitForIdle();
  }

  int darkPixelsInCometStrip() {
    Point p = lens.getLocationOnScreen();
    // Captures a 60x20 strip that starts 3 px right of and 6 px below the lens's top-left corner.
    BufferedImage strip = robot.createScreenCapture(new Rectangle(p.x + 3, p.y + 6, 60, 20));
    int dark = 0;
    // Counts pixels whose red value is under 100.
    for (int x = 0; x < strip.getWidth(); x++)
      for (int y = 0; y < strip.getHeight(); y++)
        if (new Color(strip.getRGB(x, y)).getRed() < 100)
          dark++;
    return dark;
  }

  @After
  public void closeFrame() throws Exception {
    // frame stays null when buildLens was never called, as in beanBuildersGetTheIcons.
    if (frame != null)
      SwingUtilities.invokeAndWait(frame::dispose);
  }

  @Test
  public void shownLensHasItsHandBelow() throws Exception {
    buildLens(true);
    // The 30-wide hand is centred under the 150-wide lens, so its x is 10 + 75 - 15 = 70, and its
    // y of 115 is 15 above the lens bottom at 130.
    assertEquals(new Rectangle(10, 30, 150, 100), lens.getBounds());
    assertEquals(new Rectangle(70, 115, 30, 55), lens.lensHand.getBounds());
    assertTrue(lens.isVisible() && lens.lensHand.isVisible());
  }

  @Test
  public void movingTheLensBringsTheHand() throws Exception {
    buildLens(true);
    onScreen(() -> lens.setLocation(100, 80));
    // Hand x = 100 + 75 - 15 = 160 and y = 80 + 100 - 15 = 165.
    assertEquals(new Point(160, 165), lens.lensHand.getLocation());
  }

  @Test
  public void draggingTheHandBringsTheLens() throws Exception {
    buildLens(true);
    onScreen(() -> {
      JDesktopPane desktop = (JDesktopPane) frame.getContentPane();
      desktop.getDesktopManager().beginDraggingFrame(lens.lensHand);
      desktop.getDesktopManager().dragFrame(lens.lensHand, 200, 200);
      desktop.getDesktopManager().endDraggingFrame(lens.lensHand);
    });
    // The lens follows the hand with the same offset: 200 - 60 = 140 and 200 - 85 = 115.
    assertEquals(new Point(140, 115), lens.getLocation());
  }

  @Test
  public void resizingKeepsTheLensAndCentresTheHand() throws Exception {
    buildLens(true);
    onScreen(() -> lens.setLocation(100, 80));
    onScreen(() -> lens.setSize(200, 120));
    assertEquals(new Rectangle(100, 80, 200, 120), lens.getBounds());
    // Hand x = 100 + 100 - 15 = 185 and y = 80 + 120 - 15 = 185.
    assertEquals(new Point(185, 185), lens.lensHand.getLocation());
  }

  @Test
  public void setBackgroundRepaintsTheLens() throws Exception {
    // This call is made on a lens that was never initialised or shown.
    buildLens(false);
    onScreen(() -> lens.setBackground(Color.yellow));
    buildLens(true);
    onScreen(() -> lens.setBackground(Color.yellow));
    Point p = lens.getLocationOnScreen();
    // The point (75, 50) is the centre of the 150x100 lens.
    assertEquals(Color.yellow, robot.getPixelColor(p.x + 75, p.y + 50));
  }

  @Test
  public void cometInfoIsWrittenOnTheLens() throws Exception {
    buildLens(true);
    // Before any info is drawn, the strip must hold no dark pixels.
    assertEquals(0, darkPixelsInCometStrip());
    Vector<String> cometInfo = new Vector<>();
    cometInfo.add("Halley");
    onScreen(() -> lens.drawCurrentCometInfos(cometInfo));
    assertTrue(darkPixelsInCometStrip() > 0);
  }

  @Test
  public void handHoldsTheZoomButtons() throws Exception {
    buildLens(true);
    assertSame(lens.lensHand.getContentPane(), lens.lensHand.zoomIn.getParent());
    assertSame(lens.lensHand.getContentPane(), lens.lensHand.zoomOut.getParent());
    assertTrue(lens.lensHand.zoomIn.isShowing() && lens.lensHand.zoomOut.isShowing());
    onScreen(() -> lens.lensHand.repaint());
    Point p = lens.lensHand.zoomIn.getLocationOnScreen();
    // A point 5 px inside the zoomIn button must be painted blue after the hand repaints.
    assertEquals(Color.blue, robot.getPixelColor(p.x + 5, p.y + 5));
  }

  @Test
  public void beanBuildersGetTheIcons() throws Exception {
    BeanInfo info = Introspector.getBeanInfo(welbeTix.class);
    // The bean info must give colour icons 16 and 32 pixels wide and no mono 16x16 icon.
    assertEquals(16, new ImageIcon(info.getIcon(BeanInfo.ICON_COLOR_16x16)).getIconWidth());
    assertEquals(32, new ImageIcon(info.getIcon(BeanInfo.ICON_COLOR_32x32)).getIconWidth());
    assertNull(info.getIcon(BeanInfo.ICON_MONO_16x16));
  }
}
