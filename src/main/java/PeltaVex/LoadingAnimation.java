/*
 * Timer task whose every run makes the loading canvas repaint and wait for it.
 */
package PeltaVex;

import java.util.TimerTask;

class LoadingAnimation extends TimerTask {

    LoadingCanvas lc;

    public LoadingAnimation(LoadingCanvas lc) {
        this.lc = lc;
    }

    public void run() {

        lc.mypaint();
    }
}
