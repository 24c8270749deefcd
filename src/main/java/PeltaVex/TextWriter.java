package PeltaVex;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class TextWriter {

    static final int CENTER = 5; // x is the centre of the text's place; otherwise its left

    public void paint(Graphics g, String text, int x, int y, int align, int style) {
        if (align == CENTER) {
            // Text 60 pixels wide that is centred at x 120 starts at x 90.
            x -= Constants.getStringWidth(text) / 2;
        }
        g.setFont(Font.getDefaultFont());
        g.drawString(text, x, y, Graphics.TOP | Graphics.LEFT);
    }
}
