/*
 * Exercises the main menu: selection wrapping through the entries and ad slots, the help, about
 * and disclaimer screens with keys and taps, and the notice shown at another screen size. Each
 * test begins from openMenu, with entry 1 selected on the main screen.
 */
package PeltaVex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MenuTest extends MidletTestCase {

    @Test
    public void menuSelectionWrapsThroughEntriesAndAdSlots() {
        MenuCanvas menu = openMenu();
        // From entry 1, UP reaches slot 0 (the top banner), and a second UP wraps to slot 6. The
        // soft-key steps that follow are pinned only by the indices asserted.
        menu.keyPressed(Constants.UP_KEY);
        assertEquals(0, menu.selectedMenu);
        menu.keyPressed(Constants.UP_KEY);
        assertEquals(6, menu.selectedMenu);
        menu.keyPressed(Constants.RIGHT_SOFT_KEY);
        assertEquals(0, menu.selectedMenu);
        menu.keyPressed(Constants.LEFT_SOFT_KEY);
        menu.keyPressed(Constants.DOWN_KEY);
        assertEquals(0, menu.selectedMenu);
    }

    @Test
    public void helpScrollsWithinItsTextAndGoesBack() {
        MenuCanvas menu = openMenu();
        openMenuEntry(menu, 2);
        assertEquals(menu.HScreen, menu.Currentscreen);
        ScrollableTextFieldExt field = ((HelpScreen) field(menu, "HPage")).field;
        // Joining the lines with single spaces reproduces the help text only if wrapping dropped
        // no word.
        assertEquals(Constants.help, String.join(" ", field.lines));
        for (Object line : field.lines) {
            // Every wrapped line must fit the field's inner width.
            assertTrue(Constants.getStringWidth((String) line) <= field.width - 2 * field.margin);
        }
        // Pressing two more times than there are lines overshoots each end, which checks that
        // scrolling is clamped at the top and at the last line.
        for (int i = 0; i < field.lines.size() + 2; i++) {
            menu.keyPressed(Constants.UP_KEY);
        }
        assertEquals(0, field.firstLine);
        for (int i = 0; i < field.lines.size() + 2; i++) {
            menu.keyPressed(Constants.DOWN_KEY);
        }
        assertEquals(field.lines.size() - 1, field.firstLine);
        // A drag is expected to move the text back up by exactly one line from the bottom.
        menu.pointerDragged(100, 200);
        assertEquals(field.lines.size() - 2, field.firstLine);
        menu.keyPressed(Constants.RIGHT_SOFT_KEY);
        assertEquals(menu.MScreen, menu.Currentscreen);

        openMenuEntry(menu, 2);
        // (235, 395) is in the bottom-right back image, so a tap there returns to the main screen.
        menu.pointerReleased(235, 395);
        assertEquals(menu.MScreen, menu.Currentscreen);
    }

    @Test
    public void aboutAndDisclaimerShowTheirTextAndGoBack() {
        MenuCanvas menu = openMenu();
        openMenuEntry(menu, 3);
        assertEquals(menu.AScreen, menu.Currentscreen);
        assertEquals("PeltaVex", ConfigValue.AppNAme);
        assertEquals("1.0.0", ConfigValue.AppVer);
        assertEquals("PeltaVex", ConfigValue.VenderName);
        menu.keyPressed(Constants.RIGHT_SOFT_KEY);
        assertEquals(menu.MScreen, menu.Currentscreen);

        openMenuEntry(menu, 4);
        assertEquals(menu.DScreen, menu.Currentscreen);
        ScrollableTextFieldExt field = ((DisclamerScreen) field(menu, "DPage")).field;
        assertEquals(Constants.disclamer, String.join(" ", field.lines));
        menu.pointerReleased(235, 395);
        assertEquals(menu.MScreen, menu.Currentscreen);
    }

    @Test
    public void aTouchOpensTheEntryUnderIt() {
        MenuCanvas menu = openMenu();
        // The tap is at y = 80 + 100 + 20 = 200, in the third row if rows are 50 pixels tall
        // starting at y 80; the assertions expect entry 3, the about screen.
        menu.pointerPressed(120, 80 + 2 * 50 + 20);
        menu.pointerReleased(120, 80 + 2 * 50 + 20);
        assertEquals(3, menu.selectedMenu);
        assertEquals(menu.AScreen, menu.Currentscreen);
        menu.pointerReleased(235, 395);
        assertEquals(menu.MScreen, menu.Currentscreen);
    }

    @Test
    public void anotherScreenSizeShowsTheOrientationNotice() {
        MenuCanvas menu = openMenu();
        midlet.StartTutorialScreen();
        waitFor(() -> current() instanceof TutorialCanvas);
        TutorialCanvas tutorial = (TutorialCanvas) current();
        assertNotice(false, menu, tutorial);
        // Each canvas is told of the landscape size and then the portrait size, and the notice is
        // checked after each change.
        midlet.lc.sizeChanged(400, 240);
        menu.sizeChanged(400, 240);
        tutorial.sizeChanged(400, 240);
        assertNotice(true, menu, tutorial);
        midlet.lc.sizeChanged(240, 400);
        menu.sizeChanged(240, 400);
        tutorial.sizeChanged(240, 400);
        assertNotice(false, menu, tutorial);
    }

    /** The notice is black text on white: where the screens show their art. */
    static void assertNotice(boolean shown, MenuCanvas menu, TutorialCanvas tutorial) {
        // The spots checked are places where each screen normally paints its art, so white there
        // means the notice is showing.
        assertEquals(shown, pixel(midlet.lc::paint, 120, 40) == 0xffffff);
        assertEquals(shown, pixel(menu::paint, 2, 160) == 0xffffff);
        assertEquals(shown, pixel(tutorial::paint, 2, 160) == 0xffffff);
    }
}
