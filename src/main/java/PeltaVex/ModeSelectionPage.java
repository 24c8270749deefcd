/*
 * Shows a choice between the quiz and the tutorial as one page inside MenuCanvas, which passes its
 * drawing, keys and taps to this object while the page is shown. Keys toggle or confirm the
 * selected option, and a tap on an option selects and confirms it at once. Confirming an option,
 * the right soft key, or a tap on the back image each set the menu canvas back to its main screen,
 * so the main menu shows when the menu canvas is displayed again.
 */
package PeltaVex;

import javax.microedition.lcdui.Graphics;

public class ModeSelectionPage {

    public MenuCanvas MC;
    int screenH = Constants.CANVAS_HEIGHT;
    int screenW = Constants.CANVAS_WIDTH;
    int optionW = 160;
    int optionH = 40;
    int optionGap = 20;
    /**
     * Centres the two options vertically. For a height of 400: 200 - 40 - 10 = 150, so option 0
     * spans 150 to 190, the gap spans 190 to 210, and option 1 spans 210 to 250.
     */
    int firstOptionY = screenH / 2 - optionH - optionGap / 2;
    String options[] = {"Quiz", "Tutorial"};
    int selectedOption = 0;

    public ModeSelectionPage(MenuCanvas MC) {
        this.MC = MC;
    }

    void loadImage() {
    }

    void draw(Graphics g) {
        if (Constants.isTouch) {
            g.drawImage(LoadingCanvas.back, screenW - LoadingCanvas.back.getWidth(), screenH - LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);
        }
        g.drawImage(MC.helpBackGround, screenW / 2, screenH / 2, Graphics.VCENTER | Graphics.HCENTER);
        g.setColor(0, 0, 0);
        for (int i = 0; i < options.length; i++) {
            if (i == selectedOption) {
                g.drawRect((screenW - optionW) / 2, optionY(i), optionW, optionH);
            }
            MC.textWrite.paint(g, options[i], screenW / 2, optionY(i) + optionH / 2 - 7, TextWriter.CENTER, 6);
        }
    }

    /**
     * Gives the top edge of option i. For example, option 1 is at 150 + 1 * 60 = 210 with the
     * values above.
     */
    int optionY(int i) {
        return firstOptionY + i * (optionH + optionGap);
    }

    protected void keyPressed(int keyCode) {
        switch (keyCode) {
            case Constants.UP_KEY:
            case Constants.DOWN_KEY:
                // Toggles between 0 and 1, which is enough only because there are two options; UP
                // and DOWN behave the same.
                selectedOption = 1 - selectedOption;
                break;
            case Constants.OK_KEY:
                HandelOKKey();
                break;
            case Constants.RIGHT_SOFT_KEY:
                MC.Currentscreen = MC.MScreen;
                break;
        }
    }

    private void HandelOKKey() {
        // Resets the menu canvas before the mode starts, so leaving the quiz or tutorial later
        // lands on the main menu rather than on this page.
        MC.Currentscreen = MC.MScreen;
        if (selectedOption == 0) {
            MC.AppMidlet.StartGameScreen();
        } else {
            MC.AppMidlet.StartTutorialScreen();
        }
    }

    protected void pointerPressed(int x, int y) {
    }

    protected void pointerReleased(int x, int y) {
        // A tap inside the back image's rectangle in the bottom-right corner goes back and returns
        // early, so the option hit test below is never reached for it.
        if (x > screenW - LoadingCanvas.back.getWidth() && y > screenH - LoadingCanvas.back.getHeight()) {
            MC.Currentscreen = MC.MScreen;
            return;
        }
        for (int i = 0; i < options.length; i++) {
            // The bounds are strict, so a tap exactly on an edge selects nothing. For example,
            // with a width of 240 and height 400, the tap (120, 230) falls inside option 1 (40 <
            // 120 < 200 and 210 < 230 < 250) and starts the tutorial.
            if (x > (screenW - optionW) / 2 && x < (screenW + optionW) / 2 && y > optionY(i) && y < optionY(i) + optionH) {
                selectedOption = i;
                HandelOKKey();
            }
        }
    }

    protected void pointerDragged(int x, int y) {
    }
}
