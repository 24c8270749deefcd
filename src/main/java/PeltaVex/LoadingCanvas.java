/*
 * Splash screen: it records the real canvas size into Constants, loads images that later screens
 * share, and a 500 ms timer repaints it. Each paint advances a progress bar and a paint counter,
 * and from the seventh paint on the main image covers the centre. Once the bar's count reaches 16,
 * any key or touch opens the menu.
 */
package PeltaVex;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class LoadingCanvas extends Canvas {

    TextWriter textWrite;
    Timer Loadingtimer;
    Image logo;
    public static Image iFScreen;
    int screenH = Constants.CANVAS_HEIGHT;
    int screenW = Constants.CANVAS_WIDTH;
    int BotmRectStact = 50;
    int count = 0;
    int TimerCount = 0;
    int BottumRectBotMargin = 80;
    int IncreasLodingRect = 4;
    int TextBottumMargiin = 70;
    ApplicationMidlet AppMidlet;
    public static Image back;
    private boolean isOrientationChange;

    public LoadingCanvas(ApplicationMidlet appMidlet) {
        setFullScreenMode(true);
        // Other screens read Constants.CANVAS_HEIGHT and CANVAS_WIDTH in their field initialisers,
        // so this canvas has to be created before them.
        screenH = Constants.CANVAS_HEIGHT = getHeight();
        screenW = Constants.CANVAS_WIDTH = getWidth();


        textWrite = new TextWriter();
        AppMidlet = appMidlet;
        LoadImage();
        startTimer();
    }

    /**
     * Any size other than the one recorded at construction counts as an orientation change, and
     * paint then shows only a warning.
     */
    protected void sizeChanged(int w, int h) {
        screenW = w;
        screenH = h;

        if (w == Constants.CANVAS_WIDTH && h == Constants.CANVAS_HEIGHT) {
            this.isOrientationChange = false;
        } else {
            this.isOrientationChange = true;

        }
    }

    /**
     * iFScreen and back are static and are used by the menu and list screens. A failure is ignored
     * and leaves that image and every one after it null.
     */
    void LoadImage() {
        try {
            logo = Image.createImage("/res/logo.png");
            iFScreen = Image.createImage("/res/main.png");
            back = Image.createImage("/res/back.png");
        } catch (Exception e) {
        }
    }

    void startTimer() {
        // The timer is created only once, so repeated calls do not stack tasks.
        if (Loadingtimer == null) {
            Loadingtimer = new Timer();
            Loadingtimer.schedule(new LoadingAnimation(this), 10, 500);
        }

    }

    void endTimer() {
        if (TimerCount > 6) {
            if (Loadingtimer != null) {
                Loadingtimer.cancel();
                Loadingtimer = null;
            }
        }
    }

    public void paint(Graphics g) {

        if (isOrientationChange) {
            showisOrientationChange(g);
            return;
        }

        g.setColor(255, 255, 255);
        g.fillRect(0, 0, screenW, screenH);
        g.drawImage(logo, screenW / 2, 60, Graphics.HCENTER | Graphics.VCENTER);


        g.setColor(255, 0, 0);
        // Bar width is count * 5 inside a 100-pixel outline. count goes 0, 4, 8, 12, 16, 20 over
        // the first six paints, so the bar fills to 100 and then stops.
        g.fillRect(screenW / 2 - BotmRectStact, screenH - BottumRectBotMargin, count * 5, 5);


        g.setColor(0, 0, 0);
        g.drawRect(screenW / 2 - BotmRectStact, screenH - BottumRectBotMargin, 100, 5);


        g.setColor(255, 0, 0);
        textWrite.paint(g, ConfigValue.WwwPath, screenW / 2, screenH - TextBottumMargiin, TextWriter.CENTER, 6);
        if (TimerCount < 6) {
            if (count < 20) {
                count += IncreasLodingRect;
            }
        } else if (TimerCount > 5) {
            g.drawImage(iFScreen, screenW / 2, screenH / 2, Graphics.HCENTER | Graphics.VCENTER);
        } else if (TimerCount == 11) {
            endTimer();
        }
        textWrite.paint(g, "Press Any Key/Touch Screen", screenW / 2, screenH - 15, TextWriter.CENTER, 6);
        TimerCount++;


    }

    private void showisOrientationChange(Graphics g) {
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, screenW, screenH);
        g.setColor(0x00000000);

        g.drawString("screen orientation change", screenW / 2, 55, Graphics.TOP | Graphics.HCENTER);
        g.drawString("is not supported", screenW / 2, 75, Graphics.TOP | Graphics.HCENTER);
        g.drawString("Please switch back to", screenW / 2, 95, Graphics.TOP | Graphics.HCENTER);
        g.drawString("previous screen orientation", screenW / 2, 115, Graphics.TOP | Graphics.HCENTER);
    }

    public void mypaint() {
        this.repaint();
        this.serviceRepaints();
    }

    /**
     * A touch also sets Constants.isTouch, which makes the list screen draw its back button.
     */
    protected void pointerReleased(int x, int y) {
        if (count > 15) {
            Constants.isTouch = true;
            AppMidlet.StartMenuScreen();
        }
    }

    protected void keyPressed(int keyCode) {

        if (count > 15) {
            AppMidlet.StartMenuScreen();
        }
    }
}
