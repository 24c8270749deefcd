/*
 * Runs the SMS sharing flow from a tutorial item: sending to a number, sending with no number, and
 * backing out. Standard output is captured, and a line beginning "SMS to" in it marks a message
 * that went out, so each test reads it to tell whether anything was sent.
 */
package PeltaVex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;

public class ShareTest extends MidletTestCase {

    static final ByteArrayOutputStream out = new ByteArrayOutputStream();

    @BeforeClass
    public static void captureStandardOutput() {
        // JUnit runs the superclass's BeforeClass first, so the MIDlet is already started when
        // output capture begins.
        System.setOut(new PrintStream(out, true));
    }

    /** The tutorial's info screen of the item, then OK on its share button: the number entry. */
    static SMSSend share(int item) {
        TutorialCanvas tutorial = (TutorialCanvas) startMode(1);
        // Forces the list screen; the item's selection index is one more than the item, because
        // index 0 is the banner slot.
        tutorial.Currentscreen = tutorial.ListScree;
        tutorial.LSrceen.selectedMenu = item + 1;
        tutorial.keyPressed(Constants.OK_KEY);
        // Selection 1 on the info screen is the share button, so OK opens the number entry form.
        tutorial.ISrceen.selectedMenu = 1;
        tutorial.keyPressed(Constants.OK_KEY);
        waitFor(() -> current() == midlet.iSend.mainForm);
        // The body is the item's name, a space, a newline, then its details.
        assertEquals(ItemNameAndDetail.itemDetail[item][0] + " \n" + ItemNameAndDetail.itemDetail[item][1],
            midlet.iSend.messageItem.getText());
        // Clears output printed while getting here, so only this test's sends are counted.
        out.reset();
        return midlet.iSend;
    }

    /** As the phone does when the user chooses the command. */
    static void choose(Command command, Displayable screen) {
        // Goes through the emulator's display access, so the command reaches the form's listener
        // as it would on the phone.
        MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().commandAction(command, screen);
    }

    @Test
    public void anItemIsSentToTheNumberThenTheTutorialComesBack() {
        SMSSend send = share(2);
        send.numberField.setString("5550100");
        choose(send.sendCommand, send.mainForm);
        waitFor(() -> current() == send.alert);
        assertEquals("Message sent", send.alert.getString());
        // The printed line has two spaces between the name and the details, where the body has a
        // space and a newline.
        assertEquals("SMS to sms://5550100: " + ItemNameAndDetail.itemDetail[2][0] + "  "
            + ItemNameAndDetail.itemDetail[2][1] + System.lineSeparator(), out.toString());
        // Dismissing the "sent" alert returns to the tutorial.
        choose(Alert.DISMISS_COMMAND, send.alert);
        waitFor(() -> current() instanceof TutorialCanvas);
    }

    @Test
    public void sendingWithNoNumberSendsNothingAndAsksForTheNumberAgain() {
        SMSSend send = share(0);
        send.numberField.setString("");
        choose(send.sendCommand, send.mainForm);
        waitFor(() -> current() == send.alert);
        assertEquals("Please enter a phone number", send.alert.getString());
        choose(Alert.DISMISS_COMMAND, send.alert);
        // Because the number was missing, dismissing the warning shows the number form again.
        waitFor(() -> current() == send.mainForm);
        assertFalse(out.toString().contains("SMS to"));
    }

    @Test
    public void backReturnsToTheTutorialAndSendsNothing() {
        SMSSend send = share(1);
        send.numberField.setString("5550100");
        // Back returns to the tutorial without starting a send.
        choose(send.backCommand, send.mainForm);
        waitFor(() -> current() instanceof TutorialCanvas);
        assertFalse(out.toString().contains("SMS to"));
    }
}
