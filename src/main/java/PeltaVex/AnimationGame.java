package PeltaVex;

import java.util.TimerTask;

class AnimationGame extends TimerTask {

    GameCanvas lc;

    public AnimationGame(GameCanvas lc) {
        this.lc = lc;
    }

    /**
     * Each timer tick repaints the game canvas.
     */
    public void run() {
        lc.mypaint();
    }
}
