/*
 * Word-wraps a string into lines that fit the field's inner width in the default font, paints as
 * many of them as fit the inner height, and scrolls one line at a time. Wrapping reads the width
 * when setText runs, so setWidthHeight must be called first; changing the size later does not
 * rewrap. The margin is inset on every side, both for wrapping and for painting.
 */
package PeltaVex;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class ScrollableTextFieldExt {

    int x, y, width, height;
    int margin = 10;
    int firstLine = 0;
    Vector lines = new Vector();
    private Font font = Font.getDefaultFont();

    public void setWidthHeight(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setXYCordinate(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Splits on single spaces. A word wider than the inner width still gets a line of its own,
     * because a word is never moved off an empty line. Empty text gives no lines.
     */
    public void setText(String text) {
        lines.removeAllElements();
        firstLine = 0;
        String line = "";
        int start = 0;
        while (start < text.length()) {
            int end = text.indexOf(' ', start);
            if (end < 0) {
                end = text.length();
            }
            String word = text.substring(start, end);
            start = end + 1;
            String longer = line.length() == 0 ? word : line + " " + word;
            // Example: with width 200 and margin 10, the limit is 180 pixels; if the current line
            // plus " " plus the next word is wider than that, the current line is stored and the
            // word starts the next one.
            if (line.length() > 0 && font.stringWidth(longer) > width - 2 * margin) {
                lines.addElement(line);
                line = word;
            } else {
                line = longer;
            }
        }
        if (line.length() > 0) {
            lines.addElement(line);
        }
    }

    public void paint(Graphics g) {
        g.setColor(0, 0, 0);
        g.setFont(font);
        int lineY = y + margin;
        // Integer division drops a line that would only partly fit. For example, height 200,
        // margin 10 and a 15-pixel font give 180 / 15 = 12 lines.
        int visibleLines = (height - 2 * margin) / font.getHeight();
        for (int i = firstLine; i < lines.size() && i < firstLine + visibleLines; i++) {
            g.drawString((String) lines.elementAt(i), x + margin, lineY, Graphics.TOP | Graphics.LEFT);
            lineY += font.getHeight();
        }
    }

    public void scrollUp() {
        if (firstLine > 0) {
            firstLine--;
        }
    }

    public void scrollDown() {
        // Scrolling down stops when the last line is the first one shown, not when the last line
        // first comes into view.
        if (firstLine < lines.size() - 1) {
            firstLine++;
        }
    }
}
