/*
 * Stand-in for the ad network's client library (com.sm.adslib), which no registry serves.
 * No network: each banner is a blank image, the width given and 50 high, and its link is the
 * on/off path with this GetAds' running banner number, handed to the observer on a thread of its own,
 * one banner at a time.
 */
package com.sm.adslib;

import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class GetAds {

    private final int width;
    private final String onOffPath;
    private final AdsObserver observer;
    private int bannerNumber = 0;

    public GetAds(MIDlet midlet, int smId, int width, int height, String onOffPath, AdsObserver observer) {
        this.width = width;
        this.onOffPath = onOffPath;
        this.observer = observer;
    }

    public void getAdsBannerInThread() {
        final String link;
        synchronized (this) {
            link = onOffPath + "?banner=" + (++bannerNumber);
        }
        new Thread(new Runnable() {

            public void run() {
                Vector banner = new Vector();
                banner.addElement(Image.createImage(width, 50));
                banner.addElement(link);
                synchronized (GetAds.this) {
                    observer.adsReceived(banner);
                }
            }
        }).start();
    }
}
