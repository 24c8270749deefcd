package PeltaVex;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class Aboutscreen {

    public MenuCanvas MC;
    int screenH = Constants.CANVAS_HEIGHT;
    int screenW = Constants.CANVAS_WIDTH;
    /**
     * Field initializers run in order, so screenH is already set here: 320 / 2 - 40 = 120.
     */
    private int abtYcord = screenH / 2 - 40;
    private Font font;

    public Aboutscreen(MenuCanvas MC) {
        this.MC = MC;
        font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_LARGE);
    }

    void draw(Graphics g) {
        drawBack(g);
        drawabout(g);
    }

    void drawBack(Graphics g) {
        if (Constants.isTouch) {
            g.drawImage(LoadingCanvas.back, screenW - LoadingCanvas.back.getWidth(), screenH - LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);
        }
        g.drawImage(MC.helpBackGround, screenW / 2, screenH / 2, Graphics.VCENTER | Graphics.HCENTER);

    }

    void drawabout(Graphics g) {
        g.setColor(0, 0, 0);
        g.drawString(ConfigValue.AppNAme, screenW / 2, abtYcord, Graphics.TOP | Graphics.HCENTER);
        // Line n of the block is drawn at abtYcord + n * (font height + 5), so the four lines keep
        // a fixed 5-pixel gap.
        g.drawString("Version " + ConfigValue.AppVer, screenW / 2, abtYcord + font.getHeight() + 5, Graphics.TOP | Graphics.HCENTER);
        g.drawString("Developed By", screenW / 2, abtYcord + (2 * (font.getHeight() + 5)), Graphics.TOP | Graphics.HCENTER);
        g.drawString(ConfigValue.VenderName, screenW / 2, abtYcord + (3 * (font.getHeight() + 5)), Graphics.TOP | Graphics.HCENTER);
    }

    void loadImage() {
    }

    protected void keyPressed(int keyCode) {
        switch (keyCode) {
            case Constants.DOWN_KEY:
                HandleDown();
                break;
            case Constants.UP_KEY:
                HandleUp();
                break;

            case Constants.OK_KEY:
                HandelOKKey();
                break;
            case Constants.RIGHT_SOFT_KEY:
                HandleRight();
                break;
            case Constants.LEFT_SOFT_KEY:
                HandleLeft();
                break;
        }
    }

    /**
     * Up picks the top ad slot and Down picks the bottom one; OK then opens the URL for the chosen
     * slot.
     */
    private void HandleUp() {
        MC.selectedMenu = MC.selectedMenuMinValue;
    }

    private void HandleDown() {
        MC.selectedMenu = MC.selectedMenuMaxValue;
    }

    private void HandelOKKey() {
        if (MC.selectedMenu == MC.selectedMenuMaxValue) {
            MC.openBottumURl();
        } else if (MC.selectedMenu == MC.selectedMenuMinValue) {
            MC.openTopURl();
        }
    }

    private void HandleLeft() {
    }

    private void HandleRight() {
        MC.Currentscreen = MC.MScreen;
    }

    /**
     * A tap within AdsHight of the top or bottom edge opens that ad's URL; taps in the middle do
     * nothing.
     */
    void calculateSelectionitem(int x, int y) {
        if (y < MC.AdsHight) {
            MC.openTopURl();
        } else if (y >= screenH - MC.AdsHight) {
            MC.openBottumURl();
        }
    }

    protected void pointerPressed(int x, int y) {
    }

    /**
     * Only a release strictly inside the back image's box at the bottom-right corner returns to
     * the main screen.
     */
    protected void pointerReleased(int x, int y) {
        if (x > screenW - LoadingCanvas.back.getWidth() && y > screenH - LoadingCanvas.back.getHeight()) {
            MC.Currentscreen = MC.MScreen;
        }
    }

    protected void pointerDragged(int x, int y) {
    }
}
