/*
 * A lens window with a smaller handle frame kept centred under its bottom edge, each frame moving
 * the other through component listeners, so dragging either keeps the pair together. The
 * constructor only creates the handle and adds it to the desktop frame's content pane.
 * initComponent must then run: it sizes and places both frames, lays out the handle's two buttons
 * and registers the listeners. The lens paints a bordered white box with a blue marker, and
 * drawCurrentCometInfos writes a string onto it.
 */
package welbeTix;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;

public class welbeTix extends JInternalFrame  {
	
	/**
	 * Stores its own width and height because paint fills and outlines using these fields rather
	 * than the component's current bounds.
	 */
	public static class lensHands extends JInternalFrame  {
		
		private final welbeTix lens;
		Color background;
		int lensHandWidth;
		int lensHandHeight;
		JButton zoomIn, zoomOut; 
				
		/**
		 * Uses a null layout so the buttons keep the absolute bounds set here; it relies on the
		 * buttons made in the constructor.
		 */
		public void initLensHand() {
		  getContentPane().setLayout(null);		  
		  getContentPane().add(zoomIn);
		  getContentPane().add(zoomOut);
		  zoomIn.setSize(50,23);
		  zoomIn.setLocation(3,0);
		  zoomIn.setVisible(true);
		  zoomIn.setBackground(Color.blue);
		  zoomOut.setSize(50,25);
		  zoomOut.setLocation(3,25);
		  zoomOut.setVisible(true);
		  zoomOut.setBackground(Color.green);
		}
		
		public void setSize(int width, int height) {
		  super.setSize(width, height);
		  lensHandWidth = width;
		  lensHandHeight = height;
		}
		
		public void setBackground(Color newBackground) {
		  background = newBackground;
		  
		  // getGraphics returns null until the frame can be displayed, so the repaint is skipped
		  // until then.
		  if (getGraphics() != null)
		    paint(getGraphics());
		}
  
  public void paint(Graphics g) {
    g.setColor(background);
    g.fillRect(0,0,lensHandWidth,lensHandHeight);
    g.setColor(Color.black);
    // The lines start at y=15 and draw the left, right and bottom edges, leaving the top open.
    g.drawLine(1,15, 1,lensHandHeight-2);
    g.drawLine(lensHandWidth-2,15, lensHandWidth-2,lensHandHeight-2);
    g.drawLine(1, lensHandHeight-2, lensHandWidth-2, lensHandHeight-2); 
    paintChildren(g);
    
   zoomIn.setVisible(true);
   zoomOut.setVisible(true);
   zoomIn.show();
   zoomOut.show();
  }
  
  public lensHands (welbeTix lens) {
      this.lens = lens;
		  background = Color.white;
		  lensHandWidth = 40;
		  lensHandHeight = 85;
		  
		  zoomIn = new JButton("-");
		  zoomOut = new JButton("+");
	}
	}

	lensHands lensHand;

	int lensWidth = 150;
	int lensHeight = 100;
	int lensHandWidth = 30;
	int lensHandHeight = 55;
	int lensPosX = 0;
	int lensPosY = 0;
	int currentPosX = 0;
	int currentPosY = 0;
	int lastPosX = 0;
	int lastPosY = 0;
	Color background = Color.white;
	boolean startMoving = false;
	boolean firstTime = true;

	public void setSize (int width, int height) {
		lensWidth = width;
		lensHeight = height;
		super.setSize(width,height);
		
		// Centres the handle under the lens; with the defaults 150 and 30 the handle sits at lens
		// x+60 and lens y+85, overlapping the lens's bottom 15 pixels.
		lensHand.setLocation(getLocation().x + (lensWidth - lensHandWidth)/2, getLocation().y + lensHeight - 15);
		toFront();
	}

  public void setLocation (int x, int y) {
	 currentPosX = x;
	 currentPosY = y;
	 lastPosX = 0;
	 lastPosY = 0;
	 
	 super.setLocation(x,y);
	 // The handle follows every explicit move of the lens, not only moves reported by the
	 // listener.
	 lensHand.setLocation(x + (lensWidth - lensHandWidth)/2, getLocation().y + lensHeight - 15);
	 toFront();
  }

	public welbeTix (JFrame desktop) {
		lensHand = new lensHands(this);
		desktop.getContentPane().add(lensHand);
	}

	public void processLensHandIsMoving() {
	  int newLocX = lensHand.getLocation().x;
	  int newLocY = lensHand.getLocation().y;
	
	  // Inverts the placement rule to find where the lens should be for the handle's current
	  // position, and moves the lens only if its position differs.
	  if ((getLocation().x != newLocX - (lensWidth - lensHandWidth) / 2) ||
	      (getLocation().y != newLocY - lensHeight)){
		  setLocation(newLocX - (lensWidth - lensHandWidth) / 2, newLocY - lensHeight + 15);
		  toFront();
	  }	  
	}
	
	public void initComponent() {
	  // setSize runs before setLocation; both reposition the handle, which exists from the
	  // constructor.
	  setSize(lensWidth, lensHeight);
	  lensPosX = 10;
	  lensPosY = 30;	  
	  setLocation(lensPosX, lensPosY);
	  setVisible(true);
	  toFront();

    // Replaces the handle's constructor default of 40x85 with 30x55.
    lensHand.setSize(lensHandWidth,lensHandHeight);
	  lensHand.setVisible(true);
	  lensHand.initLensHand();
	  
	  // keep the hand attached below the lens when the lens moves
	  addComponentListener (new ComponentListener() {
	    public void componentHidden (ComponentEvent ev) { }
	    
	    public void componentMoved (ComponentEvent ev) {
        lensHand.setLocation(getLocation().x + (lensWidth - lensHandWidth) / 2,  
                             getLocation().y + lensHeight - 15);
        lensHand.setVisible(true);
	      toFront();
      }
		  
	    public void componentResized (ComponentEvent ev) { }  
	    public void componentShown (ComponentEvent ev)  { }
	  });
    
	  // move the lens along when the hand is dragged
	  lensHand.addComponentListener (new ComponentListener() {
	    public void componentHidden (ComponentEvent ev) { }
	    
	    public void componentMoved (ComponentEvent ev) {
	      processLensHandIsMoving();
      }		  
	    public void componentResized (ComponentEvent ev) { }  
	    public void componentShown (ComponentEvent ev)  { }
	  });

	}

  public void setBackground(Color newBackground) {
	  background = newBackground;
	  
	  if (getGraphics() != null)
	    paint(getGraphics());
	}
	
	/**
	 * Draws only element 0, which must be a String; an empty vector makes elementAt throw, and
	 * getGraphics is null before display.
	 */
	public void drawCurrentCometInfos (Vector cometInfo) {
	  Graphics g = getGraphics();
      
	  g.setColor(Color.black);
	  g.drawString((String)cometInfo.elementAt(0),5,20);
	}

  public void paint (Graphics g) {
    g.setColor(background);
    g.fillRect(0,0,lensWidth,lensHeight);
    g.setColor(Color.black);
    g.drawRect(1,1,lensWidth-2,lensHeight-2);
    g.setColor(Color.blue);
    // A 10x5 oval centred at the top; at width 150 it starts at x=70.
    g.fillOval(lensWidth/2-5, 2, 10, 5);
  }
}
