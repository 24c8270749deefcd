/*
 * Checks that the ad banners on the menu, quiz and tutorial screens each open their own link,
 * whether chosen with keys or tapped, and that a banner tap does not also act on the screen
 * beneath it. Each test waits for both banner URLs to arrive and then compares every reported
 * request with the expected URL through urlRequested, which also fails if more than one request
 * came.
 */
package PeltaVex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class AdsTest extends MidletTestCase {

    @Test
    public void menuBannersOpenTheirOwnLinksByKeysAndByTaps() {
        MenuCanvas menu = openMenu();
        // Banners load in the background, so the test waits for both URLs. Checking that they
        // differ means a swapped link would be caught.
        waitFor(() -> !MenuCanvas.topAddURL.equals("") && !MenuCanvas.bottomAddURL.equals(""));
        assertNotEquals(MenuCanvas.topAddURL, MenuCanvas.bottomAddURL);
        // openMenu leaves entry 1 selected, so one UP reaches the top banner slot; a second UP
        // wraps to the bottom slot.
        menu.keyPressed(Constants.UP_KEY);
        menu.keyPressed(Constants.OK_KEY);
        assertEquals(MenuCanvas.topAddURL, urlRequested());
        menu.keyPressed(Constants.UP_KEY);
        menu.keyPressed(Constants.OK_KEY);
        assertEquals(MenuCanvas.bottomAddURL, urlRequested());

        // On the 240 by 400 screen, y 10 hits the top banner and y 395 hits the bottom banner.
        menu.pointerPressed(10, 10);
        menu.pointerReleased(10, 10);
        assertEquals(MenuCanvas.topAddURL, urlRequested());
        menu.pointerPressed(10, 395);
        menu.pointerReleased(10, 395);
        assertEquals(MenuCanvas.bottomAddURL, urlRequested());
    }

    @Test
    public void quizBannersOpenTheirOwnLinksByKeysAndByTaps() {
        GameCanvas game = (GameCanvas) startMode(0);
        waitFor(() -> !GameCanvas.topAddURL.equals("") && !GameCanvas.bottomAddURL.equals(""));
        // In the quiz, selections 1 to 4 are answer positions, and 5 is the bottom banner that the
        // assertion below expects.
        while (game.selectedoption != 5) {
            game.keyPressed(Constants.UP_KEY);
        }
        game.keyPressed(Constants.OK_KEY);
        assertEquals(GameCanvas.bottomAddURL, urlRequested());

        // a tap on a banner opens its link once, and answers nothing
        game.pointerPressed(10, 10);
        game.pointerReleased(10, 10);
        assertEquals(GameCanvas.topAddURL, urlRequested());
        game.pointerPressed(10, 395);
        game.pointerReleased(10, 395);
        assertEquals(GameCanvas.bottomAddURL, urlRequested());
        // The question is still 0, which shows that neither banner tap was counted as an answer.
        assertEquals(0, game.currentQuestion);
        // Leaves the quiz so the next test starts again from the menu.
        game.keyPressed(Constants.RIGHT_SOFT_KEY);
    }

    @Test
    public void tutorialBannersOpenTheirOwnLinks() {
        TutorialCanvas tutorial = (TutorialCanvas) startMode(1);
        // the second banner comes with the canvas' first refresh, 30 s after its start: that refresh's call
        tutorial.getAds.getAdsBannerInThread();
        waitFor(() -> !TutorialCanvas.topAddURL.equals("") && !TutorialCanvas.bottomAddURL.equals(""));
        ListScreen list = tutorial.LSrceen;
        // List entry 1 is the first item; UP moves from it to the top banner, and a second UP
        // wraps to the bottom banner.
        list.selectedMenu = 1;
        tutorial.keyPressed(Constants.UP_KEY);
        tutorial.keyPressed(Constants.OK_KEY);
        assertEquals(TutorialCanvas.topAddURL, urlRequested());
        tutorial.keyPressed(Constants.UP_KEY);
        tutorial.keyPressed(Constants.OK_KEY);
        assertEquals(TutorialCanvas.bottomAddURL, urlRequested());

        // a tap on a banner opens its link once, and not the item selected
        while (list.selectedMenu != 1) {
            tutorial.keyPressed(Constants.DOWN_KEY);
        }
        tutorial.pointerPressed(10, 10);
        tutorial.pointerReleased(10, 10);
        assertEquals(TutorialCanvas.topAddURL, urlRequested());
        tutorial.pointerPressed(10, 380);
        tutorial.pointerReleased(10, 380);
        assertEquals(TutorialCanvas.bottomAddURL, urlRequested());
        // Still being on the list screen proves the banner taps did not open the item.
        assertEquals(tutorial.ListScree, tutorial.Currentscreen);

        tutorial.keyPressed(Constants.OK_KEY);
        InfoScreen info = tutorial.ISrceen;
        assertEquals(tutorial.InfoScreen, tutorial.Currentscreen);
        info.selectedMenu = 1;
        tutorial.keyPressed(Constants.UP_KEY);
        tutorial.keyPressed(Constants.OK_KEY);
        assertEquals(TutorialCanvas.topAddURL, urlRequested());
        tutorial.keyPressed(Constants.DOWN_KEY);
        tutorial.keyPressed(Constants.DOWN_KEY);
        tutorial.keyPressed(Constants.OK_KEY);
        assertEquals(TutorialCanvas.bottomAddURL, urlRequested());
        // A tap at the bottom banner's place while the bottom banner is already selected requests
        // its link again.
        tutorial.pointerReleased(10, 380);
        assertEquals(TutorialCanvas.bottomAddURL, urlRequested());
        // with a banner selected, a tap on the share button shares
        tutorial.pointerReleased(120, 325);
        waitFor(() -> current() == midlet.iSend.mainForm);
    }
}
