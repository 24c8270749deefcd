package PeltaVex;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class DrawResultPage {

    public GameCanvas GC;
    /**
     * Starts on 1, which is the bottom ad slot in HandelOKKey.
     */
    int selectedMenu = 1;
    private int selectedMenuMinValue;
    private int selectedMenuMaxValue;
    private int MaxMenuItem = 0;
    boolean isAsdOn[] = {true, true};
    int screenH = Constants.CANVAS_HEIGHT;
    int screenW = Constants.CANVAS_WIDTH;
    int DetailImageW = 140;
    int DetailImageH = 50;
    int iqualImageW = 20;
    int GradeImageW = 50;
    int DetailImageGAPH = 10;
    /**
     * With the defaults, x = (240 - 210) / 2 = 15 and the start y = (320 - (200 + 30)) / 2 = 45.
     */
    int DetailsimageX = (screenW - (DetailImageW + iqualImageW + GradeImageW)) / 2;
    int DetailsimageStartY = (screenH - ((DetailImageH * 4) + (DetailImageGAPH * 3))) / 2;
    private Image detailImage[] = new Image[3];
    private Image GradeImage[] = new Image[3];
    private Image SmileImage[] = new Image[3];
    private Image Mark;
    private int grade;
    private Image equal;
    private int total;
    private int totalcorrect;

    public DrawResultPage(GameCanvas GC) {
        this.GC = GC;
        selectedMenuMinMaxValue();
    }

    /**
     * With both ads on, min = 0 and max = MaxMenuItem + 1 = 1, which matches the 0 and 1 branches
     * in HandelOKKey.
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
     * grade indexes GradeImage and SmileImage: more than 30 correct gives 0, 21 to 30 gives 1, and
     * 20 or fewer gives 2. tot is only displayed.
     */
    public void CaculateGrade(int tot, int totcorrect) {
        total = tot;
        totalcorrect = totcorrect;
        if (totcorrect > 30) {
            grade = 0;
        } else if (totcorrect > 20) {
            grade = 1;
        } else {
            grade = 2;
        }
    }

    void drawResultPage(Graphics g) {
        // Both values are reset every frame because the loop below advances them while drawing.
        DetailsimageX = (screenW - (DetailImageW + iqualImageW + GradeImageW)) / 2;
        DetailsimageStartY = (screenH - ((DetailImageH * 4) + (DetailImageGAPH * 3))) / 2;
        // Each of the three rows draws a detail image and an equals sign. Row 0 then shows the
        // correct count on Mark, row 1 the total on Mark, and row 2 the grade image. Rows start at
        // y = 45, 105 and 165.
        for (int i = 0; i < 3; i++) {
            DetailsimageX = (screenW - (DetailImageW + iqualImageW + GradeImageW)) / 2;
            g.drawImage(detailImage[i], DetailsimageX, DetailsimageStartY, Graphics.TOP | Graphics.LEFT);
            DetailsimageX += DetailImageW;
            g.drawImage(equal, DetailsimageX, DetailsimageStartY, Graphics.TOP | Graphics.LEFT);
            DetailsimageX += iqualImageW;
            if (i != 2) {
                g.drawImage(Mark, DetailsimageX, DetailsimageStartY, Graphics.TOP | Graphics.LEFT);
                if (i == 0) {
                    // The number is centred horizontally on Mark and raised 7 pixels from its
                    // vertical centre.
                    g.drawString(totalcorrect + "", DetailsimageX + Mark.getWidth() / 2, DetailsimageStartY + Mark.getHeight() / 2 - 7, Graphics.TOP | Graphics.HCENTER);
                } else {
                    g.drawString(total + "", DetailsimageX + Mark.getWidth() / 2, DetailsimageStartY + Mark.getHeight() / 2 - 7, Graphics.TOP | Graphics.HCENTER);
                }
            } else {
                g.drawImage(GradeImage[grade], DetailsimageX, DetailsimageStartY, Graphics.TOP | Graphics.LEFT);

            }
            DetailsimageStartY = DetailsimageStartY + DetailImageH + DetailImageGAPH;
        }
        DetailsimageX = screenW / 2;
        // After the loop y = 225, so the smile is centred at (120, 225 + 10 + 25 = 260).
        DetailsimageStartY = DetailsimageStartY + DetailImageGAPH + DetailImageH / 2;
        g.drawImage(SmileImage[grade], DetailsimageX, DetailsimageStartY, Graphics.VCENTER | Graphics.HCENTER);
        // The back button is drawn last so it sits above the result images.
        drawBack(g);
    }

    void drawBack(Graphics g) {
        if (Constants.isTouch) {
            g.drawImage(LoadingCanvas.back, screenW - LoadingCanvas.back.getWidth(), screenH - LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);
        }
    }

    /**
     * Files are named 1d to 3d, 1g to 3g and 1s to 3s. The first failure ends the whole try, and
     * every image not yet loaded stays null.
     */
    void loadImage() {
        try {
            for (int i = 0; i < 3; i++) {
                detailImage[i] = Image.createImage("/res/result/" + (i + 1) + "d.png");
                GradeImage[i] = Image.createImage("/res/result/" + (i + 1) + "g.png");
                SmileImage[i] = Image.createImage("/res/result/" + (i + 1) + "s.png");
            }
            Mark = Image.createImage("/res/result/mark.png");
            equal = Image.createImage("/res/result/equal.png");
        } catch (Exception e) {
        }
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

    private void HandleUp() {
        selectedMenu = 0;
    }

    private void HandleDown() {
        selectedMenu = selectedMenuMaxValue;
    }

    private void HandelOKKey() {
        if (selectedMenu == 0) {
            GC.openTopURl();
        } else if (selectedMenu == 1) {
            GC.openBottumURl();
        }
    }

    private void HandleLeft() {
    }

    /**
     * Clears the game state and restores BigPicture to the first item image before going back to
     * the menu.
     */
    private void HandleRight() {
        GC.isGameCoplet = false;
        GC.currentQuestion = 0;
        GC.TotalCorrectAnswer = 0;
        GC.isAnimationon = false;
        try {
            GameCanvas.BigPicture = Image.createImage("/res/Item/160x80/1.png");
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        GC.AppMidlet.StartMenuScreen();
    }

    protected void pointerPressed(int x, int y) {
    }

    /**
     * The back box is tested first, then the bottom ad strip. The top strip is checked on its own,
     * after both.
     */
    protected void pointerReleased(int x, int y) {


        if (x > screenW - LoadingCanvas.back.getWidth() && y > screenH - LoadingCanvas.back.getHeight()) {
            GC.isGameCoplet = false;
            GC.currentQuestion = 0;
            GC.TotalCorrectAnswer = 0;
            GC.isAnimationon = false;
            try {
                GameCanvas.BigPicture = Image.createImage("/res/Item/160x80/1.png");
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            GC.AppMidlet.StartMenuScreen();
        } else if (y >= screenH - GC.AdsHight) {
            GC.openBottumURl();
        }
        if (y < GC.AdsHight) {
            GC.openTopURl();
        }
    }

    protected void pointerDragged(int x, int y) {
    }
}
