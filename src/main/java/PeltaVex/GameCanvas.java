/*
 * Runs a 25-question picture quiz on a full-screen MIDP canvas, with banner ads above and below.
 * Key and pointer input move selectedoption around a ring where 0 is the top banner, 1 to 4 are
 * the answer buttons and the top of the range is the bottom banner. OK on a button scores it, and
 * Question loads the next picture and options. After the last question, input and painting pass to
 * DrawResultPage. Banner replies from the ads library fill the two ad slots in turn, and a
 * background thread asks for two more every 30 seconds.
 */
package PeltaVex;

import com.sm.adslib.AdsObserver;
import com.sm.adslib.GetAds;

import java.io.IOException;
import java.util.Random;
import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Also acts as the AdsObserver for the ads library; adsReceived and adsReceivedError are its
 * callbacks.
 */
public class GameCanvas extends Canvas implements AdsObserver {

    Timer AnimationTimer;
    int screenH = Constants.CANVAS_HEIGHT;
    int screenW = Constants.CANVAS_WIDTH;
    DrawResultPage resultPage;
    /**
     * Index 0 gates the top banner and index 1 the bottom one. selectedoptionMinMaxValue turns
     * them into the selection range, and paint rewrites index 0 on every frame.
     */
    boolean[] isAsdOn = {false, true};
    ApplicationMidlet AppMidlet;
    private int selecteditemGameMinValue;
    /**
     * Number of questions per game. Pictures load as 1.png up to 25.png, and distractors are drawn
     * from item indices 0 to MaxGameItem - 2.
     */
    private static int MaxGameItem = 25;
    private int MaxGameOptipn = 4;
    private int selectedItemGameMaxValue;
    int TotalAreaWidth = 140;
    int TotalAreaHight = 50;
    int currentPicture = 1;
    int AdsHight = 60;
    int pictureY = 100;
    int pictureX = Constants.CANVAS_WIDTH / 2;
    int pictureH = 120;
    int scoreAreaY = 0;
    int scoreAreaX = Constants.CANVAS_WIDTH / 2;
    int CorrectAreaY = 5;
    int CorrectAreaX = 10;
    int ToatlAreaY = 5;
    int TotalAreaX = Constants.CANVAS_WIDTH - (TotalAreaWidth + 10);
    int optionW = 100;
    int optionH = 40;
    int optionFirstColX = 20;
    int optionsecondColX = Constants.CANVAS_WIDTH - (optionW + 20);
    int OptionRowGap = 20;
    /**
     * Both rows are measured up from the bottom banner and rely on screenH being initialised
     * earlier in declaration order. For a canvas height H, the second row top is H - (60 + 25 +
     * 40) = H - 125 and the first row top is H - 185, leaving a 20-pixel gap between the 40-pixel
     * buttons.
     */
    int optionFirstRowY = screenH - (AdsHight + 25 + optionH + OptionRowGap + optionH);
    int optionsecondRowY = screenH - (AdsHight + 25 + optionH);
    public boolean isAnimationon = false;
    public static Image BigPicture;
    Image BackGround;
    Image OptionImage;
    Image ScoreArea;
    Image CorrectArea;
    Image TotalArea;
    Image Correct;
    Image Worng;
    Image option;
    Image optionSelection;
    public int selectedoption = 1;
    /**
     * Item index shown on each button, where slot n - 1 belongs to button n. The value -1 marks an
     * unset slot, and resetOptions writes it before each question is built.
     */
    int[] options = {-1, -1, -1, -1};
    int result = 0;
    int currentQuestion = 0;
    int TotalCorrectAnswer = 0;
    /**
     * Slot in options that holds the correct item; it is compared with selectedoption - 1 when the
     * player confirms.
     */
    private int answerpos;
    private final TextWriter textWrite;
    public boolean isGameCoplet = false;
    private boolean isCorrectAns = false;
    private Image[] answer = new Image[2];
    /**
     * *******for ads*********
     */
    public GetAds getAds = null;
    public static Image topAdd;
    public static Image bottomAdd;
    public static Image messageBox;
    public static String topAddURL = "";
    public static String bottomAddURL = "";
    /**
     * Counts adsReceived callbacks. An even count sends the next banner to the bottom slot and an
     * odd count sends it to the top slot.
     */
    private int count;

    /**
     * Order matters here. resultPage must exist before LoadImage, which also loads its images, and
     * getAds must exist before the two getAdd calls, which request one banner for each slot.
     */
    public GameCanvas(ApplicationMidlet appMidlet) {//Constructor
        setFullScreenMode(true);
        this.AppMidlet = appMidlet;
        resultPage = new DrawResultPage(this);
        textWrite = new TextWriter();
        LoadImage();
        startTimer();
        selectedoptionMinMaxValue();
        getAds = new GetAds(AppMidlet, ConfigValue.SmIdint, screenW, screenH, ConfigValue.OnOffPath, this);
        getAdd();
        getAdd();
        advertisementTimer();
    }

    /**
     * All loads share one catch that ignores the exception, so a failure on any image skips every
     * load after it in this block.
     */
    void LoadImage() {//Loading Image
        try {
            BigPicture = Image.createImage("/res/Item/240x120/1.png");

            BackGround = Image.createImage("/res/background.png");
            ScoreArea = Image.createImage("/res/gamescreen/scorearea.png");
            CorrectArea = Image.createImage("/res/gamescreen/correct.png");
            TotalArea = Image.createImage("/res/gamescreen/total.png");
            answer[0] = Image.createImage("/res/gamescreen/right.png");
            answer[1] = Image.createImage("/res/gamescreen/wrong.png");
            option = Image.createImage("/res/gamescreen/option.png");
            optionSelection = Image.createImage("/res/gamescreen/optionSelection.png");
            resultPage.loadImage();
        } catch (Exception e) {
        }
    }

    /**
     * Derives the wrap-around range for selectedoption. Index 0 (top banner) is included only
     * while isAsdOn[0] is true, and MaxGameOptipn + 1 (bottom banner) only while isAsdOn[1] is
     * true. The constructor runs it with {false, true}, giving the range 1..5.
     */
    void selectedoptionMinMaxValue() {
        if (isAsdOn[0]) {
            selecteditemGameMinValue = 0;
        } else {
            selecteditemGameMinValue = 1;
        }
        if (isAsdOn[1]) {
            selectedItemGameMaxValue = MaxGameOptipn + 1;
        } else {
            selectedItemGameMaxValue = MaxGameOptipn;
        }
    }

    /**
     * The back button is drawn last so it sits over the game or result page. isAsdOn[0] is set
     * after drawTopAds has already run, so its new value governs the top banner from the next
     * paint on.
     */
    public void paint(Graphics g) {
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, screenW, screenH);// To Draw the background
        drawBackground(g);
        g.setClip(0, 0, screenW, screenH);
        g.setColor(255, 255, 255);
        drawTopAds(g);
        drawBottumads(g);
        if (!isGameCoplet) {
            isAsdOn[0] = true;
            drawGameItem(g);
        } else {
            isAsdOn[0] = false;
            resultPage.drawResultPage(g);
        }
        drawBack(g);
    }

    private void drawBackground(Graphics g) {
        g.drawImage(BackGround, screenW / 2, screenH / 2, Graphics.VCENTER | Graphics.HCENTER);

    }

    private void drawGameItem(Graphics g) {
        drawPicture(g);
        drawScorueArea(g);
        drawoption(g);
        if (isAnimationon) {
            DrawAnimation(g);
        }
    }

    private void drawScorueArea(Graphics g) {
        g.drawImage(ScoreArea, scoreAreaX, scoreAreaY, Graphics.TOP | Graphics.HCENTER);
        g.drawImage(CorrectArea, CorrectAreaX, CorrectAreaY, Graphics.TOP | Graphics.LEFT);
        g.drawImage(TotalArea, TotalAreaX, ToatlAreaY, Graphics.TOP | Graphics.LEFT);
        // Each score is centred 100 pixels right of and 20 pixels below the top-left corner of its
        // panel image.
        textWrite.paint(g, "" + TotalCorrectAnswer, CorrectAreaX + 100, CorrectAreaY + 20, TextWriter.CENTER, 6);
        textWrite.paint(g, "" + currentQuestion, TotalAreaX + 100, ToatlAreaY + 20, TextWriter.CENTER, 6);
    }

    private void drawPicture(Graphics g) {
        g.drawImage(BigPicture, pictureX, pictureY, Graphics.TOP | Graphics.HCENTER);
    }

    /**
     * Buttons are laid out column by column: 1 and 2 are the left column top and bottom, and 3 and
     * 4 are the right column. Button n shows itemDetail[options[n - 1]][0], centred horizontally
     * and placed 10 pixels below the button top (optionH / 2 - 10).
     */
    private void drawoption(Graphics g) {
        if (selectedoption == 1) {
            g.drawImage(optionSelection, optionFirstColX, optionFirstRowY, Graphics.TOP | Graphics.LEFT);
        } else {
            g.drawImage(option, optionFirstColX, optionFirstRowY, Graphics.TOP | Graphics.LEFT);
        }
        if (selectedoption == 2) {
            g.drawImage(optionSelection, optionFirstColX, optionsecondRowY, Graphics.TOP | Graphics.LEFT);
        } else {
            g.drawImage(option, optionFirstColX, optionsecondRowY, Graphics.TOP | Graphics.LEFT);
        }
        if (selectedoption == 3) {
            g.drawImage(optionSelection, optionsecondColX, optionFirstRowY, Graphics.TOP | Graphics.LEFT);
        } else {
            g.drawImage(option, optionsecondColX, optionFirstRowY, Graphics.TOP | Graphics.LEFT);
        }
        if (selectedoption == 4) {
            g.drawImage(optionSelection, optionsecondColX, optionsecondRowY, Graphics.TOP | Graphics.LEFT);
        } else {
            g.drawImage(option, optionsecondColX, optionsecondRowY, Graphics.TOP | Graphics.LEFT);
        }
        textWrite.paint(g, ItemNameAndDetail.itemDetail[options[0]][0], optionFirstColX + optionW / 2, optionFirstRowY + optionH / 2 - 10, TextWriter.CENTER, 6);
        textWrite.paint(g, ItemNameAndDetail.itemDetail[options[1]][0], optionFirstColX + optionW / 2, optionsecondRowY + optionH / 2 - 10, TextWriter.CENTER, 6);
        textWrite.paint(g, ItemNameAndDetail.itemDetail[options[2]][0], optionsecondColX + optionW / 2, optionFirstRowY + optionH / 2 - 10, TextWriter.CENTER, 6);
        textWrite.paint(g, ItemNameAndDetail.itemDetail[options[3]][0], optionsecondColX + optionW / 2, optionsecondRowY + optionH / 2 - 10, TextWriter.CENTER, 6);
    }

    /**
     * Centres the right or wrong marker in the 20-pixel gap between the button rows (second row
     * top minus 10), then clears the flag so the marker shows for a single paint.
     */
    private void DrawAnimation(Graphics g) {
        if (isCorrectAns) {
            g.drawImage(answer[0], screenW / 2, optionsecondRowY - OptionRowGap / 2, Graphics.VCENTER | Graphics.HCENTER);
        } else {
            g.drawImage(answer[1], screenW / 2, optionsecondRowY - OptionRowGap / 2, Graphics.VCENTER | Graphics.HCENTER);
        }
        isAnimationon = false;
    }

    void drawBack(Graphics g) {
        if (Constants.isTouch) {
            g.drawImage(LoadingCanvas.back, screenW - (LoadingCanvas.back.getWidth()), screenH - (LoadingCanvas.back.getHeight()), Graphics.TOP | Graphics.LEFT);
        }
    }

    private void drawTopAds(Graphics g) {
        if (topAdd != null && isAsdOn[0]) {
            g.drawImage(topAdd, 0, 0, Graphics.TOP | Graphics.LEFT);
            // The outline marks the top banner as the current selection (index 0).
            if (selectedoption == 0) {
                g.drawRect(0, 0, screenW, topAdd.getHeight());
            }
        }
    }

    private void drawBottumads(Graphics g) {
        if (bottomAdd != null && isAsdOn[1]) {
            g.drawImage(bottomAdd, 0, screenH - AdsHight, Graphics.TOP | Graphics.LEFT);
            // The bottom banner counts as selected at the top of the range, which is 5 while both
            // ads are enabled.
            if (selectedoption == selectedItemGameMaxValue) {
                g.drawRect(0, screenH - AdsHight, screenW, bottomAdd.getHeight());
            }
        }
    }

    /**
     * Paints the screen white and shows four centred lines of black text asking the user to return
     * to the earlier orientation.
     */
    private void showisOrientationChange(Graphics g) {
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, screenW, screenH);
        g.setColor(0x000000);
        g.drawString("screen orientation change", screenW / 2, 55, Graphics.TOP | Graphics.HCENTER);
        g.drawString("is not supported", screenW / 2, 75, Graphics.TOP | Graphics.HCENTER);
        g.drawString("Please switch back to", screenW / 2, 95, Graphics.TOP | Graphics.HCENTER);
        g.drawString("previous screen orientation", screenW / 2, 115, Graphics.TOP | Graphics.HCENTER);
    }

    /**
     * Queues a repaint and blocks until it has been serviced, so the new frame is drawn before the
     * caller continues.
     */
    public void mypaint() {
        repaint();
        serviceRepaints();
    }

    /**
     * Does nothing until a bottom banner reply has set a non-empty link.
     */
    void openBottumURl() {
        if (bottomAddURL != null && !bottomAddURL.equalsIgnoreCase("")) {
            AppMidlet.iOpenUrl(bottomAddURL);
        }
    }

    void openTopURl() {
        if (topAddURL != null && !topAddURL.equalsIgnoreCase("")) {
            AppMidlet.iOpenUrl(topAddURL);
        }
    }

    /**
     * Once the game is over, every key goes to the result page. Every key, handled or not, ends
     * with a blocking repaint.
     */
    protected void keyPressed(int keyCode) {//keypressed
        if (isGameCoplet) {
            resultPage.keyPressed(keyCode);
            mypaint();
            return;
        }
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
            case Constants.LEFT_KEY:
                HandleLeft();
                break;
            case Constants.LEFT_SOFT_KEY:
                HandleLeftSoft();
                break;
            case Constants.RIGHT_SOFT_KEY:
                HandleRightSoft();
                break;
            case Constants.RIGHT_KEY:
                HandleRight();
                break;
            default:
                break;
        }
        mypaint();
    }

    /**
     * Wraps at the ends of the range. With the range 1..5, up on 1 gives 0, which is below the
     * minimum, so the selection jumps to 5.
     */
    private void HandleUp() {
        selectedoption--;
        if (selectedoption < selecteditemGameMinValue) {
            selectedoption = selectedItemGameMaxValue;
        }
    }

    private void HandleDown() {
        selectedoption++;
        if (selectedoption > selectedItemGameMaxValue) {
            selectedoption = selecteditemGameMinValue;
        }
    }

    /**
     * Indices 1 to 4 submit an answer, while 0 and 5 open the banner links. Any other value, such
     * as the -1 left by a tap outside every target, does nothing.
     */
    private void HandelOKKey() {
        if (selectedoption == 0) {
            openTopURl();
        } else if (selectedoption == 1) {
            UpdateResultandNextQuestion();
        } else if (selectedoption == 2) {
            UpdateResultandNextQuestion();
        } else if (selectedoption == 3) {
            UpdateResultandNextQuestion();
        } else if (selectedoption == 4) {
            UpdateResultandNextQuestion();
        } else if (selectedoption == 5) {
            openBottumURl();
        }
    }

    void HandleLeftSoft() {
    }

    /**
     * The right soft key leaves the quiz for the menu screen.
     */
    void HandleRightSoft() {
        AppMidlet.StartMenuScreen();
    }

    /**
     * Same wrap rule as HandleUp; left and up act alike on this screen, as do right and down.
     */
    void HandleLeft() {
        selectedoption--;
        if (selectedoption < selecteditemGameMinValue) {
            selectedoption = selectedItemGameMaxValue;
        }
    }

    void HandleRight() {
        selectedoption++;
        if (selectedoption > selectedItemGameMaxValue) {
            selectedoption = selecteditemGameMinValue;
        }

    }

    /**
     * The null check keeps repeated calls to a single timer. AnimationGame first runs after 10 ms
     * and then every second.
     */
    void startTimer() {
        if (AnimationTimer == null) {
            AnimationTimer = new Timer();
            AnimationTimer.schedule(new AnimationGame(this), 10, 1000);
        }
    }

    void endTimer() {
    }

    /**
     * Scores the current selection and advances. For example, with answerpos 2 only button 3 is
     * correct. When currentQuestion reaches 25, the grade is computed from 25 questions and
     * isGameCoplet hands input and painting to the result page; otherwise the next question is
     * built.
     */
    void UpdateResultandNextQuestion() {
        isAnimationon = true;
        if (answerpos == selectedoption - 1) {
            isCorrectAns = true;
            TotalCorrectAnswer++;
        } else {
            isCorrectAns = false;
        }
        currentQuestion++;
        if (currentQuestion < MaxGameItem) {
            Question();
        } else {
            resultPage.CaculateGrade(currentQuestion, TotalCorrectAnswer);
            isGameCoplet = true;
        }
    }

    /**
     * Builds the question for currentQuestion: picture (currentQuestion + 1).png, the correct item
     * in a random slot 0..3, and distinct random distractors in the other slots. i advances only
     * when a candidate is accepted or on the answer slot, so the loop runs until three unique
     * distractors are found.
     */
    public void Question() {
        try {
            // If loading fails, BigPicture keeps the previous picture and the options are still
            // rebuilt.
            BigPicture = Image.createImage("/res/Item/240x120/" + (currentQuestion + 1) + ".png");
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        resetOptions();
        answerpos = randam(0, MaxGameOptipn);
        options[answerpos] = currentQuestion;
        for (int i = 0; i < MaxGameOptipn;) {
            if (i != answerpos) {
                // random distractor, rejected if already among the options
                int Temp = randam(0, MaxGameItem - 1);

                int isfound = 0;
                for (int j = 0; j < MaxGameOptipn; j++) {

                    // The check covers the correct item too, since it is already in options, so it
                    // can never appear twice.
                    if (Temp == options[j]) {
                        isfound = 1;
                    }
                }
                if (isfound == 0) {
                    options[i] = Temp;
                    i++;
                }
            } else {
                i++;
            }
        }
    }

    void resetOptions() {
        for (int i = 0; i < MaxGameOptipn; i++) {
            options[i] = -1;
        }
        answerpos = -1;
    }

    /**
     * Returns st plus the non-negative remainder of a fresh random int modulo (end - st), so
     * results run from st to end - 1. For example, randam(0, 4) with nextInt -10 gives 10 % 4 = 2.
     * A new Random is created on each call.
     */
    public static int randam(int st, int end) {//random required startvalue and range
        Random random = new Random();
        int no = random.nextInt();
        if (no < 0) {
            no = -no;
        }
        return st + (no % (end - st));
    }

    /**
     * Maps a touch point to a selection. The back-button corner is ignored, the top AdsHight strip
     * selects 0 and the bottom strip selects the top of the range. Each button rectangle, with its
     * edges excluded, selects 1 to 4, and anything else sets -1 so a following OK does nothing.
     */
    void calculateSelectionitem(int x, int y) {
        if (x > screenW - LoadingCanvas.back.getWidth() && y > screenH - LoadingCanvas.back.getHeight()) {
            return;
        }
        if (y >= AdsHight) {
            if (y >= screenH - AdsHight) {
                selectedoption = selectedItemGameMaxValue;
            } else if (x > optionFirstColX && x < optionFirstColX + optionW && y > optionFirstRowY && y < optionFirstRowY + optionH) {
                selectedoption = 1;
            } else if (x > optionFirstColX && x < optionFirstColX + optionW && y > optionsecondRowY && y < optionsecondRowY + optionH) {
                selectedoption = 2;
            } else if (x > optionsecondColX && x < optionsecondColX + optionW && y > optionFirstRowY && y < optionFirstRowY + optionH) {
                selectedoption = 3;
            } else if (x > optionsecondColX && x < optionsecondColX + optionW && y > optionsecondRowY && y < optionsecondRowY + optionH) {
                selectedoption = 4;
            } else {
                selectedoption = -1;
            }
        } else {
            selectedoption = 0;
        }
    }

    protected void pointerPressed(int x, int y) {
        if (isGameCoplet) {
            resultPage.pointerPressed(x, y);
            return;
        }
        calculateSelectionitem(x, y);
    }

    /**
     * A tap selects on press and confirms on release. Releasing in the back-button corner goes to
     * the menu; releasing anywhere else sends OK for the selection made in pointerPressed.
     */
    protected void pointerReleased(int x, int y) {
        if (isGameCoplet) {
            resultPage.pointerReleased(x, y);
            return;
        }
        if (x > screenW - LoadingCanvas.back.getWidth() && y > screenH - LoadingCanvas.back.getHeight()) {
            AppMidlet.StartMenuScreen();
        } else {
            this.keyPressed(Constants.OK_KEY);
        }



    }

    protected void pointerDragged(int x, int y) {
    }

    /**
     * Element 0 must be the banner Image and element 1 its link. With the constructor's two
     * requests, the first reply (count 0) fills the bottom slot and the second fills the top slot.
     * A cast failure is dropped before count advances, so the next reply goes to the same slot.
     */
    public void adsReceived(Vector vector) {
        try {
            if (vector != null && vector.size() >= 2) {
                if (count % 2 != 0) {
                    topAdd = (Image) vector.elementAt(0);
                    topAddURL = (String) vector.elementAt(1);
                } else {
                    bottomAdd = (Image) vector.elementAt(0);
                    bottomAddURL = (String) vector.elementAt(1);
                }
            }
            mypaint();
            count++;
        } catch (Exception e) {
        }
    }

    public void adsReceivedError(int i) {
    }

    private void getAdd() {
        getAds.getAdsBannerInThread();
    }

    /**
     * Every 30 seconds requests two more banners, one for each slot by count parity. The loop ends
     * only if the thread is interrupted.
     */
    private void advertisementTimer() {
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
