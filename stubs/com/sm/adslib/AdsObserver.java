/*
 * Stand-in for the ad network's client library (com.sm.adslib), which no registry serves:
 * only the members that the canvases call.
 */
package com.sm.adslib;

import java.util.Vector;

public interface AdsObserver {

    void adsReceived(Vector vector);

    void adsReceivedError(int errorType);
}
