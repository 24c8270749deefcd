package PeltaVex;

import javax.microedition.lcdui.Font;

public class Constants {

    /**
     * These are mutable, but screens copy width and height into their own fields when built, so
     * later changes do not reach existing screens.
     */
    public static int CANVAS_WIDTH = 240;
    public static int CANVAS_HEIGHT = 320;
    public static boolean isTouch = false;
    public static int CANVAS_WIDTH_orn = 240;
    public static int CANVAS_HEIGHT_orn = 320;
    /**
     * Navigation and soft keys use negative device key codes. The digit, star and hash keys use
     * their character codes, so '0' is 48.
     */
    public static final int UP_KEY = -1;
    public static final int DOWN_KEY = -2;
    public static final int RIGHT_KEY = -4;
    public static final int LEFT_KEY = -3;
    public static final int OK_KEY = -5;
    public static final int RIGHT_SOFT_KEY = -7;
    public static final int LEFT_SOFT_KEY = -6;
    public static final int ZERO_KEY = 48;
    public static final int ONE_KEY = 49;
    public static final int TWO_KEY = 50;
    public static final int THREE_KEY = 51;
    public static final int FOUR_KEY = 52;
    public static final int FIVE_KEY = 53;
    public static final int SIX_KEY = 54;
    public static final int SEVEN_KEY = 55;
    public static final int EIGHT_KEY = 56;
    public static final int NINE_KEY = 57;
    public static final int ASTERIC_KEY = 42;
    public static final int HASH_KEY = 35;
    public static final int CLEAR_KEY = -8;
    public static final String MENU = "MENU";
    public static final String PROFILE = "PROFILE";
    public static final String PROFILE_NAME = "Name";
    public static final String CONFERENCE_NUMBER = "Number";
    public static final String CONFERENCE_CODE = "Code";
    public static final String LEADER_PIN = "Pin";
    public static final String NOTES = "Notes";
    public static final int[] CHARACTER_POSITION_ARRAY = {0, 2, 32, 36, 40, 44, 48, 52, 57, 61, 66, 69, 74, 76};
    public static final String SMALL_LATTER = " 0_$()\"'/&*@.?#-,:;%=+<>[]^`{!}1abc2def3ghi4jkl5mno6pqrs7tuv8wxyz9";
    public static final String help = "Help ! This is a quiz where you have to chose an answer out of four option,"
            + " for the given question. You get points for the right answer and points are added to you total points";
    public static final String disclamer = "Disclaimer ! All images used in this application, are believed to be in the public domain."
            + "If you are the rightful owner of any photo or images used here, and believe that it should not be displayed or "
            + "that suitable credit is required, then please email the info@contact.example and arrangements will"
            + " be made for the image to be removed or alternatively credit will be provided where it is due.";

    /**
     * This measures with the default font, which may not be the font a caller draws with.
     */
    public static int getStringWidth(String str) {
        return Font.getDefaultFont().stringWidth(str);
    }

}
