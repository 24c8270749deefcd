/*
 * Plays the quiz and the tutorial as a user would: mode selection, a whole quiz with its grade,
 * pausing and restarting a quiz, tutorial list scrolling and taps, and info-screen wrapping. The
 * answer helper moves the selection with keys and checks after OK that the question advanced, that
 * the correct count rose by one only for a right option, and that the isCorrectAns flag matches.
 * An option counts as right when its value equals the current question's index.
 */
package PeltaVex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.stream.IntStream;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class PlayTest extends MidletTestCase {

    @Test
    public void modeSelectionStartsTheQuizOrTheTutorialAndGoesBack() {
        MenuCanvas menu = openMenu();
        openMenuEntry(menu, 1);
        // MOScreen is the mode selection page; the right soft key and a tap at the back image both
        // return to the main screen.
        assertEquals(menu.MOScreen, menu.Currentscreen);
        menu.keyPressed(Constants.RIGHT_SOFT_KEY);
        assertEquals(menu.MScreen, menu.Currentscreen);
        openMenuEntry(menu, 1);
        menu.pointerReleased(235, 395);
        assertEquals(menu.MScreen, menu.Currentscreen);

        // startMode(0) returns the midlet's single quiz canvas. The menu is already back on its
        // main screen, because confirming a mode resets it.
        assertSame(midlet.GC, startMode(0));
        assertEquals(menu.MScreen, menu.Currentscreen);
        assertTrue(startMode(1) instanceof TutorialCanvas);

        openMenu();
        openMenuEntry(menu, 1);
        // On a 400-pixel height, y 230 falls inside option 1 (210 to 250), so the tap starts the
        // tutorial.
        menu.pointerReleased(120, 230);
        waitFor(() -> current() instanceof TutorialCanvas);
    }

    /** Answers the current question with the option at position (0 to 3), moving the selection there with the keys. */
    static boolean answer(GameCanvas game, int position) {
        int question = game.currentQuestion;
        int correct = game.TotalCorrectAnswer;
        // Answer positions 0 to 3 correspond to selectedoption values 1 to 4, and RIGHT steps the
        // selection until it reaches the wanted one.
        while (game.selectedoption != position + 1) {
            game.keyPressed(Constants.RIGHT_KEY);
        }
        // The answer is judged before OK, because OK moves on to the next question and its
        // options.
        boolean right = game.options[position] == question;
        game.keyPressed(Constants.OK_KEY);
        assertEquals(question + 1, game.currentQuestion);
        assertEquals(correct + (right ? 1 : 0), game.TotalCorrectAnswer);
        assertEquals(right, field(game, "isCorrectAns"));
        return right;
    }

    static int position(GameCanvas game, boolean right) {
        // Returns the first position holding a right option (or a wrong one, as asked), and fails
        // if there is none.
        for (int i = 0; i < 4; i++) {
            if ((game.options[i] == game.currentQuestion) == right) {
                return i;
            }
        }
        throw new AssertionError("no such option");
    }

    @Test
    public void aWholeQuizCountsItsAnswersAndShowsTheGrade() {
        GameCanvas game = (GameCanvas) startMode(0);
        for (int question = 0; question < 25; question++) {
            // Question q shows item picture q + 1; the pictures are compared by their first
            // pixel's colour.
            assertEquals(itemColour(question + 1), colour(GameCanvas.BigPicture));
            int answers = 0;
            for (int i = 0; i < 4; i++) {
                // Each question must offer four different values from 0 to 24, exactly one of them
                // right.
                assertTrue(game.options[i] >= 0 && game.options[i] < 25);
                answers += game.options[i] == question ? 1 : 0;
                for (int j = 0; j < i; j++) {
                    assertNotEquals(game.options[i], game.options[j]);
                }
            }
            assertEquals(1, answers);
            // Answers the first 22 questions right and the last 3 wrong, giving 22 of 25 and the
            // grade 1 asserted below.
            answer(game, position(game, question < 22));
        }
        assertTrue(game.isGameCoplet);
        assertEquals(25, field(game.resultPage, "total"));
        assertEquals(22, field(game.resultPage, "totalcorrect"));
        assertEquals(1, field(game.resultPage, "grade"));
        // there UP selects the top banner and DOWN the bottom one
        waitFor(() -> !GameCanvas.topAddURL.equals("") && !GameCanvas.bottomAddURL.equals(""));
        game.keyPressed(Constants.UP_KEY);
        game.keyPressed(Constants.OK_KEY);
        assertEquals(GameCanvas.topAddURL, urlRequested());
        game.keyPressed(Constants.DOWN_KEY);
        game.keyPressed(Constants.OK_KEY);
        assertEquals(GameCanvas.bottomAddURL, urlRequested());

        // Leaving the finished quiz returns to the menu and resets its completion flag, question
        // and correct count.
        game.keyPressed(Constants.RIGHT_SOFT_KEY);
        waitFor(() -> current() == midlet.MC);
        assertEquals(false, game.isGameCoplet);
        assertEquals(0, game.currentQuestion);
        assertEquals(0, game.TotalCorrectAnswer);
    }

    @Test
    public void aNewQuizStartsOnQuestionOneWithItsOwnPicture() throws Exception {
        GameCanvas game = (GameCanvas) startMode(0);
        answer(game, position(game, true));
        // a tap on the option at the right of the first row answers with it
        boolean right = game.options[2] == game.currentQuestion;
        game.pointerPressed(170, 235);
        game.pointerReleased(170, 235);
        // Question 2 follows the two answers; the count is 2 only if the tapped option was right.
        assertEquals(2, game.currentQuestion);
        assertEquals(right ? 2 : 1, game.TotalCorrectAnswer);
        // paused and resumed, as when the window is iconified and restored: the quiz goes on where it was
        MIDletBridge.getMIDletAccess(midlet).pauseApp();
        MIDletBridge.getMIDletAccess(midlet).startApp();
        // After pause and resume, the midlet keeps the same quiz canvas at the same question.
        assertSame(game, midlet.GC);
        assertEquals(2, game.currentQuestion);
        game.keyPressed(Constants.RIGHT_SOFT_KEY);
        waitFor(() -> current() == midlet.MC);

        TutorialCanvas tutorial = (TutorialCanvas) startMode(1);
        // Selection 5 opens item 4; the two right soft keys leave the info screen and then the
        // list, reaching the menu before the quiz starts again.
        tutorial.LSrceen.selectedMenu = 5;
        tutorial.keyPressed(Constants.OK_KEY);
        tutorial.keyPressed(Constants.RIGHT_SOFT_KEY);
        tutorial.keyPressed(Constants.RIGHT_SOFT_KEY);

        assertSame(game, startMode(0));
        // The reused canvas restarts at question 0, with no correct answers and the first item's
        // picture.
        assertEquals(0, game.currentQuestion);
        assertEquals(0, game.TotalCorrectAnswer);
        assertEquals(itemColour(1), colour(GameCanvas.BigPicture));
        assertEquals(0, game.options[position(game, true)]);
    }

    @Test
    public void tutorialListScrollsAndOpensItems() {
        TutorialCanvas tutorial = (TutorialCanvas) startMode(1);
        ListScreen list = tutorial.LSrceen;
        // Sets the list state directly, with item 0 selected on row 0, and syncs the first drawn
        // entry to it.
        list.selectedMenu = 1;
        list.selectedMenuOnScreen = 0;
        list.setfirstiTemListToDraw();
        for (int i = 0; i < 5; i++) {
            tutorial.keyPressed(Constants.DOWN_KEY);
        }
        // Five DOWNs select entry 6 on row 3, with entry 2 first drawn; OK then opens item 5, one
        // below the selection index.
        assertEquals(6, list.selectedMenu);
        assertEquals(3, list.selectedMenuOnScreen);
        assertEquals(2, field(list, "firstiTemListToDraw"));
        tutorial.keyPressed(Constants.OK_KEY);
        assertEquals(tutorial.InfoScreen, tutorial.Currentscreen);
        assertEquals(5, tutorial.ISrceen.currentitem);
        assertEquals(ItemNameAndDetail.itemDetail[5][1], String.join(" ", tutorial.ISrceen.field.lines));
        // its details are painted in the field's place, black on the art, and DOWN scrolls them
        int[] details = detailsPainted(tutorial);
        // Some black pixel inside the field shows the details were painted there.
        assertTrue(IntStream.of(details).anyMatch(colour -> colour == 0));
        tutorial.keyPressed(Constants.DOWN_KEY);
        assertEquals(1, tutorial.ISrceen.field.firstLine);
        // Scrolling by one line must change what is painted inside the margins.
        assertFalse(Arrays.equals(details, detailsPainted(tutorial)));
        tutorial.keyPressed(Constants.RIGHT_SOFT_KEY);
        assertEquals(tutorial.ListScree, tutorial.Currentscreen);

        // a tap on the second row on screen opens the item shown there
        tutorial.pointerPressed(120, 150);
        tutorial.pointerReleased(120, 150);
        assertEquals(tutorial.InfoScreen, tutorial.Currentscreen);
        assertEquals(3, tutorial.ISrceen.currentitem);
        tutorial.pointerReleased(235, 395);
        assertEquals(tutorial.ListScree, tutorial.Currentscreen);

        tutorial.keyPressed(Constants.RIGHT_SOFT_KEY);
        waitFor(() -> current() == midlet.MC);
    }

    /** What the info screen paints inside the details field's margins. */
    static int[] detailsPainted(TutorialCanvas tutorial) {
        // The rectangle starts inside the margins and is narrowed by a margin on each side.
        ScrollableTextFieldExt field = tutorial.ISrceen.field;
        return pixels(tutorial::paint, field.x + field.margin, field.y + field.margin, field.width - 2 * field.margin,
            field.height - 2 * field.margin);
    }

    @Test
    public void infoNextAndPreviousWrapAtBothEnds() {
        TutorialCanvas tutorial = (TutorialCanvas) startMode(1);
        // Selection 1 opens item 0, the first item.
        tutorial.LSrceen.selectedMenu = 1;
        tutorial.keyPressed(Constants.OK_KEY);
        InfoScreen info = tutorial.ISrceen;
        assertEquals(0, info.currentitem);
        // LEFT from item 0 wraps to item 24, which shows picture 25 and item 24's details.
        tutorial.keyPressed(Constants.LEFT_KEY);
        assertEquals(24, info.currentitem);
        assertEquals(itemColour(25), colour(GameCanvas.BigPicture));
        assertEquals(ItemNameAndDetail.itemDetail[24][1], String.join(" ", info.field.lines));
        // RIGHT from item 24 wraps back to item 0.
        tutorial.keyPressed(Constants.RIGHT_KEY);
        assertEquals(0, info.currentitem);
        assertEquals(itemColour(1), colour(GameCanvas.BigPicture));
        tutorial.keyPressed(Constants.RIGHT_KEY);
        assertEquals(1, info.currentitem);
        assertEquals(ItemNameAndDetail.itemDetail[1][1], String.join(" ", info.field.lines));
        tutorial.keyPressed(Constants.RIGHT_SOFT_KEY);
        assertEquals(tutorial.ListScree, tutorial.Currentscreen);
    }
}
