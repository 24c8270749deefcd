/*
 * Sends a fixed text message to a number the user types, from a form with Send and Back commands.
 * SMSSendInit must run before the form is shown, because it supplies the Display that alerts go to
 * and the message body. In commandAction, Back, or dismissing a result alert, returns to the
 * tutorial; Send with an empty number shows a warning whose dismissal asks for the number again.
 * Otherwise run sends the message on a new thread and reports the outcome in an alert.
 */
package PeltaVex;

import javax.microedition.io.Connector;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

public class SMSSend implements CommandListener, Runnable {

    ApplicationMidlet AppMidlet;
    Display display;
    public Form mainForm;
    public Form resumeScreen;
    TextField numberField = new TextField("Phone number", "", 20, TextField.PHONENUMBER);
    StringItem messageItem = new StringItem("Message", "");
    Command sendCommand = new Command("Send", Command.OK, 1);
    Command backCommand = new Command("Back", Command.BACK, 2);
    Alert alert;
    /**
     * Records why the latest alert was shown; it is read when that alert is dismissed to choose
     * the next screen.
     */
    private boolean isNumberMissing;
    private String smsBody;

    public SMSSend(ApplicationMidlet appMidlet) {
        AppMidlet = appMidlet;
        mainForm = new Form("Share by SMS");
        mainForm.append(numberField);
        mainForm.append(messageItem);
        mainForm.addCommand(sendCommand);
        mainForm.addCommand(backCommand);
        mainForm.setCommandListener(this);
        resumeScreen = mainForm;
    }

    public void SMSSendInit(Display display, String smsBody) {
        this.display = display;
        this.smsBody = smsBody;
        messageItem.setText(smsBody);
    }

    public void commandAction(Command c, Displayable d) {
        // This check must come first: the alert's dismiss command is not backCommand, so without
        // it a dismissal would fall through to the number check and could send again.
        if (d == alert) {// the alert is dismissed
            if (isNumberMissing) {
                AppMidlet.ShowNumberbox();
            } else {
                AppMidlet.StartTutorialScreen();
            }
        } else if (c == backCommand) {
            AppMidlet.StartTutorialScreen();
        } else if (numberField.getString().length() == 0) {
            isNumberMissing = true;
            showAlert("Please enter a phone number", AlertType.WARNING);
        } else {
            isNumberMissing = false;
            // Sending runs on its own thread, so opening the connection and sending do not hold up
            // the thread delivering commands; the alert is raised from that thread when it
            // finishes.
            new Thread(this).start();
        }
    }

    public void run() {
        try {
            MessageConnection connection = (MessageConnection) Connector.open("sms://" + numberField.getString());
            TextMessage message = (TextMessage) connection.newMessage(MessageConnection.TEXT_MESSAGE);
            message.setPayloadText(smsBody);
            connection.send(message);
            connection.close();
            showAlert("Message sent", AlertType.CONFIRMATION);
        } catch (Exception e) {
            // Any failure while opening, building or sending ends here; if the exception has no
            // message, the text reads "Message not sent: null".
            showAlert("Message not sent: " + e.getMessage(), AlertType.ERROR);
        }
    }

    private void showAlert(String text, AlertType type) {
        // A new alert replaces the field each time, so the dismissal check in commandAction
        // matches only the most recent alert.
        alert = new Alert("Share", text, null, type);
        alert.setCommandListener(this);
        display.setCurrent(alert);
    }
}
