/*
 * Shows a scrolling list of 25 items, each an icon and a name, between top and bottom ad bands,
 * and opens an item's details or an ad link. selectedMenu holds the absolute index (0 top ad, 1 to
 * 25 items, 26 bottom ad) and selectedMenuOnScreen holds the highlighted row. After every key,
 * setfirstiTemListToDraw derives the first visible item from both. Taps are replayed as OK and
 * drags as up/down keys.
 */
package PeltaVex;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ListScreen {

    public TutorialCanvas TC;
    int adsHight = 60;
    int screenH = Constants.CANVAS_HEIGHT;
    int screenW = Constants.CANVAS_WIDTH;
    int listItemHight = 60;
    int StartListY = 60;//this is y position where thelist rendering is to start
    int ListX = screenW / 2;
    int ListiconX = 5;
    int ListiiconYdifFromStart = 5;
    private int MaxListItem = 25;
    /**
     * Rows that fit between the two 60-pixel ad bands: for a 320-pixel canvas, (320 - 120) / 60 =
     * 3.
     */
    private int MaxListItemonScreen = (screenH - adsHight * 2) / listItemHight;
    Image SmallPicture[] = new Image[MaxListItem];
    private Image list, listSelection;
    //0 means ads  MaxListItem selectedItem is the item to be highlited or taken action.
    int selectedMenu = 1; // this is the selected menu
    int selectedMenuOnScreen = 0;
    boolean isAsdOn[] = {true, true};
    int selectedMenuMinValue;// for after moving selectionselectedMenuMinMaxValue() method have to be called
    int selectedMenuMaxValue;// for formate change selectionselectedMenuMinMaxValue() method have to be called
    int selectedonScreenMinValue = 1; //fixed
    int selectedonScreenMaxValue = MaxListItemonScreen;//fixed
    private int firstiTemListToDraw;
    private int privY;
    private boolean isDragOn;

    public ListScreen(TutorialCanvas TC) {
        this.TC = TC;
        selectedMenuMinMaxValue();
        setfirstiTemListToDraw();

    }

    /**
     * Puts item selectedMenu on the highlighted row: selectedMenu 10 on row 2 gives first index 10
     * - 2 - 1 = 7, so the rows show indices 7 to 9. Clamping to 0..MaxListItem -
     * MaxListItemonScreen (22 for 3 rows) keeps draw inside the 25 icons.
     */
    void setfirstiTemListToDraw() {
        if (selectedMenu >= selectedMenuOnScreen) {
            firstiTemListToDraw = selectedMenu - selectedMenuOnScreen - 1;
        } else {
            firstiTemListToDraw = 0;
        }

        if (firstiTemListToDraw < 0) {
            firstiTemListToDraw = 0;
        }

        //for move to bottom
        if (firstiTemListToDraw > MaxListItem - MaxListItemonScreen) {
            firstiTemListToDraw = MaxListItem - MaxListItemonScreen;

        }
    }

    void draw(Graphics g) {

        //Draw List 
        int TStartListY = StartListY;
        for (int i = 0; i < MaxListItemonScreen; i++) {
            if (i == selectedMenuOnScreen) {
                g.drawImage(listSelection, ListX, TStartListY, Graphics.HCENTER | Graphics.TOP);
            } else {
                g.drawImage(list, ListX, TStartListY, Graphics.HCENTER | Graphics.TOP);
            }
            g.drawImage(SmallPicture[firstiTemListToDraw + i], ListiconX, TStartListY + ListiiconYdifFromStart, Graphics.LEFT | Graphics.TOP);
            TC.textWrite.paint(g, ItemNameAndDetail.itemDetail[firstiTemListToDraw + i][0], ListiconX + 70, TStartListY + 10 + ListiiconYdifFromStart + 10, 3, 6);
            TStartListY += listItemHight;
        }

        drawBack(g);
    }

    void drawBack(Graphics g) {
        // The back image in the bottom-right corner appears only after a touch has been seen;
        // pointerReleased tests that same corner.
        if (Constants.isTouch) {
            g.drawImage(LoadingCanvas.back, screenW - LoadingCanvas.back.getWidth(), screenH - LoadingCanvas.back.getHeight(), Graphics.LEFT | Graphics.TOP);
        }

    }

    void loadImage() {

        // A missing icon leaves its slot null and the loop goes on with the next one; the two row
        // images are loaded again on each pass.
        for (int i = 0; i < MaxListItem; i++) {
            try {
                SmallPicture[i] = Image.createImage("/res/Item/50x50/" + (i + 1) + ".png");
                list = Image.createImage("/res/tutoriallistview/selection.png");
                listSelection = Image.createImage("/res/tutoriallistview/selection2.png");
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * selectedMenu may range from 0 (top ad on) or 1, up to 26 (bottom ad on) or 25.
     */
    void selectedMenuMinMaxValue() {
        if (isAsdOn[0]) {
            selectedMenuMinValue = 0;
        } else {
            selectedMenuMinValue = 1;
        }
        if (isAsdOn[1]) {
            selectedMenuMaxValue = MaxListItem + 1;
        } else {
            selectedMenuMaxValue = MaxListItem;
        }
    }

    protected void keyPressed(int keyCode) {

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
        setfirstiTemListToDraw();

    }

    /**
     * Leaving the bottom ad (26 to 25) keeps the highlight where it is, because both are shown on
     * the last row. Going below the minimum wraps to the maximum on the last row; with both ads
     * on, 0 becomes 26 and the first visible index clamps to 22.
     */
    private void HandleUp() {

        selectedMenu--;
        if (selectedMenuOnScreen > 0) {
            if (isAsdOn[1]) {
                if (selectedMenu < MaxListItem) {
                    selectedMenuOnScreen -= 1;
                }
            } else {
                selectedMenuOnScreen -= 1;
            }
        }
        if (selectedMenu < selectedMenuMinValue) {
            selectedMenu = selectedMenuMaxValue;
            selectedMenuOnScreen = MaxListItemonScreen - 1;

        }

    }

    /**
     * Mirror of HandleUp: leaving the top ad (0 to 1) keeps row 0, and passing the maximum wraps
     * to the minimum on row 0.
     */
    private void HandleDown() {
        selectedMenu++;
        if (selectedMenuOnScreen < MaxListItemonScreen - 1) {
            if (isAsdOn[0]) {
                if (selectedMenu > 1) {
                    selectedMenuOnScreen += 1;
                }
            } else {
                selectedMenuOnScreen += 1;
            }
        }
        if (selectedMenu > selectedMenuMaxValue) {
            selectedMenu = selectedMenuMinValue;
            selectedMenuOnScreen = 0;
        }

    }

    /**
     * Index 0 and indexes above 25 open ad links. Any other index shows the info screen for item
     * selectedMenu - 1, with its second detail column and its 160x80 picture; if that picture
     * fails to load, BigPicture keeps its old value.
     */
    private void HandelOKKey() {
        if (selectedMenu > MaxListItem) {
            TC.openBottumURl();
        } else if (selectedMenu == 0) {
            TC.openTopURl();
        } else {
            TC.Currentscreen = TC.InfoScreen;
            TC.ISrceen.currentitem = selectedMenu - 1;
            TC.ISrceen.field.setText(ItemNameAndDetail.itemDetail[TC.ISrceen.currentitem][1]);
            try {
                GameCanvas.BigPicture = Image.createImage("/res/Item/160x80/" + (TC.ISrceen.currentitem + 1) + ".png");
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    private void HandleLeft() {
    }

    private void HandleRight() {
        TC.AppMidlet.StartMenuScreen();
    }

    /**
     * Rows start at y 60, so with first visible index 4 a tap at y 150 gives 4 + 90 / 60 = 5,
     * which is stored as selectedMenu 6 before OK is replayed.
     */
    void HandlePointerReleased(int x, int y) {
        if (y < adsHight) {
            TC.openTopURl();
        } else if (y >= screenH - adsHight) {
            TC.openBottumURl();
        } else {
            selectedMenu = firstiTemListToDraw + (y - adsHight) / (listItemHight);
            selectedMenu++;
            keyPressed(Constants.OK_KEY);
        }
    }

    protected void pointerPressed(int x, int y) {

        isDragOn = false;
    }

    /**
     * A release after any drag since the last press selects nothing.
     */
    protected void pointerReleased(int x, int y) {
        if (x > screenW - LoadingCanvas.back.getWidth() && y > screenH - LoadingCanvas.back.getHeight()) {
            TC.AppMidlet.StartMenuScreen();
        } else {
            if (isDragOn) {
            } else {
                HandlePointerReleased(x, y);
            }
        }

    }

    /**
     * Each drag event moves the selection one step: a finger moving down acts as UP, anything else
     * as DOWN. privY is not reset on press, so a new drag first compares against where the
     * previous drag ended.
     */
    protected void pointerDragged(int x, int y) {
        isDragOn = true;
        if (privY < y) {

            keyPressed(Constants.UP_KEY);
        } else {
            keyPressed(Constants.DOWN_KEY);
        }
        privY = y;
    }
}
