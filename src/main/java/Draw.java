import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Image loading and drawing helpers shared by the screens.
 */
public class Draw {

    // Loads "/" + name + ".png"; a missing image gives null.
    public static Image loadImage(String name) {
        try {
            return Image.createImage("/" + name + ".png");
        } catch (IOException e) {
            System.out.println("loadImage err " + name);
            return null;
        }
    }

    // The fifth argument is unused and always 0.
    public static void drawText(Graphics g, String text, int x, int y, int unused, int color, int anchor) {
        g.setColor(color);
        g.drawString(text, x, y, anchor);
    }

    // Draws a region of the image with a transform; horizontal and vertical make up the anchor.
    public static void drawClipped(Graphics g, Image image, int srcX, int srcY, int width, int height,
            int transform, int x, int y, int horizontal, int vertical) {
        g.drawRegion(image, srcX, srcY, width, height, transform, x, y, horizontal | vertical);
    }
}
