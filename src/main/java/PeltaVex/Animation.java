package PeltaVex;

import java.util.TimerTask;

class Animation extends TimerTask {

    MenuCanvas lc;

    public Animation(MenuCanvas lc) {
        this.lc = lc;
    }

    /**
     * Each timer tick repaints the menu canvas.
     */
    public void run() {
        lc.mypaint();
    }
}
