package PeltaVex;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class ApplicationMidlet extends MIDlet {

    /**
     * This is a field initializer, so the loading canvas is built before the constructor body
     * runs.
     */
    LoadingCanvas lc = new LoadingCanvas(this);
    MenuCanvas MC;
    GameCanvas GC;
    SMSSend iSend;
    private TutorialCanvas TC;
    public static Display display;

    //------------------ Read Congig Values---------------------------
    void readCongig() {
        ConfigValue.AppNAme = getAppProperty("MIDlet-Name");
        ConfigValue.SmId = getAppProperty("SMID");
        ConfigValue.OnOffPath = getAppProperty("STATS");
        ConfigValue.AppVer = getAppProperty("MIDlet-Version");
        ConfigValue.VenderName = getAppProperty("MIDlet-Vendor");
        ConfigValue.innerID = getAppProperty("IA-X-appID");
        ConfigValue.WwwPath = getAppProperty("WWWD");
        // Integer.parseInt throws NumberFormatException if the SMID property is absent or not
        // numeric, and that aborts construction.
        ConfigValue.SmIdint = Integer.parseInt(ConfigValue.SmId);
    }
    //================= End Config =====================
    //===============================Constructor Start============================

    public ApplicationMidlet() {
        display = Display.getDisplay(this);
        iSend = new SMSSend(this);
        // Config is read in the constructor, so every value is set before startApp builds the
        // canvases.
        readCongig();
    }

    protected void startApp() {
        if (MC != null) {
            return; // resumed: the screens go on where they were
        }
        // The loading canvas is shown first, and the other screens are created after it.
        Display.getDisplay(this).setCurrent(lc);
        MC = new MenuCanvas(this);
        GC = new GameCanvas(this);
        TC = new TutorialCanvas(this);
    }

    protected void destroyApp(boolean unconditional) {
    }

    protected void pauseApp() {
    }

    void midpStop() {
        destroyApp(false);
        notifyDestroyed();
    }

    public void ShowNumberbox() {
        display.setCurrent(iSend.resumeScreen);
    }

    void StartMenuScreen() {
        Display.getDisplay(this).setCurrent(MC);
    }

    void StartTutorialScreen() {
        Display.getDisplay(this).setCurrent(TC);
    }

    void StartGameScreen() {
        // These resets put each new session at question 0 with zero correct answers before
        // Question() loads the first question.
        GC.isGameCoplet = false;
        GC.currentQuestion = 0;
        GC.TotalCorrectAnswer = 0;
        GC.isAnimationon = false;
        GC.Question();
        Display.getDisplay(this).setCurrent(GC);
    }

    public void iOpenUrl(String URL) {

        try {
            platformRequest(URL);
        } catch (Exception e) {
        }
    }

    public void callSmsEnterPage(String smsBody) {
        iSend.SMSSendInit(display, smsBody);
        display.setCurrent(iSend.mainForm);
    }
}
