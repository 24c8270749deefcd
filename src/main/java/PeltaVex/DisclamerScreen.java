package PeltaVex;

import javax.microedition.lcdui.Graphics;

public class DisclamerScreen {

    public MenuCanvas MC;
    int screenH = Constants.CANVAS_HEIGHT;
    int screenW = Constants.CANVAS_WIDTH;
    public ScrollableTextFieldExt field = null;

    public DisclamerScreen(MenuCanvas MC) {
        this.MC = MC;
        field = new ScrollableTextFieldExt();
        // The box is centred: x = 240 / 2 - 125 = -5 and y = 320 / 2 - 125 = 35.
        field.setWidthHeight(250, 250);
        field.setXYCordinate(screenW / 2 - 125, screenH / 2 - 125);
        field.setText(Constants.disclamer);
    }

    void draw(Graphics g) {
        drawBack(g);
        drawdisclamer(g);

    }

    void drawBack(Graphics g) {
        if (Constants.isTouch) {
            g.drawImage(LoadingCanvas.back, screenW - LoadingCanvas.back.getWidth(), screenH - LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);
        }
        g.drawImage(MC.helpBackGround, screenW / 2, screenH / 2, Graphics.VCENTER | Graphics.HCENTER);
    }

    private void drawdisclamer(Graphics g) {
        field.paint(g);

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
     * Up and Down both scroll the text and move the ad selection, so one key does both jobs.
     */
    private void HandleUp() {
        field.scrollUp();
        MC.selectedMenu = MC.selectedMenuMinValue;
    }

    private void HandleDown() {
        field.scrollDown();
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

    void calculateSelectionitem(int x, int y) {
        if (y < MC.AdsHight) {
            MC.openTopURl();
        } else if (y >= screenH - MC.AdsHight) {
            MC.openBottumURl();
        }
    }
    /**
     * This holds the y of the previous drag event and starts at 0.
     */
    private int privY;

    protected void pointerPressed(int x, int y) {
    }

    protected void pointerReleased(int x, int y) {
        if (x > screenW - LoadingCanvas.back.getWidth() && y > screenH - LoadingCanvas.back.getHeight()) {
            MC.Currentscreen = MC.MScreen;
        }
    }

    /**
     * Dragging downward (y rising) scrolls up, and any other move, including equal y, scrolls
     * down. Each drag event moves one step.
     */
    protected void pointerDragged(int x, int y) {
        if (privY < y) {
            keyPressed(Constants.UP_KEY);
        } else {
            keyPressed(Constants.DOWN_KEY);
        }
        privY = y;
    }
}
