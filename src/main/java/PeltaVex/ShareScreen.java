/*
 * Gives the tutorial canvas a share screen whose constructor and methods take no action.
 */
package PeltaVex;

import javax.microedition.lcdui.Graphics;

public class ShareScreen {

    public ShareScreen(TutorialCanvas TC) {
    }

    void loadImage() {
    }

    void draw(Graphics g) {
    }

    protected void keyPressed(int keyCode) {
    }
}
