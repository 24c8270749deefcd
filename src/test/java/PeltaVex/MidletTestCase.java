package PeltaVex;

import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

/** Starts the real MIDlet headless in MicroEmulator, once for each test class (each has a JVM of its own). */
public abstract class MidletTestCase {

    /** The screen's size in the tests: the one that the screens are laid out for. */
    static final int SCREEN_WIDTH = 240, SCREEN_HEIGHT = 400;

    /**
     * Tests in a class share this MIDlet and whatever state they leave. The helpers reset what
     * they rely on.
     */
    static ApplicationMidlet midlet;
    /**
     * This list is guarded by itself, because the emulator's listener adds to it while the test
     * thread removes.
     */
    static final List<String> urlRequests = new ArrayList<String>();

    interface Condition {
        boolean holds();
    }

    @BeforeClass
    public static void startMidlet() {
        // The listener is registered before the MIDlet starts, so no URL request goes unrecorded.
        Message.addListener((level, title, text, throwable) -> {
            if (text.startsWith("MIDlet requests that the device handle the following URL: ")) {
                synchronized (urlRequests) {
                    // The first ": " is the one at the end of the prefix. A "://" in the URL does
                    // not match, so the URL stays whole.
                    urlRequests.add(text.substring(text.indexOf(": ") + 2));
                }
            }
        });
        // The system class loader makes the MIDlet's classes the same as the tests'. The cast and
        // the static fields rely on that.
        Headless.main(new String[]{"--usesystemclassloader", "--resizableDevice", "" + SCREEN_WIDTH, "" + SCREEN_HEIGHT,
            "--propertiesjad", "PeltaVex.jad", "PeltaVex.ApplicationMidlet"});
        midlet = (ApplicationMidlet) MIDletBridge.getCurrentMIDlet();
        waitFor(() -> current() == midlet.lc);
    }

    static void waitFor(Condition condition) {
        // The wait polls every 20 ms and fails as an assertion after 10 s.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.holds()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    static Displayable current() {
        return ApplicationMidlet.display.getCurrent();
    }

    /** The main menu, its first entry selected: from the loading screen once its bar has filled, or back from another screen. */
    static MenuCanvas openMenu() {
        // The first call in a class starts from the loading screen. Later calls go back through
        // StartMenuScreen.
        if (current() == midlet.lc) {
            waitFor(() -> midlet.lc.count > 15);
            midlet.lc.keyPressed(Constants.OK_KEY);
        } else {
            midlet.StartMenuScreen();
        }
        waitFor(() -> current() == midlet.MC);
        // This forces the main screen and entry 1, wherever an earlier test left the menu.
        midlet.MC.Currentscreen = midlet.MC.MScreen;
        midlet.MC.selectedMenu = 1;
        return midlet.MC;
    }

    /** Moves the menu's selection down to the entry, then OK. */
    static void openMenuEntry(MenuCanvas menu, int entry) {
        while (menu.selectedMenu != entry) {
            menu.keyPressed(Constants.DOWN_KEY);
        }
        menu.keyPressed(Constants.OK_KEY);
    }

    static Object field(Object object, String name) {
        try {
            java.lang.reflect.Field field = object.getClass().getDeclaredField(name);
            // setAccessible lets the test read private fields, such as HPage, MOPage and DPage.
            field.setAccessible(true);
            return field.get(object);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The colour at (x, y) of what the canvas paints into an image of the screen's size. */
    static int pixel(Consumer<Graphics> canvas, int x, int y) {
        return pixels(canvas, x, y, 1, 1)[0];
    }

    /** The colours of a rectangle of what the canvas paints into an image of the screen's size. */
    static int[] pixels(Consumer<Graphics> canvas, int x, int y, int width, int height) {
        // A fresh image of the test screen's size means the pixels read do not depend on the
        // display.
        Image image = Image.createImage(SCREEN_WIDTH, SCREEN_HEIGHT);
        canvas.accept(image.getGraphics());
        int[] rgb = new int[width * height];
        image.getRGB(rgb, 0, width, x, y, width, height);
        for (int i = 0; i < rgb.length; i++) {
            // Dropping alpha lets colours compare as 0xRRGGBB.
            rgb[i] &= 0xffffff;
        }
        return rgb;
    }

    /** Menu entry 1, then the mode: 0 the quiz, 1 the tutorial; returns the screen it shows. */
    static Displayable startMode(int mode) {
        MenuCanvas menu = openMenu();
        openMenuEntry(menu, 1);
        ModeSelectionPage page = (ModeSelectionPage) field(menu, "MOPage");
        // DOWN flips between the two options.
        while (page.selectedOption != mode) {
            menu.keyPressed(Constants.DOWN_KEY);
        }
        menu.keyPressed(Constants.OK_KEY);
        // The screen changes asynchronously.
        waitFor(() -> current() != menu);
        return current();
    }

    /** The first pixel's colour of an image. */
    static int colour(Image image) {
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, 0, 0, 1, 1);
        return rgb[0] & 0xffffff;
    }

    static int itemColour(int item) {
        try {
            // The item pictures are numbered from 1. Item index i has picture i + 1.
            return colour(Image.createImage("/res/Item/240x120/" + item + ".png"));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The URL of the one request since the last call. */
    static String urlRequested() {
        waitFor(() -> {
            synchronized (urlRequests) {
                return !urlRequests.isEmpty();
            }
        });
        synchronized (urlRequests) {
            String url = urlRequests.remove(0);
            // If a tap opens its link twice, this assertion fails.
            assertTrue("more than one request: " + urlRequests, urlRequests.isEmpty());
            return url;
        }
    }
}
