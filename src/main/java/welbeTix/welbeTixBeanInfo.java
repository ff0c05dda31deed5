/*
 * Supplies bean icons: welbeTix.gif for 16x16 colour, welbeTixL.gif for 32x32 colour, and null for
 * any other type.
 */
package welbeTix;

import java.awt.Image;
import java.beans.SimpleBeanInfo;

public class welbeTixBeanInfo extends SimpleBeanInfo	{

  public Image getIcon (int iconType) {
  
    Image image = null;
    
    switch (iconType) {
      case ICON_COLOR_16x16:
        image = loadImage("welbeTix.gif");
        break;
      case ICON_COLOR_32x32:
        image = loadImage("welbeTixL.gif");
        break;
    }
      
    return image;
  }
}
