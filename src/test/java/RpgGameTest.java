/*
 * Plays RpgGame through JUnit the way a handset would: each test starts the game, paints its card
 * into an offscreen 240x320 image, sends key codes through keyNotify, and then checks the card's
 * public fields. The helpers build on each other: toMap passes the intro and menu, toCave walks
 * into a cave, select sets the battle cursor and fixes the monster's pick by replacing Ran, and
 * playOut paints until the round's animation ends. The order of paint and press calls matters,
 * because some states, such as the intro, advance only when painted.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.Random;
import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.kwis.msp.handset.BackLight;
import org.kwis.msp.lcdui.Graphics;

/**
 * Plays the game as the handset joins it: RpgGame started, its card painted on an offscreen
 * screen and handed the keys, and the monster's choice and escape roll chosen through Ran.
 */
public class RpgGameTest implements GameConstants {
    /**
     * These are AWT key codes, which Display.getGameAction maps to the handset actions: up 1, left
     * 2, right 5, down 6, confirm 8 and CLR 99.
     */
    static final int UP = KeyEvent.VK_UP, DOWN = KeyEvent.VK_DOWN, LEFT = KeyEvent.VK_LEFT,
        RIGHT = KeyEvent.VK_RIGHT, OK = KeyEvent.VK_ENTER, CLR = KeyEvent.VK_BACK_SPACE;

    RpgGame game = new RpgGame();
    RpgGameCvs card;
    /**
     * Same size as Display's screen, so positions match the window; a test reads pixels back from
     * this image.
     */
    BufferedImage shown = new BufferedImage(240, 320, BufferedImage.TYPE_INT_RGB);
    Graphics screen = new Graphics(shown.createGraphics());

    @Before
    public void start() {
        game.startApp(new String[0]);
        // Read after startApp so it holds the card the game has just set; a test that calls start
        // again picks up the game's new card.
        card = game.card;
    }

    /**
     * Type 1 is the same value the window's key listener passes for a key press.
     */
    void press(int keyCode, int times) {
        for (int i = 0; i < times; i++)
            card.keyNotify(1, keyCode);
    }

    void paint(int frames) {
        for (int i = 0; i < frames; i++)
            card.paint(screen);
    }

    /** Through the intro and the menu's first entry, skipping the opening with CLR. */
    void toMap() {
        // Twenty frames is where the intro starts taking keys. The first OK opens the menu, the
        // second confirms entry 0, and CLR skips the opening pages.
        paint(20);
        press(OK, 2);
        press(CLR, 1);
    }

    /** From the start position around the house to the ground below the cave, and up into it. */
    void toCave(int column) {
        // The hero starts at column 10, so four steps left plus column - 6 steps right end at the
        // given column; for example, 9 needs three steps right. The last UP enters the cave.
        press(LEFT, 4);
        press(UP, 9);
        press(RIGHT, column - 6);
        press(UP, 1);
        paint(1);
    }

    /** Picks the choice in the battle menu, the monster's choice (or escape roll), and confirms. */
    void select(int choice, final int monster) {
        assertEquals(MODE_FIGHT, card.GAMESTATE);
        // The loop ends only when UP brings the cursor to choice, so it relies on the battle menu
        // cycling.
        while (card.AttMenuSel != choice)
            press(UP, 1);
        // Every nextInt call returns monster * 2, e.g. 4 for monster 2. The tests read this as the
        // monster's pick 0 to 2, or, for an escape, as the roll where 0 fails and 2 succeeds.
        card.Ran = new Random() {
            public int nextInt() {
                return monster * 2;
            }
        };
        press(OK, 1);
        paint(1);
    }

    /** Paints the round's animation to its end and returns how many frames it took. */
    int playOut() {
        int frames = 0;
        // The 50-frame cap keeps the loop finite; the count it returns is e.g. 13 for a won round
        // against a 30 Hp monster.
        while (frames < 50 && (card.GAMESTATE == MODE_WINANI || card.GAMESTATE == MODE_LOSEANI
                || card.GAMESTATE == MODE_SAME)) {
            paint(1);
            frames++;
        }
        return frames;
    }

    int round(int choice, int monster) {
        select(choice, monster);
        return playOut();
    }

    /**
     * Choice 0 against pick 0 is a win in the outcome table, and each win takes 10 Hp from the
     * monster.
     */
    void win(int rounds) {
        for (int i = 0; i < rounds; i++)
            round(0, 0);
    }

    @Test
    public void introIgnoresKeysBeforeItsEnd() {
        // After 19 frames the intro still ignores OK.
        paint(19);
        press(OK, 1);
        assertEquals(MODE_INTRO, card.GAMESTATE);
    }

    @Test
    public void keyAfterIntroOpensMenu() {
        paint(20);
        press(LEFT, 1);
        assertEquals(MODE_MENUBAR, card.GAMESTATE);
        paint(1);
    }

    @Test
    public void menuCursorWrapsAndConfirmOpensEntry() {
        paint(20);
        press(OK, 1);
        press(UP, 1);
        // UP from entry 0 wraps to 3, so the menu has four entries; DOWN from 3 wraps back to 0.
        assertEquals(3, card.MenuCnt);
        press(DOWN, 1);
        assertEquals(0, card.MenuCnt);
        press(DOWN, 1);
        press(OK, 1);
        assertEquals(MODE_HELP, card.GAMESTATE);
    }

    @Test
    public void helpAndCreditsReturnToMenuOnAnyKey() {
        paint(20);
        press(OK, 1);
        press(DOWN, 1);
        press(OK, 1);
        paint(1);
        press(LEFT, 1);
        assertEquals(MODE_MENUBAR, card.GAMESTATE);
        press(DOWN, 1);
        press(OK, 1);
        // Entry 2 opens MODE_MAKE, and any key returns with the cursor kept at 2.
        assertEquals(MODE_MAKE, card.GAMESTATE);
        paint(1);
        press(UP, 1);
        assertEquals(MODE_MENUBAR, card.GAMESTATE);
        assertEquals(2, card.MenuCnt);
    }

    @Test
    public void openingPagesLeadToMapAndClrSkipsThem() {
        paint(20);
        press(OK, 2);
        for (int page = 0; page < 3; page++) {
            assertEquals(page, card.OpeningCnt);
            paint(1);
            press(OK, 1);
        }
        assertEquals(MODE_GAMEING, card.GAMESTATE);
        paint(1);

        // Restarts so the same path can be checked again with CLR instead of paging.
        start();
        toMap();
        assertEquals(MODE_GAMEING, card.GAMESTATE);
        paint(1);
    }

    @Test
    public void destroyAppReleasesCardDisplayAndBacklight() {
        // startApp has turned the backlight on.
        assertTrue(BackLight.alwaysOn);
        game.destroyApp(true);
        assertNull(game.card);
        assertNull(game.lcd);
        assertFalse(BackLight.alwaysOn);
    }

    @Test
    public void walkingStepsOnlyOntoGroundAndViewStopsAtEdges() {
        toMap();
        press(RIGHT, 1);
        assertEquals(11, card.Man_X);
        press(LEFT, 2);
        press(UP, 2);  // the second step meets the house wall
        assertEquals(9, card.Man_Y);
        assertEquals(MOVE_UP, card.HEROSTATE);
        paint(1);
        assertEquals(0, card.Map_X_Move);

        // The extra presses push against the map edge: the hero stops at column 1, row 24, and the
        // view offsets become 4 and -3.
        press(LEFT, 20);
        press(DOWN, 30);
        assertEquals(1, card.Man_X);
        assertEquals(24, card.Man_Y);
        paint(1);
        assertEquals(4, card.Map_X_Move);
        assertEquals(-3, card.Map_Y_Move);
    }

    @Test
    public void restAtDoorRefillsHp() {
        toMap();
        // HP is lowered so the refill to 100, which the paint applies, can be seen.
        card.HeroHp = 40;
        press(UP, 2);
        assertEquals(MODE_MESSAGE, card.GAMESTATE);
        paint(1);
        assertEquals(100, card.HeroHp);
        press(OK, 1);
        assertEquals(MODE_GAMEING, card.GAMESTATE);
        paint(1);
    }

    @Test
    public void laterCavesWaitForTheirLevel() {
        toMap();
        // The cave at column 10 needs a higher level, so it shows MODE_MESSAGE2 instead of a
        // fight.
        toCave(10);
        assertEquals(MODE_MESSAGE2, card.GAMESTATE);
        press(OK, 1);
        assertEquals(MODE_GAMEING, card.GAMESTATE);

        // At level 2 the column 11 cave still only shows a message, while column 10 now opens a 50
        // Hp monster.
        card.HeroLv = 2;
        press(RIGHT, 1);
        press(UP, 1);
        paint(1);
        press(OK, 1);
        assertEquals(MODE_GAMEING, card.GAMESTATE);

        press(LEFT, 1);
        press(UP, 1);
        paint(1);
        assertEquals(50, card.Mon.Hp);
        press(OK, 1);
        assertEquals(MODE_FIGHT, card.GAMESTATE);
        paint(1);
    }

    @Test
    public void roundWonLostAndTiedCostTheirHp() {
        toMap();
        toCave(9);
        assertEquals(30, card.Mon.Hp);
        press(OK, 1);
        // A win takes 13 frames and costs the monster 10 (30 to 20), a loss takes 11 frames and
        // costs the hero 10, and a tie takes 6 frames and costs nothing.
        assertEquals(13, round(0, 0));
        assertEquals(20, card.Mon.Hp);
        assertEquals(100, card.HeroHp);
        assertEquals(11, round(0, 2));
        assertEquals(90, card.HeroHp);
        assertEquals(6, round(0, 1));
        assertEquals(90, card.HeroHp);
        assertEquals(20, card.Mon.Hp);
        assertEquals(MODE_FIGHT, card.GAMESTATE);
    }

    @Test
    public void escapeFailsCostingHpOrSucceedsToMap() {
        toMap();
        toCave(9);
        press(OK, 1);
        // Roll 0 fails the escape and costs 10 Hp, like a lost round.
        assertEquals(11, round(2, 0));
        assertEquals(90, card.HeroHp);
        assertFalse(card.BlEscape);

        select(2, 2);
        assertEquals(MODE_ESCAPE, card.GAMESTATE);
        paint(1);
        press(OK, 1);
        assertEquals(MODE_GAMEING, card.GAMESTATE);
        paint(1);
    }

    @Test
    public void beatingMonsterRaisesLevelUpToThree() {
        toMap();
        toCave(9);
        // Three wins of 10 each empty a 30 Hp monster. The level stops at 3, so the third victory
        // leaves it there, and UP re-enters the cave each time.
        for (int level : new int[] {2, 3, 3}) {
            press(OK, 1);
            win(3);
            assertEquals(MODE_GAMELVUP, card.GAMESTATE);
            paint(1);
            press(OK, 1);
            assertEquals(level, card.HeroLv);
            assertEquals(MODE_GAMEING, card.GAMESTATE);
            paint(1);
            press(UP, 1);
            paint(1);
        }
    }

    @Test
    public void gameOverAtZeroHpResetsToMenuAndFirstPage() {
        paint(20);
        // Five OKs pass the menu, the start and the three opening pages. At level 2, ten losses of
        // 10 take the hero from 100 to 0.
        press(OK, 5);
        card.HeroLv = 2;
        toCave(9);
        press(OK, 1);
        for (int i = 0; i < 10; i++)
            round(0, 2);
        assertEquals(MODE_GAMEOVER, card.GAMESTATE);
        paint(1);
        press(OK, 1);
        assertEquals(MODE_MENUBAR, card.GAMESTATE);
        assertEquals(1, card.HeroLv);
        assertEquals(100, card.HeroHp);
        assertEquals(10, card.Man_X);
        assertEquals(10, card.Man_Y);
        paint(1);
        press(OK, 1);
        assertEquals(0, card.OpeningCnt);
        press(CLR, 1);
        paint(1);
    }

    @Test
    public void beatingLastCaveMonsterShowsEnding() throws Exception {
        toMap();
        card.HeroLv = 3;
        toCave(11);
        assertEquals(100, card.Mon.Hp);
        press(OK, 1);
        select(0, 2);
        paint(12);  // the frame whose clip shows the monster low in the game area
        // The pixel at (100, 170) must equal the top-left pixel of mon3_4.png, which is drawn in
        // that frame.
        assertEquals(ImageIO.read(getClass().getResource("/mon3_4.png")).getRGB(0, 0), shown.getRGB(100, 170));
        assertEquals(6, playOut());
        assertEquals(90, card.HeroHp);
        // The 100 Hp monster needs ten wins of 10.
        win(10);
        assertEquals(MODE_GAMEENDING, card.GAMESTATE);
        paint(1);
        press(OK, 1);
        assertEquals(1, card.EndingCnt);
        paint(1);
    }

    @Test
    public void eachChoiceBeatsOneTiesOneLosesToOne() {
        // Row 2 is null because choice 2 is escape; rows are indexed by choice and columns by the
        // monster's pick.
        int[][] outcome = {{MODE_WINANI, MODE_SAME, MODE_LOSEANI}, {MODE_LOSEANI, MODE_WINANI, MODE_SAME},
            null, {MODE_SAME, MODE_LOSEANI, MODE_WINANI}};
        toMap();
        toCave(9);
        press(OK, 1);
        for (int choice : new int[] {0, 1, 3}) {
            for (int monster = 0; monster < 3; monster++) {
                // HP is reset to 30 before each round, so no win ends the fight.
                card.Mon.Hp = 30;
                select(choice, monster);
                assertEquals(outcome[choice][monster], card.GAMESTATE);
                playOut();
            }
        }
    }
}
