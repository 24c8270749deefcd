package PeltaVex;

import java.util.TimerTask;

class AnimationTutorial extends TimerTask {

    TutorialCanvas lc;

    public AnimationTutorial(TutorialCanvas lc) {
        this.lc = lc;
    }

    /**
     * Each timer tick repaints the tutorial canvas.
     */
    public void run() {
        lc.mypaint();
    }
}
