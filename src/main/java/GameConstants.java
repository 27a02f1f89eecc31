/**
 * Shared integer constants that name the game modes, movement directions and image slots, so any
 * class that implements this interface can use them without qualifying them. Each group numbers
 * its values one after another.
 */
public interface  GameConstants {
    
    /**
     * Mode ids run from 0 to 16 and are all distinct, so code can switch on them safely; a new
     * mode would take the next unused value, 17.
     */
    public static final int MODE_INTRO = 0;
    public static final int MODE_MENUBAR = 1;
    public static final int MODE_OPENING = 2;
    public static final int MODE_HELP = 3;
    public static final int MODE_MAKE = 4;
    public static final int MODE_GAMEING = 5;
    public static final int MODE_MESSAGE = 6;
    public static final int MODE_MESSAGE2 = 7;
    public static final int MODE_FIGHT = 8;    
    public static final int MODE_ATTACK = 9;
    public static final int MODE_WINANI = 10;
    public static final int MODE_LOSEANI = 11;
    public static final int MODE_ESCAPE = 12;
    public static final int MODE_SAME = 13;
    public static final int MODE_GAMEOVER = 14;
    public static final int MODE_GAMELVUP = 15;
    public static final int MODE_GAMEENDING = 16;
    
    
    // 이동 방향
    public static final int MOVE_LEFT = 1;
    public static final int MOVE_RIGHT = 2;
    public static final int MOVE_UP = 3;
    public static final int MOVE_DOWN = 4;
    
    /**
     * Image ids run from 0 to 8 with no gaps, so they fit as indexes into a nine-slot array.
     */
    public static final int IMG_INTRO = 0;
    public static final int IMG_MENU = 1;
    public static final int IMG_HOMESTONE = 2;
    public static final int IMG_HOME = 3;
    public static final int IMG_MOVECH = 4;
    public static final int IMG_MESSAGE = 5;
    public static final int IMG_MONSTER = 6;
    public static final int IMG_FIGHT_SEL = 7;
    public static final int IMG_FIG_STATE = 8;
    
}
