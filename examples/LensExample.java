/*
 * Opens a 400x300 window with a JDesktopPane content pane, adds a welbeTix lens to it, and every
 * 300 ms hands a one-name vector to drawCurrentCometInfos on the Swing timer.
 */
import java.util.Vector;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import welbeTix.welbeTix;

public class LensExample {

  public static void main(String[] args) {
    SwingUtilities.invokeLater(() -> {
      JFrame frame = new JFrame("welbeTix");
      frame.setContentPane(new JDesktopPane());
      frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      frame.setSize(400, 300);

      welbeTix lens = new welbeTix(frame);
      frame.getContentPane().add(lens);
      // The lens is added to the content pane before initComponent runs, the same order the tests
      // use.
      lens.initComponent();
      frame.setVisible(true);

      Vector<String> cometInfo = new Vector<>();
      cometInfo.add("Halley");
      // the info is drawn straight on the screen, so draw it again after repaints
      new Timer(300, e -> lens.drawCurrentCometInfos(cometInfo)).start();
    });
  }
}
