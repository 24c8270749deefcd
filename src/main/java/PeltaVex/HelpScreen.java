package PeltaVex;

import javax.microedition.lcdui.Graphics;

public class HelpScreen {

    public MenuCanvas GC;
    int screenH = Constants.CANVAS_HEIGHT;
    int screenW = Constants.CANVAS_WIDTH;
    public ScrollableTextFieldExt  field = null;
    private int privY;

    public HelpScreen(MenuCanvas GC) {
        this.GC = GC;
        this.field = new ScrollableTextFieldExt();
        this.field.setWidthHeight(250, 250);
        this.field.setXYCordinate((screenW / 2) - 125 , (screenH/ 2) - 125);
        this.field.setText(Constants.help);
    }

    void draw(Graphics g) {
        drawBack(g);
        drawhelp(g);
    }

    void drawBack(Graphics g) {
        if (Constants.isTouch) {
            g.drawImage(LoadingCanvas.back, screenW - (LoadingCanvas.back.getWidth()), screenH - (LoadingCanvas.back.getHeight()), Graphics.TOP | Graphics.LEFT);
        }
        g.drawImage(GC.helpBackGround, screenW / 2, screenH / 2, Graphics.VCENTER | Graphics.HCENTER);
    }

    private void drawhelp(Graphics g) {
        field.paint(g);
    }

    void loadImage() {
    }

    protected void keyPressed(int keyCode) {
        switch (keyCode) {
            case Constants.OK_KEY:
                HandelOKKey();
                break;
            case Constants.UP_KEY:
                HandleUp();
                break;
            case Constants.DOWN_KEY:
                HandleDown();
                break;
            case Constants.LEFT_SOFT_KEY:
                HandleLeft();
                break;
            case Constants.RIGHT_SOFT_KEY:
                HandleRight();
                break;
        }
    }

    private void HandleUp() {
            field.scrollUp();
      GC.selectedMenu = GC.selectedMenuMinValue;

    }

    private void HandleDown() {
            field.scrollDown();
      GC.selectedMenu = GC.selectedMenuMaxValue;
    }

    private void HandelOKKey() {
        if (GC.selectedMenu == GC.selectedMenuMaxValue) {
            GC.openBottumURl();
        } else if (GC.selectedMenu == GC.selectedMenuMinValue) {
            GC.openTopURl();
        }
    }

    private void HandleLeft() {
    }

    private void HandleRight() {
        GC.Currentscreen = GC.MScreen;
    }

    void calculateSelectionitem(int x, int y) {
        if (y < GC.AdsHight) {
            GC.openTopURl();
        } else if (y >= screenH - GC.AdsHight) {
            GC.openBottumURl();
        }
    }

    protected void pointerPressed(int x, int y) {
    }

    protected void pointerReleased(int x, int y) {
         if (x > screenW - LoadingCanvas.back.getWidth() && y > screenH - LoadingCanvas.back.getHeight()) {
            GC.Currentscreen = GC.MScreen;
        } 
        
    }

    protected void pointerDragged(int x, int y) {
        if (privY < y) {
            this.keyPressed(Constants.UP_KEY);
        } else {
            this.keyPressed(Constants.DOWN_KEY);
        }
        privY = y;
    }
}
