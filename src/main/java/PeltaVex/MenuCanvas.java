/*
 * Main menu canvas: it draws a background, ad banners at top and bottom, and either the five-item
 * menu or one of four sub-pages chosen by Currentscreen. Keys and pointer events go to the menu's
 * own handlers or are forwarded to the active sub-page, and each event ends with a synchronous
 * repaint. selectedMenu runs over the menu items plus one ad slot at each end. Banners arrive
 * through adsReceived, which fills the bottom and top slots in turn; two are requested at start
 * and two more every 30 seconds by a background thread.
 */
package PeltaVex;

import com.sm.adslib.AdsObserver;
import com.sm.adslib.GetAds;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MenuCanvas extends Canvas implements AdsObserver {

    /*
     * This framework is to view any ads in the top and bottom part of the canvas with the menu in the middle part.
     * The ad parts come under selection too, hence the num of selectable parts is one extra at each end.
     */
    int MScreen = 1;// menu screen
    int HScreen = 2;// help screen
    int AScreen = 3;// abaout screen
    int DScreen = 4; //disclamer screen
    int MOScreen = 5; //Mode Options Screen
    /**
     * Tap bands for the ads and the bottom banner's position both use this height.
     */
    int AdsHight = 50;//ads hight on bottom and top
    Timer AnimationTimer;
    int Currentscreen = MScreen;
    int screenH = Constants.CANVAS_HEIGHT;
    int screenW = Constants.CANVAS_WIDTH;
    int OneMenuHight = 40;// in pixel associate to the button image
    int MenuGap = 10;
    int MaxMenuItem = 5;// 0 to 6
    int StartPosXMenuItem = screenW / 2;
    /**
     * Top of the menu block, chosen so the five 40-pixel items and four 10-pixel gaps (240 px) are
     * centred; for a 320-pixel canvas this is 160 - 120 = 40. It is fixed from Constants at
     * construction.
     */
    int StartPosYMenuItem = (screenH / 2) - (((OneMenuHight * MaxMenuItem) + (MenuGap * (MaxMenuItem - 1))) / 2);
    int selectedMenu = 1;
    boolean isAsdOn[] = {true, true};
    int selectedMenuMinValue;// for after moving selectionselectedMenuMinMaxValue() method have to be called
    int selectedMenuMaxValue;// for formate change selectionselectedMenuMinMaxValue() method have to be called
    Image MenuImage[] = new Image[MaxMenuItem];
    Image MenuImageSelected[] = new Image[MaxMenuItem];
    Image helpBackGround;
    // 0 top ad url
    //1 game
    //2 help
    //3 about
    //4 Disclamer
    //5 exit
    //6 bottom ad url
    ApplicationMidlet AppMidlet;
    private final ModeSelectionPage MOPage;
    private final HelpScreen HPage;
    private final Aboutscreen APage;
    private final DisclamerScreen DPage;
    public final TextWriter textWrite;
    public GetAds getAds = null;
    public static Image topAdd;
    public static Image bottomAdd;
    public static Image messageBox;
    public static String topAddURL = "";
    public static String bottomAddURL = "";
    /**
     * Number of ad callbacks handled so far; its parity picks which banner slot the next ad fills.
     */
    private int count;
    private boolean isOrientationChange;

    public MenuCanvas(ApplicationMidlet appMidlet) {
        setFullScreenMode(true);

        textWrite = new TextWriter();
        AppMidlet = appMidlet;
        MOPage = new ModeSelectionPage(this);
        HPage = new HelpScreen(this);
        APage = new Aboutscreen(this);
        DPage = new DisclamerScreen(this);

        // LoadImage also loads the sub-pages' images, so the sub-pages must be built first.
        LoadImage();
        startTimer();
        selectedMenuMinMaxValue();

        getAds = new GetAds(AppMidlet, ConfigValue.SmIdint, screenW, screenH, ConfigValue.OnOffPath, this);
        // Two requests are made because adsReceived alternates slots, so both banners can be
        // filled.
        getAdd();
        getAdd();
        advertisementTimer();
    }

    protected void sizeChanged(int w, int h) {

        // Any size other than the one recorded in Constants counts as an orientation change; paint
        // then shows only a warning.
        screenW = w;
        screenH = h;
        if (w == Constants.CANVAS_WIDTH && h == Constants.CANVAS_HEIGHT) {
            this.isOrientationChange = false;
        } else {
            this.isOrientationChange = true;

        }
    }

    /**
     * selectedMenu may range from 0 (top ad on) or 1, up to 6 (bottom ad on) or 5.
     */
    void selectedMenuMinMaxValue() {

        if (isAsdOn[0]) {
            selectedMenuMinValue = 0;
        } else {
            selectedMenuMinValue = 1;
        }
        if (isAsdOn[1]) {
            selectedMenuMaxValue = MaxMenuItem + 1;
        } else {
            selectedMenuMaxValue = MaxMenuItem;
        }
    }

    /**
     * Loads n.png and ns.png for items 1 to 5, then the sub-pages' images; the first failure is
     * ignored and skips everything after it.
     */
    void LoadImage() {
        try {
            for (int i = 0; i < MaxMenuItem; ++i) {
                MenuImage[i] = Image.createImage("/res/menu/" + (i + 1) + ".png");
                MenuImageSelected[i] = Image.createImage("/res/menu/" + (i + 1) + "s.png");
            }


            helpBackGround = Image.createImage("/res/helpBackground.png");
            MOPage.loadImage();
            HPage.loadImage();
            APage.loadImage();
            DPage.loadImage();

        } catch (Exception e) {
        }
    }

    void startTimer() {

        if (AnimationTimer == null) {

            AnimationTimer = new Timer();

            // Runs an Animation task every 500 ms; the null check keeps it to a single timer.
            AnimationTimer.schedule(new Animation(this), 10, 500);
        }
    }

    void endTimer() {
    }

    public void paint(Graphics g) {
        if(isOrientationChange)
        {
            showisOrientationChange(g);
           
        }
        else
        {
        g.setColor(0xffffff);
        g.fillRect(0, 0, screenW, screenH);
        drawBackground(g);
        g.setClip(0, 0, screenW, screenH);
        g.setColor(255, 255, 255);
        // The ads are drawn before the page so that page content lands on top of them; the white
        // colour set just above is used for the ad outlines.
        drawTopAds(g);
        drawBottumads(g);

        if (Currentscreen == MScreen) {
            drawMenuItem(g);

        } else if (Currentscreen == HScreen) {
            HPage.draw(g);
        } else if (Currentscreen == AScreen) {
            APage.draw(g);
        } else if (Currentscreen == DScreen) {
            DPage.draw(g);
        } else if (Currentscreen == MOScreen) {
            MOPage.draw(g);
        }
   }
    }

    private void drawTopAds(Graphics g) {
        // Drawn only once a banner has arrived and the slot is on; selection 0 outlines it, as
        // tall as the image.
        if (topAdd != null && isAsdOn[0]) {
            g.drawImage(topAdd, 0, 0, Graphics.LEFT | Graphics.TOP);
            if (selectedMenu == 0) {
                g.drawRect(0, 0, screenW, topAdd.getHeight());
            }
        }
    }

    private void drawBottumads(Graphics g) {
        if (bottomAdd != null && isAsdOn[1]) {

            g.drawImage(bottomAdd, 0, screenH - AdsHight, Graphics.LEFT | Graphics.TOP);
            // The bottom banner sits at screenH - AdsHight whatever its height. With the slot on,
            // selectedMenuMaxValue is 6, the bottom ad's index.
            if (selectedMenu == selectedMenuMaxValue) {
                g.drawRect(0, screenH - AdsHight, screenW, bottomAdd.getHeight());
            }
        }
    }

    private void drawBackground(Graphics g) {
        g.drawImage(LoadingCanvas.iFScreen, screenW / 2, screenH / 2, Graphics.HCENTER | Graphics.VCENTER);
    }

    private void drawMenuItem(Graphics g) {
        int menuYPosition = StartPosYMenuItem;
        // Item i is highlighted when selectedMenu is i + 1, since index 0 is the top ad; rows are
        // 50 pixels apart.
        for (int i = 0; i < MaxMenuItem; i++) {
            if (selectedMenu == (i + 1)) {
                g.drawImage(MenuImageSelected[i], StartPosXMenuItem, menuYPosition, Graphics.HCENTER | Graphics.TOP);

            } else {

                g.drawImage(MenuImage[i], StartPosXMenuItem, menuYPosition, Graphics.HCENTER | Graphics.TOP);
            }
            menuYPosition += (MenuGap + OneMenuHight);
        }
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
     * Up and left step back, down and right step forward, wrapping at the ends of the range: with
     * both ads on, up from 0 gives 6 and down from 6 gives 0.
     */
    public void keyPresssedMenu(int keyCode) {

        switch (keyCode) {

            case Constants.UP_KEY:
                HandleUp();

                break;
            case Constants.DOWN_KEY:
                HandleDown();
                break;
            case Constants.RIGHT_SOFT_KEY:
                HandleRight();
                break;
            case Constants.LEFT_SOFT_KEY:
                HandleLeft();
                break;
            case Constants.OK_KEY:
                HandelOKKey();
                break;
        }
    }

    protected void keyPressed(int keyCode) {
        if (Currentscreen == MScreen) {
            keyPresssedMenu(keyCode);
        } else if (Currentscreen == HScreen) {
            HPage.keyPressed(keyCode);
        } else if (Currentscreen == AScreen) {
            APage.keyPressed(keyCode);
        } else if (Currentscreen == DScreen) {
            DPage.keyPressed(keyCode);
        } else if (Currentscreen == MOScreen) {
            MOPage.keyPressed(keyCode);
        }
        mypaint();
    }

    private void HandleUp() {
        selectedMenu--;
        if (selectedMenu < selectedMenuMinValue) {
            selectedMenu = selectedMenuMaxValue;
        }
    }

    private void HandleDown() {
        selectedMenu++;
        if (selectedMenu > selectedMenuMaxValue) {
            selectedMenu = selectedMenuMinValue;
        }
    }

    private void HandleLeft() {
        selectedMenu--;
        if (selectedMenu < selectedMenuMinValue) {
            selectedMenu = selectedMenuMaxValue;
        }
    }

    private void HandleRight() {
        selectedMenu++;
        if (selectedMenu > selectedMenuMaxValue) {
            selectedMenu = selectedMenuMinValue;
        }
    }

    void ShowHelp() {
        Currentscreen = HScreen;
    }

    void ShowAbout() {
        Currentscreen = AScreen;

    }

    void ShowDisclamer() {
        Currentscreen = DScreen;
    }

    void ExitApp() {
        AppMidlet.midpStop();
    }

    /**
     * 0 and 6 open ad links, 1 goes to mode selection, 2 to 4 show help, about and disclaimer, and
     * 5 exits; any other value does nothing.
     */
    private void HandelOKKey() {
        if (selectedMenu == 0) {
            openTopURl();
        } else if (selectedMenu == 1) {
            OpenGameFirstPage();
        } else if (selectedMenu == 2) {
            ShowHelp();
        } else if (selectedMenu == 3) {
            ShowAbout();
        } else if (selectedMenu == 4) {
            ShowDisclamer();
        } else if (selectedMenu == 5) {
            ExitApp();
        } else if (selectedMenu == 6) {
            openBottumURl();
        }
    }

    void openBottumURl() {
        // An ad whose link is null or empty is not opened.
        if (bottomAddURL != null && !bottomAddURL.equalsIgnoreCase("")) {
            AppMidlet.iOpenUrl(bottomAddURL);
        }
    }

    void openTopURl() {
        if (topAddURL != null && !topAddURL.equalsIgnoreCase("")) {
            AppMidlet.iOpenUrl(topAddURL);
        }
    }

    void OpenGameFirstPage() {
        Currentscreen = MOScreen;
    }

    /**
     * y below 50 selects the top ad, and y in the bottom 50 pixels selects 6 whether or not that
     * ad is on. Otherwise rows are counted 50 pixels apart from StartPosYMenuItem: with that at
     * 40, y 100 gives 60 / 50 + 1 = 2 (help), and a tap in the gap below an item picks that item.
     */
    void calculateSelectionitem(int x, int y) {
        if (y < AdsHight) {
            selectedMenu = 0;
        } else if (y >= (screenH - AdsHight)) {
            selectedMenu = MaxMenuItem + 1;
        } else {
            selectedMenu = (((y - StartPosYMenuItem)) / (OneMenuHight + MenuGap)) + 1;
        }
    }

    protected void pointerPressed(int x, int y) {
        // On the menu, pressing moves the selection to the touched item and releasing fires OK on
        // it, wherever the release happens.
        if (Currentscreen == MScreen) {
            calculateSelectionitem(x, y);
        } else if (Currentscreen == HScreen) {
            HPage.pointerPressed(x, y);
        } else if (Currentscreen == AScreen) {
            APage.pointerPressed(x, y);
        } else if (Currentscreen == DScreen) {
            DPage.pointerPressed(x, y);
        } else if (Currentscreen == MOScreen) {
            MOPage.pointerPressed(x, y);
        }
        mypaint();
    }

    protected void pointerReleased(int x, int y) {
        if (Currentscreen == MScreen) {
            keyPressed(Constants.OK_KEY);
        } else if (Currentscreen == HScreen) {
            HPage.pointerReleased(x, y);
        } else if (Currentscreen == AScreen) {
            APage.pointerReleased(x, y);
        } else if (Currentscreen == DScreen) {
            DPage.pointerReleased(x, y);
        } else if (Currentscreen == MOScreen) {
            MOPage.pointerReleased(x, y);
        }

        mypaint();
    }

    protected void pointerDragged(int x, int y) {
        // Dragging does nothing on the menu itself.
        if (Currentscreen == MScreen) {
        } else if (Currentscreen == HScreen) {
            HPage.pointerDragged(x, y);
        } else if (Currentscreen == AScreen) {
            APage.pointerDragged(x, y);
        } else if (Currentscreen == DScreen) {
            DPage.pointerDragged(x, y);
        } else if (Currentscreen == MOScreen) {
            MOPage.pointerDragged(x, y);
        }
        mypaint();
    }

    /**
     * Element 0 is taken as the banner image and element 1 as its link. Even counts fill the
     * bottom slot and odd counts the top, so the first two callbacks fill bottom and then top. A
     * null or short vector still advances count, so the next ad goes to the other slot; a failed
     * cast skips both the repaint and the count.
     */
    public void adsReceived(Vector vector) {


        try {
            if (vector != null) {
                if (vector.size() >= 2) {
                    if (count % 2 != 0) {
                        topAdd = (Image) vector.elementAt(0);
                        topAddURL = (String) vector.elementAt(1);
                    } else {
                        bottomAdd = (Image) vector.elementAt(0);
                        bottomAddURL = (String) vector.elementAt(1);
                    }
                }
            }

            this.mypaint();
            count++;
        } catch (Exception e) {
        }

    }

    /**
     * Ad errors are ignored.
     */
    public void adsReceivedError(int errorType) {
    }

    private void getAdd() {
        getAds.getAdsBannerInThread();
    }

    private void advertisementTimer() {
        // The thread is not stored, so nothing here can stop it. Every 30 seconds it requests two
        // banners, one for each slot, and it ends only if interrupted.
        new Thread(new Runnable() {

            public void run() {
                try {
                    while (true) {

                        Thread.sleep(30000);

                        getAdd();
                        getAdd();

                    }
                } catch (InterruptedException ex) {

                    ex.printStackTrace();

                }
            }
        }).start();

    }
}
