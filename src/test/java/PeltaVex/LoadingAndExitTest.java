/*
 * Checks that the loading screen moves to the menu on a touch, and that the menu's exit entry ends
 * the MIDlet. The methods run in name order, so the loading test runs first and sees the loading
 * screen before the exit test goes to the menu.
 */
package PeltaVex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LoadingAndExitTest extends MidletTestCase {

    @Test
    public void loadingScreenOpensTheMenuOnATouchOnceTheBarHasFilled() {
        assertEquals("www.peltavex.example.com", ConfigValue.WwwPath);
        // A count above 15 is the same threshold openMenu treats as a filled bar.
        waitFor(() -> midlet.lc.count > 15);
        midlet.lc.pointerReleased(120, 160);
        waitFor(() -> current() == midlet.MC);
        assertEquals(midlet.MC.MScreen, midlet.MC.Currentscreen);
    }

    @Test
    public void menuExitEndsTheMidlet() {
        MenuCanvas menu = openMenu();
        assertSame(midlet, MIDletBridge.getCurrentMIDlet());
        // Entry 5 is the exit entry; the loop steps down from entry 1, where openMenu leaves the
        // selection.
        while (menu.selectedMenu != 5) {
            menu.keyPressed(Constants.DOWN_KEY);
        }
        // as the phone delivers it: the key's repaint waits on the host's event thread
        MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().keyPressed(Constants.OK_KEY);
        // Success means the emulator no longer reports this MIDlet as the current one.
        waitFor(() -> MIDletBridge.getCurrentMIDlet() != midlet);
    }
}
