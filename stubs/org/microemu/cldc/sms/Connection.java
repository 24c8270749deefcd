/*
 * Stand-in for the phone's SMS network: MicroEmulator's Connector loads this class for "sms://" addresses.
 * It "sends" each text message by printing one line to standard output with the address and the text.
 */
package org.microemu.cldc.sms;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import org.microemu.microedition.io.ConnectionImplementation;

public class Connection implements ConnectionImplementation, MessageConnection {

    private String address;

    public javax.microedition.io.Connection openConnection(String name, int mode, boolean timeouts) {
        Connection connection = new Connection();
        connection.address = name;
        return connection;
    }

    /**
     * Any type gives a Text here; JSR 120 throws IllegalArgumentException for unknown types.
     */
    public Message newMessage(String type) {
        return new Text();
    }

    public void send(Message msg) {
        System.out.println("SMS to " + address + ": " + ((Text) msg).text.replace('\n', ' '));
    }

    public void close() {
    }

    static class Text implements TextMessage {

        String text = "";

        public void setPayloadText(String data) {
            text = data;
        }
    }
}
