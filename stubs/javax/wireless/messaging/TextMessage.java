/*
 * Stand-in for the Wireless Messaging API (JSR 120) of a phone, which no registry serves:
 * only the members that PeltaVex.SMSSend uses.
 */
package javax.wireless.messaging;

public interface TextMessage extends Message {

    void setPayloadText(String data);
}
