/*
 * Runs a small tile-based role-playing game on a 120x160 screen centred in the display, driven by
 * a numeric state held in GAMESTATE. A background thread repaints every 200 ms, and paint
 * dispatches to one draw_ method per state. Several of those methods also advance animation
 * counters or change state. keyNotify reads key actions and moves between states, walks the hero
 * over the map and starts battles. loadImage and resetImage load and free groups of images at each
 * state change, so a draw method for a state only works after its image groups are loaded. Battles
 * are rock-paper-scissors rounds against a random choice, with animations that lower monster or
 * hero HP until a win, game over or ending.
 */
import java.util.Random;

import org.kwis.msp.lcdui.Card;
import org.kwis.msp.lcdui.Display;
import org.kwis.msp.lcdui.Graphics;
import org.kwis.msp.lcdui.Image;

/**
 * Game screen that holds all game state: hero position and stats, the current state number,
 * animation counters and every image group. paint and keyNotify read and change these fields; the
 * display calls both from its one event thread, and the repaint thread only asks for paints.
 */
public class RpgGameCvs extends Card implements GameConstants,RpgMap,GameMessage, Runnable
{
    /**
     * Thread started in the constructor that runs run(), repainting the game area forever.
     */
    Thread RpgThread;

    /**
     * Image groups indexed by loadImage/resetImage: 0 Intro, 1 Menuimg, 2 HomeStoneimg, 3 Homeimg,
     * 4 MoveCh, 5 Message, 6 Monster, 7 Fight_Sel, 8 Fig_State. Array sizes match the loop counts
     * in those two methods.
     */
    Image[] Intro = new Image[3];
    Image[] Menuimg = new Image[5];
    Image[] HomeStoneimg = new Image[24];
    Image[] Homeimg = new Image[30];
    Image[] MoveCh = new Image[10];
    Image[] Message = new Image[3];
    Image[] Fight_Sel = new Image[16];
    Image[] Monster = new Image[16];
    
    Image[] Fig_State = new Image[2];
    
    /**
     * Source for RanLen, which gives the monster's choice in each round and the outcome of an
     * escape attempt.
     */
    Random Ran = new Random();
    
    /**
     * Current opponent. Only Hp and Damage are used here: Hp is set from the cave tile before a
     * fight, and Damage is subtracted from HeroHp each time the hero loses a round.
     */
    Monster Mon = new Monster();

    /**
     * 0 intro, 1 menu, 2 opening text, 3 help, 4 text page, 5 map, 6 rest message, 7 cave message,
     * 8 battle menu, 9 resolve round, 10 win animation, 11 lose animation, 12 escape message, 13
     * tie message, 14 game over, 15 level up, 16 ending.
     */
    int GAMESTATE = MODE_INTRO;
    /**
     * Walking pose set by the direction keys: 3 after up, 4 after down, 1 after left, 2 after
     * right. draw_Character picks the sprite pair from it.
     */
    int HEROSTATE = MOVE_DOWN;
    /**
     * Hero tile position. Map1 is indexed [Man_Y][Man_X], that is row then column, and the start
     * and reset value is 10,10.
     */
    int Man_X = 10, Man_Y = 10;
    
    /**
     * Flipped on every paint, so it alternates each frame; used for the two-frame walk cycle, the
     * blinking intro prompt and the blinking battle selection.
     */
    boolean BlHeroMove = true;
    /**
     * True when the lost round came from a rock-paper-scissors comparison and false when it came
     * from a failed escape. draw_LoseAni uses it to choose which message to show.
     */
    boolean BlEscape = true;
    
    /**
     * Hero starts at level 1 with 100 HP. HeroDamage is subtracted from Mon.Hp on each won round:
     * 10 damage takes 3 wins against 30 HP and 10 wins against 100 HP.
     */
    int HeroLv = 1,HeroHp = 100, HeroDamage = 10;

    /**
     * Tile offsets that draw_MapChack computes so the 10x10 view stays inside the map when the
     * hero is near an edge. The hero sprite is shifted by the same amount in pixels.
     */
    int Map_X_Move = 0,Map_Y_Move = 0;
    /**
     * MenuCnt is the menu cursor (0..3) and AttMenuSel the battle choice (0..3). AniCnt counts
     * frames for the intro and every battle animation and must be 0 when each one starts. Monsel
     * is the monster's random choice (0..2).
     */
    int MenuCnt = 0,AttMenuSel = 0,AniCnt = 0,Monsel = 0;
    /**
     * OpeningCnt is the current opening text page. EndingCnt moves the ending from its dialogue
     * box to the scrolling text.
     */
    int OpeningCnt = 0,EndingCnt = 0;
    
    /**
     * Left and top margins that centre the 120x160 game area. On a 240-pixel-wide display, for
     * example, (240-120)/2 gives 60. These are computed in field initialisers, before the
     * constructor body runs.
     */
    int OffSet_X = (getWidth()-120)/2;
    int OffSet_Y = (getHeight()-160)/2;

    /**
     * Sets the monster's damage, loads the intro images and only then starts the repaint thread,
     * so the first paint in state 0 finds its images.
     */
    public RpgGameCvs()
    {
        Mon.Damage = 10;
        loadImage(IMG_INTRO);
        RpgThread = new Thread(this);
        RpgThread.start();
    }

    /**
     * Called after each repaint request. It dispatches on GAMESTATE to one draw_ method; some of
     * these also change GAMESTATE or counters, so painting drives the game forward as well as
     * drawing it.
     */
    public void paint(Graphics g)
    {
        // Toggled before drawing, so each frame sees the opposite value from the one before.
        BlHeroMove = !BlHeroMove;
        
        switch(GAMESTATE)
        {
            case MODE_INTRO:
                draw_Intro(g);
                break;
            case MODE_MENUBAR:
                draw_Menu(g);
                break;
            case MODE_OPENING:
                draw_Opening(g);
                break;
            case MODE_HELP:
                draw_Help(g);
                break;
            case MODE_MAKE:
                draw_Make(g);
                break;
            case MODE_GAMEING:
                // The view offsets must be computed before the map and hero are drawn, because
                // both use them.
                draw_MapChack();
                draw_Map(g);
                draw_Character(g);
                draw_Character_Hp(g);
                break;
            case MODE_MESSAGE:
                draw_Message(g);
                break;
            case MODE_MESSAGE2:
                draw_Message2(g);
                break;
            case MODE_FIGHT:
                draw_Fight(g);
                break;
            case MODE_ATTACK:
                // State 9 draws nothing: draw_Attack only picks the round result and sets the next
                // state, which the next repaint then draws.
                draw_Attack();
                break;
            case MODE_WINANI:
                draw_WinAni(g);
                break;
            case MODE_LOSEANI:
                draw_LoseAni(g);
                break;
            case MODE_ESCAPE:
                draw_Escape(g);
                break;
            case MODE_SAME:
                draw_SameAni(g);
                break;
                
            case MODE_GAMEOVER:
                draw_GameOver(g);
                break;
            case MODE_GAMELVUP:
                draw_GameLvUp(g);
                break;
            case MODE_GAMEENDING:
                draw_GameEnding(g);
                break;
        }
    }
        
    /**
     * Frame loop: it yields, asks for a repaint of just the 120x160 game area, then sleeps 200 ms.
     * Counters that go up once per paint therefore advance about five times a second.
     */
    public void run()
    {
        while (true)
        {
            Thread.yield();
            repaint(OffSet_X+0, OffSet_Y+0, 120, 160);
            try
            {
                // An interruption of the sleep is ignored and the loop carries on.
                Thread.sleep(200);
            }
            catch(Exception e)
            {
            }
        }
    }

    /**
     * Handles key input for the current state. Only event kind 1 is processed. Action 8 acts as
     * confirm, and on the map 1, 6, 2 and 5 move up, down, left and right. Image groups are
     * swapped here whenever a state change needs different art, and the method always returns
     * false.
     */
    protected boolean keyNotify(int when, int keyCode)
    {
        // Converts the raw key code to a game action; every comparison below is against this
        // action value, not against keyCode.
        int key = Display.getGameAction(keyCode);
        
        switch(when)
        {
            case 1:
                switch(GAMESTATE)
                {
                    case MODE_INTRO:
                        // Any key skips the intro only after more than 19 paints, when the full
                        // title screen and blinking prompt are showing. The intro images are freed
                        // and the menu images loaded before the state changes.
                        if(AniCnt > 19)
                        {
                            resetImage(IMG_INTRO);
                            loadImage(IMG_MENU);
                            AniCnt = 0;
                            GAMESTATE = MODE_MENUBAR;
                        }
                        break;

                    case MODE_MENUBAR:
                        switch(key)
                        {
                            // Up and down move the cursor through four entries with wrap-around:
                            // up from 0 goes to 3 and down from 3 goes to 0.
                            case 1:
                                if(MenuCnt == 0)
                                    MenuCnt = 3;
                                else
                                    MenuCnt--;
                                break;
                            case 6:
                                if(MenuCnt == 3)
                                    MenuCnt = 0;
                                else
                                    MenuCnt++;
                                break;

                            case 8:
                                // Confirm opens the entry under the cursor: 0 opening text, 1
                                // help, 2 text page, 3 ends the program.
                                switch(MenuCnt)
                                {
                                    case 0:
                                        GAMESTATE = MODE_OPENING;
                                        break;

                                    case 1:
                                        GAMESTATE = MODE_HELP;
                                        break;
                                    case 2:
                                        GAMESTATE = MODE_MAKE;
                                        break;
                                    case 3:
                                        System.exit(1);
                                        break;
                                }
                                break;
                        }

                        break;

                    case MODE_OPENING:
                        switch(key)
                        {
                            case 8:
                                // Each confirm shows the next 7-line page. Once past page 2, the
                                // menu images are replaced with the map tiles, hero sprites,
                                // status bar and message boxes the map state needs.
                                if(OpeningCnt > 1)
                                {
                                    resetImage(IMG_MENU);
                                    loadImage(IMG_HOMESTONE);
                                    loadImage(IMG_HOME);
                                    loadImage(IMG_MOVECH);
                                    loadImage(IMG_FIG_STATE);
                                    loadImage(IMG_MESSAGE);
                                    OpeningCnt = 0;
                                    GAMESTATE = MODE_GAMEING;
                                }
                                else OpeningCnt++;
                                break;
                            // Action 99 jumps straight to the map with the same image swap as
                            // finishing the opening, matching the skip hint that draw_Opening
                            // shows.
                            case 99:
                                resetImage(IMG_MENU);
                                loadImage(IMG_HOMESTONE);
                                loadImage(IMG_HOME);
                                loadImage(IMG_MOVECH);
                                loadImage(IMG_FIG_STATE);
                                loadImage(IMG_MESSAGE);
                                OpeningCnt = 0;
                                GAMESTATE = MODE_GAMEING;
                                break;
                        }
                        break;

                    // The help and text pages return to the menu on any key, not only on confirm.
                    case MODE_HELP:
                        GAMESTATE = MODE_MENUBAR;
                        break;
                    case MODE_MAKE:
                        GAMESTATE = MODE_MENUBAR;
                        break;
                    case MODE_GAMEING:
                        // only tile 73 can be walked on
                        switch(key)
                        {
                            // Moving up first checks the tile above for events: 27 or 28 opens the
                            // rest message and 100 to 102 the cave message, and in those cases the
                            // hero does not step or turn. Row Man_Y-1 is read without a bounds
                            // check, so the map must keep walls around the hero's reachable area.
                            case 1:
                                if(RpgMap.Map1[Man_Y-1][Man_X] == 27 || RpgMap.Map1[Man_Y-1][Man_X] == 28)
                                {
                                    GAMESTATE = MODE_MESSAGE;
                                }else if(RpgMap.Map1[Man_Y-1][Man_X] == 100
                                        || RpgMap.Map1[Man_Y-1][Man_X] == 101 || RpgMap.Map1[Man_Y-1][Man_X] == 102)
                                {
                                    GAMESTATE = MODE_MESSAGE2;
                                }
                                else  {
                                    HEROSTATE = MOVE_UP;
                                    if(RpgMap.Map1[Man_Y-1][Man_X] == 73)
                                        Man_Y--;
                                }
                                break;
                            // The other three directions have no events; they set the pose and
                            // step only onto a walkable tile.
                            case 6:
                                HEROSTATE = MOVE_DOWN;
                                
                                if(RpgMap.Map1[Man_Y+1][Man_X] == 73)
                                    Man_Y++;
                                break;
                            case 2:
                                HEROSTATE = MOVE_LEFT;
                                
                                if(RpgMap.Map1[Man_Y][Man_X-1] == 73)
                                    Man_X--;
                                break;
                            case 5:
                                HEROSTATE = MOVE_RIGHT;
                                
                                if(RpgMap.Map1[Man_Y][Man_X+1] == 73)
                                    Man_X++;
                                break;
                        }
                        break;

                    // The rest message refills HP while it is drawn; confirm returns to the map
                    // facing down.
                    case MODE_MESSAGE:
                        switch(key)
                        {
                            case 8:
                                GAMESTATE = MODE_GAMEING;
                                HEROSTATE = MOVE_DOWN;
                                break;
                        }
                        break;

                    case MODE_MESSAGE2:
                        switch(key)
                        {
                            case 8:
                                // Re-reads the cave tile above the hero to decide. Tile 100 always
                                // starts a fight, 101 needs level 2 and 102 needs level 3; too low
                                // a level goes back to the map. Starting a fight frees both tile
                                // groups and loads the battle menu and monster images, keeping
                                // hero sprites, messages and the HP bar.
                                if(RpgMap.Map1[Man_Y-1][Man_X] ==100)
                                {
                                    resetImage(IMG_HOMESTONE);
                                    resetImage(IMG_HOME);
                                    loadImage(IMG_FIGHT_SEL);
                                    loadImage(IMG_MONSTER);
                                    GAMESTATE = MODE_FIGHT;
                                }
                                else if(RpgMap.Map1[Man_Y-1][Man_X] == 101)
                                {
                                    if(HeroLv < 2)
                                        GAMESTATE = MODE_GAMEING;
                                    else
                                    {
                                        resetImage(IMG_HOMESTONE);
                                        resetImage(IMG_HOME);
                                        loadImage(IMG_FIGHT_SEL);
                                        loadImage(IMG_MONSTER);
                                        GAMESTATE = MODE_FIGHT;
                                    }
                                }
                                else if(RpgMap.Map1[Man_Y-1][Man_X] == 102)
                                {
                                    if(HeroLv < 3)
                                        GAMESTATE = MODE_GAMEING;
                                    else
                                    {
                                        resetImage(IMG_HOMESTONE);
                                        resetImage(IMG_HOME);
                                        loadImage(IMG_FIGHT_SEL);
                                        loadImage(IMG_MONSTER);
                                        GAMESTATE = MODE_FIGHT;
                                    }
                                }
                                break;
                        }
                        break;
///////////////////////////////////FIGHTING////////////////////////////////
                    case MODE_FIGHT:
                        // Up and right step the selection forward and left and down step it back,
                        // wrapping within 0..3. Index 2 is the escape entry that draw_Attack
                        // checks.
                        switch(key)
                        {
                            case 1:case 5:
                                if(AttMenuSel==3)
                                    AttMenuSel=0;
                                else
                                    AttMenuSel++;
                                break;
                            case 2:case 6:
                                if(AttMenuSel==0)
                                    AttMenuSel = 3;
                                else
                                    AttMenuSel--;
                                break;
                            // Confirm hands the chosen move to draw_Attack through state 9.
                            case 8:
                                GAMESTATE = MODE_ATTACK;
                                break;
                        }
                        break;

                    case MODE_ESCAPE:
                        switch(key)
                        {
                            case 8:
                                HEROSTATE = MOVE_DOWN;
                                GAMESTATE = MODE_GAMEING;
                                break;
                        }
                        break;

/////////////////////////////////////GAME OVER/////////////////////////////////
                    case MODE_GAMEOVER:
                        // Confirm after a defeat frees every group loaded for map and battle,
                        // loads the menu, and restores level, HP, monster HP, start position and
                        // pose. The map tiles are loaded again when the opening finishes.
                        switch(key)
                        {
                            case 8:
                                resetImage(IMG_MOVECH);
                                resetImage(IMG_MESSAGE);
                                resetImage(IMG_FIGHT_SEL);
                                resetImage(IMG_MONSTER);
                                resetImage(IMG_FIG_STATE);
                                loadImage(IMG_MENU);
                                HeroLv = 1;
                                HeroHp = 100;
                                Mon.Hp = 30;
                                Man_X = 10;Man_Y = 10;
                                HEROSTATE = MOVE_DOWN;
                                GAMESTATE = MODE_MENUBAR;
                                break;
                        }
                        break;

/////////////////////////////////////GAME LVUP/////////////////////////////////
                    case MODE_GAMELVUP:
                        switch(key)
                        {
                            case 8:
                                // Each win outside the last cave raises the level by one, capped
                                // at 3, which opens the next cave's gate in state 7. The fight
                                // images are then swapped back for the map tiles.
                                if(HeroLv == 1)
                                    HeroLv = 2;
                                else
                                    HeroLv = 3;
                                
                                resetImage(IMG_FIGHT_SEL);
                                resetImage(IMG_MONSTER);
                                loadImage(IMG_HOME);
                                loadImage(IMG_HOMESTONE);
                                GAMESTATE = MODE_GAMEING;
                                break;
                        }
                        break;
/////////////////////////////////////ENDING/////////////////////////////////////
                    case MODE_GAMEENDING:
                        switch(key)
                        {
                            // Each confirm in the ending counts up. draw_GameEnding only checks
                            // whether the count is zero, so the first press switches it to the
                            // scrolling text.
                            case 8:
                                EndingCnt++;
                                break;
                        }
                        break;
                }
                break;
        }
        return false;
    }
    
    /**
     * Title animation timed by AniCnt, which goes up once per paint. Frames 1 to 4 slide Intro[2]
     * diagonally into place, frame 5 flashes white, frames 6 to 18 reveal Intro[0] from the top,
     * and later frames show the full title with a blinking prompt.
     */
    public void draw_Intro(Graphics g)
    {        
        AniCnt++;
        
        if(AniCnt < 5)
        {
            g.setColor(0, 0, 0);
            g.fillRect(OffSet_X+0, OffSet_Y+0, 120, 160);
            g.setClip(OffSet_X+0, OffSet_Y+0,120, 160);
            // Moves 8 pixels left and down per frame. At AniCnt 1 it sits at 103,-21 and at AniCnt
            // 5 it reaches 71,11, the resting position used by every later frame.
            g.drawImage(Intro[2], OffSet_X+111-(AniCnt*8), OffSet_Y+(-29+AniCnt*8),4);
        }else if(AniCnt < 6)
        {
            // The white flash has no clip set here; it relies on the clip set during frames 1 to
            // 4.
            g.setColor(255, 255, 255);
            g.fillRect(OffSet_X+0, OffSet_Y+0, 120, 160);
            g.drawImage(Intro[2], OffSet_X+71, OffSet_Y+11,4);
        }else if(AniCnt < 19)
        {
            g.setColor(0, 0, 0);
            g.fillRect(OffSet_X+0, OffSet_Y+0, 120, 160);
            // The reveal height grows 6 pixels per frame, from 0 at AniCnt 6 to 72 at AniCnt 18.
            // The clip is then widened again so the other two images draw in full.
            g.setClip(OffSet_X+5, OffSet_Y+5, 71, (AniCnt-6)*6);
            g.drawImage(Intro[0], OffSet_X+5, OffSet_Y+5,4);
            g.setClip(OffSet_X+0, OffSet_Y+0,120, 160);
            g.drawImage(Intro[1], OffSet_X+39, OffSet_Y+70,4);
            g.drawImage(Intro[2], OffSet_X+71, OffSet_Y+11,4);
        }else
        {
            g.setColor(0, 0, 0);
            g.fillRect(OffSet_X+0, OffSet_Y+0, 120, 160);
            g.drawImage(Intro[0], OffSet_X+5, OffSet_Y+5, 4);
            g.drawImage(Intro[1], OffSet_X+39, OffSet_Y+70,4);
            g.drawImage(Intro[2], OffSet_X+71, OffSet_Y+11,4);
            g.setColor(204, 204, 255);
            
            // Drawn only on every other frame, so the prompt blinks.
            if(BlHeroMove)
                g.drawString("Press any Key", OffSet_X+25, OffSet_Y+140, 4);
        }
    }

    /**
     * Draws four fixed menu images and the cursor image. The cursor's y is MenuCnt*30+47, giving
     * 47, 77, 107 and 137, each 12 pixels below its entry.
     */
    public void draw_Menu(Graphics g)
    {
        g.setColor(0, 0, 0);
        g.fillRect(OffSet_X+0, OffSet_Y+0, 120, 160);
        g.drawImage(Menuimg[0], OffSet_X+34, OffSet_Y+35, 4);
        g.drawImage(Menuimg[1], OffSet_X+40, OffSet_Y+65, 4);
        g.drawImage(Menuimg[2], OffSet_X+40, OffSet_Y+95, 4);
        g.drawImage(Menuimg[3], OffSet_X+46, OffSet_Y+125, 4);
        g.drawImage(Menuimg[4], OffSet_X+27, OffSet_Y+(MenuCnt*30+47), 4);
    }
 
    /**
     * Draws a fixed help page in three colours that lists the direction keys and confirm key for
     * town and battle, and the four battle choices.
     */
    public void draw_Help(Graphics g)
    {
       g.setColor(0, 0, 0);
       g.fillRect(OffSet_X+0, OffSet_Y+0, 120, 160);
       g.setColor(204, 255, 204);
       g.drawString("도움말", OffSet_X+45, OffSet_Y+10, 4);
       g.setColor(255, 102, 204);
       g.drawString("마을: 방향키", OffSet_X+10, OffSet_Y+45, 4);
       g.drawString("캐릭터움직임", OffSet_X+45, OffSet_Y+60, 4);
       g.drawString("OK버튼: 메시지확인", OffSet_X+10, OffSet_Y+75, 4);
       g.setColor(153, 102, 255);
       g.drawString("전투: 방향키 가위", OffSet_X+10, OffSet_Y+110, 4);
       g.drawString("바위,보,도망", OffSet_X+45, OffSet_Y+125, 4);
       g.drawString("OK버튼: 선택", OffSet_X+10, OffSet_Y+140, 4);
    }
    /**
     * Draws a static page of three fixed text lines; any key in state 4 returns to the menu.
     */
    public void draw_Make(Graphics g)
    {
       g.setColor(0, 0, 0);
       g.fillRect(OffSet_X+0, OffSet_Y+0, 120, 160);
       g.setColor(204, 255, 204);
        g.drawString("만든이", OffSet_X+45, OffSet_Y+10,
            4);
       g.setColor(153, 102, 255);
       g.drawString("그래픽: MOCHI ", OffSet_X+10, OffSet_Y+50,
           4);
       g.drawString("프로그램: 별빛코더", OffSet_X+10, OffSet_Y+90,
           4);
    }

    /**
     * Keeps the 10x10 tile window inside the map by offsetting it when the hero is within 5 tiles
     * of an edge.
     */
    public void draw_MapChack()
    {
        // Columns are clamped so the window spans 0..9 at the left and ends at column 19 at the
        // right. For Man_X 3 the offset is 2 and columns 0..9 are shown; for Man_X 17 it is -2 and
        // columns 10..19 are shown.
        if(Man_X < 5)
            Map_X_Move = (5-Man_X);
        else if(Man_X > 15)
            Map_X_Move = (15-Man_X);
        else
            Map_X_Move = 0;

        // Rows use the same rule with an upper limit of 21, so the lowest row the window can reach
        // is 25.
        if(Man_Y < 5)
            Map_Y_Move = (5-Man_Y);
        else if(Man_Y > 21)
            Map_Y_Move = (21-Man_Y);
        else
            Map_Y_Move = 0;
    }

    /**
     * Draws the 10x10 tile window as 12-pixel cells, filling the top 120 pixels of the game area;
     * the bottom 40 are left for the status bar.
     */
    public void draw_Map(Graphics g)
    {
        // i runs over columns and j over rows. Each covers 10 indices starting 5 before the hero,
        // shifted by the clamp offset.
        for(int i=(Man_X-5+Map_X_Move);i<=(Man_X+4+Map_X_Move);i++)
        {
            for(int j=(Man_Y-5+Map_Y_Move);j<=(Man_Y+4+Map_Y_Move);j++)
            {
                // Tile codes 0 to 29 draw house image [code] and 50 to 73 draw stone image
                // [code-50]. Cave codes 100 to 102 reuse stone image 12. Codes outside these
                // ranges draw nothing.
                switch(RpgMap.Map1[j][i])
                {
                    case 0:
                        // Screen position is the cell's distance from the window's first cell
                        // times 12. With Man_X 10 and no offset the first column is 5, so column
                        // 10 draws at x 60.
                        g.drawImage(Homeimg[0], OffSet_X+(i-(Man_X-5+Map_X_Move))*12,
                            OffSet_Y+(j-(Man_Y-5+Map_Y_Move))*12, 4);
                        break;
                    case 1:
                        g.drawImage(Homeimg[1], OffSet_X+(i-(Man_X-5+Map_X_Move))*12,
                            OffSet_Y+(j-(Man_Y-5+Map_Y_Move))*12, 4);
                        break;
                    case 2:
                        g.drawImage(Homeimg[2], OffSet_X+(i-(Man_X-5+Map_X_Move))*12,
                            OffSet_Y+(j-(Man_Y-5+Map_Y_Move))*12, 4);
                        break;
                    case 3:
                        g.drawImage(Homeimg[3], OffSet_X+(i-(Man_X-5+Map_X_Move))*12,
                            OffSet_Y+(j-(Man_Y-5+Map_Y_Move))*12, 4);
                        break;
                    case 4:
                        g.drawImage(Homeimg[4], OffSet_X+(i-(Man_X-5+Map_X_Move))*12,
                            OffSet_Y+(j-(Man_Y-5+Map_Y_Move))*12, 4);
                        break;
                    case 5:
                        g.drawImage(Homeimg[5], OffSet_X+(i-(Man_X-5+Map_X_Move))*12,
                            OffSet_Y+(j-(Man_Y-5+Map_Y_Move))*12, 4);
                        break;
                    case 6:
                        g.drawImage(Homeimg[6], OffSet_X+(i-(Man_X-5+Map_X_Move))*12,
                            OffSet_Y+(j-(Man_Y-5+Map_Y_Move))*12, 4);
                        break;
                    case 7:
                        g.drawImage(Homeimg[7], OffSet_X+(i-(Man_X-5+Map_X_Move))*12,
                            OffSet_Y+(j-(Man_Y-5+Map_Y_Move))*12, 4);
                        break;
                    case 8:
                        g.drawImage(Homeimg[8], OffSet_X+(i-(Man_X-5+Map_X_Move))*12,
                            OffSet_Y+(j-(Man_Y-5+Map_Y_Move))*12, 4);
                        break;
                    case 9:
                        g.drawImage(Homeimg[9], OffSet_X+(i-(Man_X-5+Map_X_Move))*12,
                            OffSet_Y+(j-(Man_Y-5+Map_Y_Move))*12, 4);
                        break;
                    case 10:
                        g.drawImage(Homeimg[10], OffSet_X+(i-(Man_X-5+Map_X_Move))*12,
                            OffSet_Y+(j-(Man_Y-5+Map_Y_Move))*12, 4);
                        break;
                    case 11:
                        g.drawImage(Homeimg[11], OffSet_X+(i-(Man_X-5+Map_X_Move))*12,
                            OffSet_Y+(j-(Man_Y-5+Map_Y_Move))*12, 4);
                        break;
                    case 12:
                        g.drawImage(Homeimg[12], OffSet_X+(i-(Man_X-5+Map_X_Move))*12,
                            OffSet_Y+(j-(Man_Y-5+Map_Y_Move))*12, 4);
                        break;
                    case 13:
                        g.drawImage(Homeimg[13], OffSet_X+(i-(Man_X-5+Map_X_Move))*12,
                            OffSet_Y+(j-(Man_Y-5+Map_Y_Move))*12, 4);
                        break;
                    case 14:
                        g.drawImage(Homeimg[14], OffSet_X+(i-(Man_X-5+Map_X_Move))*12,
                            OffSet_Y+(j-(Man_Y-5+Map_Y_Move))*12, 4);
                        break;
                    case 15:
                        g.drawImage(Homeimg[15], OffSet_X+(i-(Man_X-5+Map_X_Move))*12,
                            OffSet_Y+(j-(Man_Y-5+Map_Y_Move))*12, 4);
                        break;
                    case 16:
                        g.drawImage(Homeimg[16], OffSet_X+(i-(Man_X-5+Map_X_Move))*12,
                            OffSet_Y+(j-(Man_Y-5+Map_Y_Move))*12, 4);
                        break;
                    case 17:
                        g.drawImage(Homeimg[17], OffSet_X+(i-(Man_X-5+Map_X_Move))*12,
                            OffSet_Y+(j-(Man_Y-5+Map_Y_Move))*12, 4);
                        break;
                    case 18:
                        g.drawImage(Homeimg[18], OffSet_X+(i-(Man_X-5+Map_X_Move))*12,
                            OffSet_Y+(j-(Man_Y-5+Map_Y_Move))*12, 4);
                        break;
                    case 19:
                        g.drawImage(Homeimg[19], OffSet_X+(i-(Man_X-5+Map_X_Move))*12,
                            OffSet_Y+(j-(Man_Y-5+Map_Y_Move))*12, 4);
                        break;
                    case 20:
                        g.drawImage(Homeimg[20], OffSet_X+(i-(Man_X-5+Map_X_Move))*12,
                            OffSet_Y+(j-(Man_Y-5+Map_Y_Move))*12, 4);
                        break;
                    case 21:
                        g.drawImage(Homeimg[21], OffSet_X+(i-(Man_X-5+Map_X_Move))*12,
                            OffSet_Y+(j-(Man_Y-5+Map_Y_Move))*12, 4);
                        break;
                    case 22:
                        g.drawImage(Homeimg[22], OffSet_X+(i-(Man_X-5+Map_X_Move))*12,
                            OffSet_Y+(j-(Man_Y-5+Map_Y_Move))*12, 4);
                        break;
                    case 23:
                        g.drawImage(Homeimg[23], OffSet_X+(i-(Man_X-5+Map_X_Move))*12,
                            OffSet_Y+(j-(Man_Y-5+Map_Y_Move))*12, 4);
                        break;
                    case 24:
                        g.drawImage(Homeimg[24], OffSet_X+(i-(Man_X-5+Map_X_Move))*12,
                            OffSet_Y+(j-(Man_Y-5+Map_Y_Move))*12, 4);
                        break;
                    case 25:
                        g.drawImage(Homeimg[25], OffSet_X+(i-(Man_X-5+Map_X_Move))*12,
                            OffSet_Y+(j-(Man_Y-5+Map_Y_Move))*12, 4);
                        break;
                    case 26:
                        g.drawImage(Homeimg[26], OffSet_X+(i-(Man_X-5+Map_X_Move))*12,
                            OffSet_Y+(j-(Man_Y-5+Map_Y_Move))*12, 4);
                        break;
                    case 27:
                        g.drawImage(Homeimg[27], OffSet_X+(i-(Man_X-5+Map_X_Move))*12,
                            OffSet_Y+(j-(Man_Y-5+Map_Y_Move))*12, 4);
                        break;
                    case 28:
                        g.drawImage(Homeimg[28], OffSet_X+(i-(Man_X-5+Map_X_Move))*12,
                            OffSet_Y+(j-(Man_Y-5+Map_Y_Move))*12, 4);
                        break;
                    case 29:
                        g.drawImage(Homeimg[29], OffSet_X+(i-(Man_X-5+Map_X_Move))*12,
                            OffSet_Y+(j-(Man_Y-5+Map_Y_Move))*12, 4);
                        break;
                    case 50:
                        g.drawImage(HomeStoneimg[0], OffSet_X+(i-(Man_X-5+Map_X_Move))*12,
                            OffSet_Y+(j-(Man_Y-5+Map_Y_Move))*12, 4);
                        break;
                    case 51:
                        g.drawImage(HomeStoneimg[1], OffSet_X+(i-(Man_X-5+Map_X_Move))*12,
                            OffSet_Y+(j-(Man_Y-5+Map_Y_Move))*12, 4);
                        break;
                    case 52:
                        g.drawImage(HomeStoneimg[2], OffSet_X+(i-(Man_X-5+Map_X_Move))*12,
                            OffSet_Y+(j-(Man_Y-5+Map_Y_Move))*12, 4);
                        break;
                    case 53:
                        g.drawImage(HomeStoneimg[3], OffSet_X+(i-(Man_X-5+Map_X_Move))*12,
                            OffSet_Y+(j-(Man_Y-5+Map_Y_Move))*12, 4);
                        break;
                    case 54:
                        g.drawImage(HomeStoneimg[4], OffSet_X+(i-(Man_X-5+Map_X_Move))*12,
                            OffSet_Y+(j-(Man_Y-5+Map_Y_Move))*12, 4);
                        break;
                    case 55:
                        g.drawImage(HomeStoneimg[5], OffSet_X+(i-(Man_X-5+Map_X_Move))*12,
                            OffSet_Y+(j-(Man_Y-5+Map_Y_Move))*12, 4);
                        break;
                    case 56:
                        g.drawImage(HomeStoneimg[6], OffSet_X+(i-(Man_X-5+Map_X_Move))*12,
                            OffSet_Y+(j-(Man_Y-5+Map_Y_Move))*12, 4);
                        break;
                    case 57:
                        g.drawImage(HomeStoneimg[7], OffSet_X+(i-(Man_X-5+Map_X_Move))*12,
                            OffSet_Y+(j-(Man_Y-5+Map_Y_Move))*12, 4);
                        break;
                    case 58:
                        g.drawImage(HomeStoneimg[8], OffSet_X+(i-(Man_X-5+Map_X_Move))*12,
                            OffSet_Y+(j-(Man_Y-5+Map_Y_Move))*12, 4);
                        break;
                    case 59:
                        g.drawImage(HomeStoneimg[9], OffSet_X+(i-(Man_X-5+Map_X_Move))*12,
                            OffSet_Y+(j-(Man_Y-5+Map_Y_Move))*12, 4);
                        break;case 60:
                        g.drawImage(HomeStoneimg[10], OffSet_X+(i-(Man_X-5+Map_X_Move))*12,
                            OffSet_Y+(j-(Man_Y-5+Map_Y_Move))*12, 4);
                        break;
                    case 61:
                        g.drawImage(HomeStoneimg[11], OffSet_X+(i-(Man_X-5+Map_X_Move))*12,
                            OffSet_Y+(j-(Man_Y-5+Map_Y_Move))*12, 4);
                        break;
                    case 62:
                        g.drawImage(HomeStoneimg[12], OffSet_X+(i-(Man_X-5+Map_X_Move))*12,
                            OffSet_Y+(j-(Man_Y-5+Map_Y_Move))*12, 4);
                        break;
                    case 63:
                        g.drawImage(HomeStoneimg[13], OffSet_X+(i-(Man_X-5+Map_X_Move))*12,
                            OffSet_Y+(j-(Man_Y-5+Map_Y_Move))*12, 4);
                        break;
                    case 64:
                        g.drawImage(HomeStoneimg[14], OffSet_X+(i-(Man_X-5+Map_X_Move))*12,
                            OffSet_Y+(j-(Man_Y-5+Map_Y_Move))*12, 4);
                        break;
                    case 65:
                        g.drawImage(HomeStoneimg[15], OffSet_X+(i-(Man_X-5+Map_X_Move))*12,
                            OffSet_Y+(j-(Man_Y-5+Map_Y_Move))*12, 4);
                        break;case 66:
                        g.drawImage(HomeStoneimg[16], OffSet_X+(i-(Man_X-5+Map_X_Move))*12,
                            OffSet_Y+(j-(Man_Y-5+Map_Y_Move))*12, 4);
                        break;
                    case 67:
                        g.drawImage(HomeStoneimg[17], OffSet_X+(i-(Man_X-5+Map_X_Move))*12,
                            OffSet_Y+(j-(Man_Y-5+Map_Y_Move))*12, 4);
                        break;
                    case 68:
                        g.drawImage(HomeStoneimg[18], OffSet_X+(i-(Man_X-5+Map_X_Move))*12,
                            OffSet_Y+(j-(Man_Y-5+Map_Y_Move))*12, 4);
                        break;
                    case 69:
                        g.drawImage(HomeStoneimg[19], OffSet_X+(i-(Man_X-5+Map_X_Move))*12,
                            OffSet_Y+(j-(Man_Y-5+Map_Y_Move))*12, 4);
                        break;
                    case 70:
                        g.drawImage(HomeStoneimg[20], OffSet_X+(i-(Man_X-5+Map_X_Move))*12,
                            OffSet_Y+(j-(Man_Y-5+Map_Y_Move))*12, 4);
                        break;
                    case 71:
                        g.drawImage(HomeStoneimg[21], OffSet_X+(i-(Man_X-5+Map_X_Move))*12,
                            OffSet_Y+(j-(Man_Y-5+Map_Y_Move))*12, 4);
                        break;
                    case 72:
                        g.drawImage(HomeStoneimg[22], OffSet_X+(i-(Man_X-5+Map_X_Move))*12,
                            OffSet_Y+(j-(Man_Y-5+Map_Y_Move))*12, 4);
                        break;
                    case 73:
                        g.drawImage(HomeStoneimg[23], OffSet_X+(i-(Man_X-5+Map_X_Move))*12,
                            OffSet_Y+(j-(Man_Y-5+Map_Y_Move))*12, 4);
                        break;
                    // The three cave entrances look the same on the map; only keyNotify and the
                    // battle code tell them apart.
                    case 100:
                        g.drawImage(HomeStoneimg[12], OffSet_X+(i-(Man_X-5+Map_X_Move))*12,
                            OffSet_Y+(j-(Man_Y-5+Map_Y_Move))*12, 4);
                        break;
                    case 101:
                        g.drawImage(HomeStoneimg[12], OffSet_X+(i-(Man_X-5+Map_X_Move))*12,
                            OffSet_Y+(j-(Man_Y-5+Map_Y_Move))*12, 4);
                        break;
                    case 102:
                        g.drawImage(HomeStoneimg[12], OffSet_X+(i-(Man_X-5+Map_X_Move))*12,
                            OffSet_Y+(j-(Man_Y-5+Map_Y_Move))*12, 4);
                        break;
                }
            }
        }

        
    }
    /**
     * Draws the hero in the pose chosen by HEROSTATE, alternating between two sprites on each
     * frame.
     */
    public void draw_Character(Graphics g)
    {
        switch(HEROSTATE)
        {
            case MOVE_LEFT:
                if(BlHeroMove)
                {
                    // The base position is the window's centre cell. It moves left or up by 12
                    // pixels for each tile of clamp offset, following the hero when the window
                    // stops scrolling at an edge.
                    g.drawImage(MoveCh[2], OffSet_X+54-Map_X_Move*12,
                        OffSet_Y+60-Map_Y_Move*12, 2);
                }else
                {
                    g.drawImage(MoveCh[3],OffSet_X+54-Map_X_Move*12,
                        OffSet_Y+60-Map_Y_Move*12,2);
                }
                break;
            case MOVE_RIGHT:
                if(BlHeroMove)
                {
                    g.drawImage(MoveCh[6], OffSet_X+54-Map_X_Move*12,
                        OffSet_Y+60-Map_Y_Move*12, 2);
                }else
                {
                    g.drawImage(MoveCh[7], OffSet_X+54-Map_X_Move*12,
                        OffSet_Y+60-Map_Y_Move*12, 2);
                }
                break;
            case MOVE_UP:
                if(BlHeroMove)
                {
                    g.drawImage(MoveCh[0], OffSet_X+54-Map_X_Move*12,
                        OffSet_Y+60-Map_Y_Move*12, 2);
                }else
                {
                    g.drawImage(MoveCh[1], OffSet_X+54-Map_X_Move*12,
                        OffSet_Y+60-Map_Y_Move*12, 2);
                }
                break;
            case MOVE_DOWN:
                if(BlHeroMove)
                {
                    g.drawImage(MoveCh[4], OffSet_X+47-Map_X_Move*12,
                        OffSet_Y+60-Map_Y_Move*12, 2);
                }else
                {
                    g.drawImage(MoveCh[5], OffSet_X+47-Map_X_Move*12,
                        OffSet_Y+60-Map_Y_Move*12, 2);
                }
                break;
        }
    }

    /**
     * Draws the status bar at the bottom and clips the HP bar image to HeroHp/2 pixels, so 100 HP
     * shows 50 pixels and 40 HP shows 20.
     */
    public void draw_Character_Hp(Graphics g)
    {
        g.drawImage(Fig_State[0], OffSet_X+0, OffSet_Y+120,4);
        
        // The clip is reset to the whole game area afterwards, because later draws in the same
        // paint depend on it.
        g.setClip(OffSet_X+57, OffSet_Y+146, HeroHp/2, 3);
        g.drawImage(Fig_State[1], OffSet_X+57, OffSet_Y+146,4);
        g.setClip(OffSet_X+0, OffSet_Y+0,120, 160);
    }

    /**
     * Rest screen for tiles 27 and 28, shown as a message box with two fixed lines.
     */
    public void draw_Message(Graphics g)
    {
        g.setColor(0, 0, 0);
        g.fillRect(OffSet_X+0, OffSet_Y+0, 120, 160);
        g.setColor(255, 255, 255);
       
        g.drawImage(Message[0],OffSet_X+0, OffSet_Y+120, 4);
        g.drawImage(Message[1],OffSet_X+0, OffSet_Y+70, 4);
        g.drawString("잠시 쉬었다 가세요!", OffSet_X+5, OffSet_Y+125, 4);
        g.drawString("HP가 회복 됐습니다!", OffSet_X+5, OffSet_Y+140, 4);
        // HP is refilled on each paint of this state, not on the key press, so it is already full
        // when confirm returns to the map.
        HeroHp = 100;
    }

    
    /**
     * Fight-start message; it also sets the monster's HP from the cave tile above the hero: 30 for
     * 100, 50 for 101 and 100 for 102.
     */
    public void draw_FightMessage(Graphics g)
    {
        g.setColor(0, 0, 0);
        g.fillRect(OffSet_X+0, OffSet_Y+0, 120, 160);
        g.setColor(255, 255, 255);

        g.drawImage(Message[0],OffSet_X+0, OffSet_Y+120, 4);
        g.drawImage(Message[2],OffSet_X+0, OffSet_Y+72, 4);
        g.drawString("가만 두지 않겠다! ", OffSet_X+5, OffSet_Y+125, 4);
        g.drawString("전투를 시작 합니다!", OffSet_X+5, OffSet_Y+140, 4);
        
        // This runs on each repaint while the message is showing, so HP is reset to full before
        // every fight, including after an escape.
        if(RpgMap.Map1[Man_Y-1][Man_X] == 100)
        {
            Mon.Hp = 30;
        }else if(RpgMap.Map1[Man_Y-1][Man_X] == 101)
        {
            Mon.Hp = 50;
        }else if(RpgMap.Map1[Man_Y-1][Man_X] == 102)
        {
            Mon.Hp = 100;
        }
    }

    /**
     * Message for a cave whose level gate is not met; confirm then returns to the map.
     */
    public void draw_Message3(Graphics g)
    {
        g.setColor(0, 0, 0);
        g.fillRect(OffSet_X+0, OffSet_Y+0, 120, 160);
        g.setColor(255, 255, 255);

        g.drawImage(Message[0],OffSet_X+0, OffSet_Y+120, 4);
        g.drawImage(Message[2],OffSet_X+0, OffSet_Y+72, 4);
        g.drawString("음..아직LV 부족해", OffSet_X+5, OffSet_Y+125, 4);
        g.drawString("다음에 도전하자!", OffSet_X+5, OffSet_Y+140, 4);
    }

    /**
     * Painter for state 7. It applies the same level gates as keyNotify (101 needs level 2, 102
     * needs level 3) to choose between the fight message and the level-too-low message.
     */
    public void draw_Message2(Graphics g)
    {
        if(RpgMap.Map1[Man_Y-1][Man_X] == 100)
        {
            draw_FightMessage(g);
        }else if(RpgMap.Map1[Man_Y-1][Man_X] == 101)
        {
            if(HeroLv < 2)
            {
                draw_Message3(g);
            }else
            {
                draw_FightMessage(g);
            }
            
        }else if(RpgMap.Map1[Man_Y-1][Man_X] == 102)
        {
            if(HeroLv < 3)
            {
                draw_Message3(g);
            }else
            {
                draw_FightMessage(g);
            }
        }
        
        // Sets the down-facing pose so the hero is drawn in it after returning to the map.
        HEROSTATE = MOVE_DOWN;
    }

    /**
     * Draws one page of 7 opening lines from OpeningText. Page OpeningCnt starts at index
     * OpeningCnt*7: page 0 shows 0..6 and page 2 shows 14..20.
     */
    public void draw_Opening(Graphics g)
    {
        g.setColor(0, 0, 0);
        g.fillRect(OffSet_X+0, OffSet_Y+0, 120, 160);
        g.setColor(255, 255, 255);

        for(int i=0;i<7;i++)
        {
            g.drawString(GameMessage.OpeningText[i+OpeningCnt*7], OffSet_X+15,
                OffSet_Y+20+i*15, 4);
        }

        g.setColor(255, 102, 102);
        g.drawString("CLR:SKIP", OffSet_X+65, OffSet_Y+140,
            4);
    }

    /**
     * Game-over box drawn over whatever the last battle frame left, since the screen is not
     * cleared first.
     */
    public void draw_GameOver(Graphics g)
    {
        g.setColor(255, 255, 255);

        g.drawImage(Message[0],OffSet_X+0, OffSet_Y+120, 4);
        g.drawImage(Message[2],OffSet_X+0, OffSet_Y+72, 4);
        g.drawString("으윽..방심했다.", OffSet_X+5, OffSet_Y+125, 4);
        g.drawString("처음부터 시작하자!", OffSet_X+5, OffSet_Y+140, 4);
    }

    /**
     * Victory dialogue while EndingCnt is 0. After any confirm it clears the screen and shows the
     * 8 lines of EndingText.
     */
    public void draw_GameEnding(Graphics g)
    {
        if(EndingCnt == 0)
        {
            g.setColor(255, 255, 255);

            g.drawImage(Message[0],OffSet_X+0, OffSet_Y+120, 4);
            g.drawImage(Message[2],OffSet_X+0, OffSet_Y+72, 4);
            g.drawString("마왕 당신은 나의", OffSet_X+5, OffSet_Y+125, 4);
            g.drawString("상대가 되지 않아!", OffSet_X+5, OffSet_Y+140, 4);
        }else
        {
            g.setColor(0, 0, 0);
            g.fillRect(OffSet_X+0, OffSet_Y+0, 120, 160);
            g.setColor(255, 255, 255);
            
            for(int i=0;i<8;i++)
            {
                g.drawString(GameMessage.EndingText[i], OffSet_X+15,
                    OffSet_Y+20+i*15, 4);
            }

        }
    }

    /**
     * Level-up message drawn over the last battle frame; confirm applies the level increase in
     * keyNotify.
     */
    public void draw_GameLvUp(Graphics g)
    {
        g.setColor(255, 255, 255);

        g.drawImage(Message[0],OffSet_X+0, OffSet_Y+120, 4);
        g.drawImage(Message[2],OffSet_X+0, OffSet_Y+72, 4);
        g.drawString("상대가 안돼는군..", OffSet_X+5, OffSet_Y+125, 4);
        g.drawString("옆동굴로 이동하자!", OffSet_X+5, OffSet_Y+140, 4);
    }

    /**
     * Escape-success message drawn over the last frame; confirm returns to the map facing down.
     */
    public void draw_Escape(Graphics g)
    {
        g.setColor(255, 255, 255);

        g.drawImage(Message[0],OffSet_X+0, OffSet_Y+120, 4);
        g.drawImage(Message[2],OffSet_X+0, OffSet_Y+72, 4);
        g.drawString("비겁하지만..", OffSet_X+5, OffSet_Y+125, 4);
        g.drawString("작전상 후퇴하자!", OffSet_X+5, OffSet_Y+140, 4);
    }
    /**
     * Battle menu screen: background, a two-frame hero, the four choice icons, the monster for the
     * cave tile above the hero, and both HP bars.
     */
    public void draw_Fight(Graphics g)
    {
        g.drawImage(Monster[15], OffSet_X+0, OffSet_Y+0,4);

        if(BlHeroMove)
            g.drawImage(MoveCh[6], OffSet_X+20, OffSet_Y+65,4);
        else
            g.drawImage(MoveCh[7], OffSet_X+20, OffSet_Y+65,4);
        
        g.drawImage(Fight_Sel[0], OffSet_X+25, OffSet_Y+50,4);
        g.drawImage(Fight_Sel[2], OffSet_X+3, OffSet_Y+72,4);
        g.drawImage(Fight_Sel[4], OffSet_X+25, OffSet_Y+100,4);
        g.drawImage(Fight_Sel[6], OffSet_X+46, OffSet_Y+73,4);

        // The highlighted version of the selected icon is drawn only on alternate frames, so the
        // selection blinks over the plain icon.
        if(BlHeroMove)
        {
            switch(AttMenuSel)
            {
                case 0:
                    g.drawImage(Fight_Sel[1], OffSet_X+25, OffSet_Y+50,4);
                    break;

                case 1:
                    g.drawImage(Fight_Sel[7], OffSet_X+46, OffSet_Y+73,4);
                    break;

                case 2:
                    g.drawImage(Fight_Sel[5], OffSet_X+25, OffSet_Y+100,4);
                    break;

                case 3:
                    g.drawImage(Fight_Sel[3], OffSet_X+3, OffSet_Y+72,4);
                    break;
            }
        }
        // Monster HP bars clip at Mon.Hp pixels for the first two caves (full bars of 30 and 50)
        // and at Mon.Hp/2 for the last (100 HP gives 50), so no bar is wider than 50 pixels.
        if(RpgMap.Map1[Man_Y-1][Man_X] == 100)
        {
            g.drawImage(Monster[2], OffSet_X+75, OffSet_Y+65,4);
            g.drawImage(Monster[0], OffSet_X+0, OffSet_Y+0,4);
            g.setClip(OffSet_X+57, OffSet_Y+26,Mon.Hp, 3);
            g.drawImage(Monster[1], OffSet_X+57, OffSet_Y+26,4);
            g.setClip(OffSet_X+0, OffSet_Y+0,120, 160);
        }else if(RpgMap.Map1[Man_Y-1][Man_X] == 101)
        {
            g.drawImage(Monster[7], OffSet_X+75, OffSet_Y+65,4);
            g.drawImage(Monster[5], OffSet_X+0, OffSet_Y+0,4);
            g.setClip(OffSet_X+57, OffSet_Y+26,Mon.Hp, 3);
            g.drawImage(Monster[6], OffSet_X+57, OffSet_Y+26,4);
            g.setClip(OffSet_X+0, OffSet_Y+0,120, 160);
        }else
        {
            g.drawImage(Monster[12], OffSet_X+75, OffSet_Y+60,4);
            g.drawImage(Monster[10], OffSet_X+0, OffSet_Y+0,4);
            g.setClip(OffSet_X+57, OffSet_Y+26,Mon.Hp/2, 3);
            g.drawImage(Monster[11], OffSet_X+57, OffSet_Y+26,4);
            g.setClip(OffSet_X+0, OffSet_Y+0,120, 160);
        }
        draw_Character_Hp(g);
    }

    /**
     * Resolves one round without drawing and sets the next state. Choice 2 is an escape attempt;
     * the other three choices are compared with the monster's random choice.
     */
    public void draw_Attack()
    {
        if(AttMenuSel == 2)
        {
            // An escape succeeds only when RanLen returns 2, one case in three. Success swaps the
            // battle images back for map tiles. Failure goes to the lose animation with BlEscape
            // cleared.
            if(RanLen() == 2)
            {
                loadImage(IMG_HOMESTONE);
                loadImage(IMG_HOME);
                resetImage(IMG_FIGHT_SEL);
                resetImage(IMG_MONSTER);
                GAMESTATE = MODE_ESCAPE;
            }else
            {
                BlEscape = false;
                GAMESTATE = MODE_LOSEANI;
            }
            
        }else
        {
            BlEscape = true;
            // The monster's choice is stored so the win and lose animations can show it.
            Monsel = RanLen();
            // Each player choice beats one monster choice, ties one and loses to one. Choice 0
            // wins on 0, ties on 1 and loses on 2. Choice 1 wins on 1, ties on 2 and loses on 0.
            // Choice 3 wins on 2, ties on 0 and loses on 1.
            if(AttMenuSel == 0)
            {
                if(Monsel == 0)
                    GAMESTATE = MODE_WINANI;
                else if(Monsel == 1)
                    GAMESTATE = MODE_SAME;
                else
                    GAMESTATE = MODE_LOSEANI;
            }else if(AttMenuSel == 1)
            {
                if(Monsel == 0)
                    GAMESTATE = MODE_LOSEANI;
                else if(Monsel == 1)
                    GAMESTATE = MODE_WINANI;
                else
                    GAMESTATE = MODE_SAME;
            }else
            {
                if(Monsel == 0)
                    GAMESTATE = MODE_SAME;
                else if(Monsel == 1)
                    GAMESTATE = MODE_LOSEANI;
                else
                    GAMESTATE = MODE_WINANI;
            }
        }
    }

    /**
     * Win animation timed by AniCnt, which must be 0 on entry. It shows the result for a few
     * frames, then an attack, and finally deals HeroDamage to the monster.
     */
    public void draw_WinAni(Graphics g)
    {
        AniCnt++;
        g.setColor(255, 255, 255);
       
        // Frames 1 to 4 show both choices side by side with the win message. Player choices 0 and
        // 1 have their own icons and choice 3 uses the else branch.
        if(AniCnt < 5)
        {
            g.drawImage(Monster[15], OffSet_X+0, OffSet_Y+0,4);
            g.drawImage(Fight_Sel[14], OffSet_X+30, OffSet_Y+40,4);
            g.drawImage(Fight_Sel[15], OffSet_X+70, OffSet_Y+40,4);
            if(AttMenuSel == 0)
                g.drawImage(Fight_Sel[8], OffSet_X+32, OffSet_Y+45,4);
            else if(AttMenuSel == 1)
                g.drawImage(Fight_Sel[10], OffSet_X+32, OffSet_Y+45,4);
            else
                g.drawImage(Fight_Sel[12], OffSet_X+32, OffSet_Y+45,4);

            if(Monsel == 0)
                g.drawImage(Fight_Sel[13], OffSet_X+72, OffSet_Y+45,4);
            else if(Monsel == 1)
                g.drawImage(Fight_Sel[9], OffSet_X+72, OffSet_Y+45,4);
            else
                g.drawImage(Fight_Sel[11], OffSet_X+72, OffSet_Y+45,4);
            
            g.drawImage(MoveCh[6], OffSet_X+20, OffSet_Y+65,4);
            if(RpgMap.Map1[Man_Y-1][Man_X] == 100)
                g.drawImage(Monster[2], OffSet_X+75, OffSet_Y+65,4);
            else if(RpgMap.Map1[Man_Y-1][Man_X] == 101)
                g.drawImage(Monster[7], OffSet_X+75, OffSet_Y+65,4);
            else
                g.drawImage(Monster[12], OffSet_X+75, OffSet_Y+60,4);

            g.drawImage(Message[0],OffSet_X+0, OffSet_Y+120, 4);
            g.drawImage(Message[2],OffSet_X+0, OffSet_Y+72, 4);
            g.drawString("내가 이겼군..", OffSet_X+5, OffSet_Y+125, 4);
            g.drawString("나의검을 받아라!", OffSet_X+5, OffSet_Y+140, 4);
            
        }else if(AniCnt < 8)
        {
            g.drawImage(Monster[15], OffSet_X+0, OffSet_Y+0,4);
            // Frames 5 to 7 move the hero forward 15 pixels per frame, from x 20 to x 50.
            g.drawImage(MoveCh[9], OffSet_X+20+(AniCnt-5)*15, OffSet_Y+65,4);
            g.drawImage(MoveCh[6], OffSet_X+30+(AniCnt-5)*15, OffSet_Y+65,4);
            if(RpgMap.Map1[Man_Y-1][Man_X] == 100)
                g.drawImage(Monster[2], OffSet_X+75, OffSet_Y+65,4);
            else if(RpgMap.Map1[Man_Y-1][Man_X] == 101)
                g.drawImage(Monster[7], OffSet_X+75, OffSet_Y+65,4);
            else
                g.drawImage(Monster[12], OffSet_X+75, OffSet_Y+60,4);

        }else if(AniCnt < 9)
        {
            // Frame 8 is a white flash with the hero at its furthest point, x 65.
            g.setColor(255, 255, 255);
            g.fillRect(OffSet_X+0, OffSet_Y+0, 120, 160);
            g.drawImage(MoveCh[9], OffSet_X+20+(AniCnt-5)*15, OffSet_Y+65,4);
            g.drawImage(MoveCh[6], OffSet_X+30+(AniCnt-5)*15, OffSet_Y+65,4);
            if(RpgMap.Map1[Man_Y-1][Man_X] == 100)
                g.drawImage(Monster[2], OffSet_X+75, OffSet_Y+65,4);
            else if(RpgMap.Map1[Man_Y-1][Man_X] == 101)
                g.drawImage(Monster[7], OffSet_X+75, OffSet_Y+65,4);
            else
                g.drawImage(Monster[12], OffSet_X+75, OffSet_Y+60,4);

        }else if(AniCnt < 10)
        {
            g.drawImage(Monster[15], OffSet_X+0, OffSet_Y+0,4);
            if(RpgMap.Map1[Man_Y-1][Man_X] == 100)
                g.drawImage(Monster[2], OffSet_X+75, OffSet_Y+65,4);
            else if(RpgMap.Map1[Man_Y-1][Man_X] == 101)
                g.drawImage(Monster[7], OffSet_X+75, OffSet_Y+65,4);
            else
                g.drawImage(Monster[12], OffSet_X+75, OffSet_Y+60,4);

            // Frame 9 shows the strike sprite at the monster; frames 10 to 12 put the hero back at
            // the start.
            g.drawImage(MoveCh[8], OffSet_X+65, OffSet_Y+65,4);

        }else if(AniCnt < 13)
        {
            g.drawImage(Monster[15], OffSet_X+0, OffSet_Y+0,4);
            g.drawImage(MoveCh[6], OffSet_X+20, OffSet_Y+65,4);
            
            if(RpgMap.Map1[Man_Y-1][Man_X] == 100)
                g.drawImage(Monster[2], OffSet_X+75, OffSet_Y+65,4);
            else if(RpgMap.Map1[Man_Y-1][Man_X] == 101)
                g.drawImage(Monster[7], OffSet_X+75, OffSet_Y+65,4);
            else
                g.drawImage(Monster[12], OffSet_X+75, OffSet_Y+60,4);
        }
        else
        {
            // Frame 13 applies the damage and resets AniCnt for the next animation. With 30 HP,
            // for example, the third win brings it to 0.
            Mon.Hp -= HeroDamage;
            AniCnt = 0;
            
            // A monster at 0 HP or below ends the game if it was the tile 102 monster, and
            // otherwise leads to level-up; a surviving monster returns to the battle menu.
            if(Mon.Hp <= 0)
            {
                if(RpgMap.Map1[Man_Y-1][Man_X] == 102)
                {
                    GAMESTATE = MODE_GAMEENDING;
                }else
                {
                    GAMESTATE = MODE_GAMELVUP;
                }
            }else
                GAMESTATE = MODE_FIGHT;

        }
    }
        /**
         * Lose animation timed by AniCnt from 0. Frames 1 to 4 show the reason for the loss. A
         * monster-specific attack follows, and at its end Mon.Damage is taken from the hero.
         */
        public void draw_LoseAni(Graphics g)
    {
        AniCnt++;
        g.setColor(255, 255, 255);
       
        if(AniCnt < 5)
        {
            g.drawImage(Monster[15], OffSet_X+0, OffSet_Y+0,4);
            g.drawImage(MoveCh[6], OffSet_X+20, OffSet_Y+65,4);
            
            if(RpgMap.Map1[Man_Y-1][Man_X] == 100)
                g.drawImage(Monster[2], OffSet_X+75, OffSet_Y+65,4);
            else if(RpgMap.Map1[Man_Y-1][Man_X] == 101)
                g.drawImage(Monster[7], OffSet_X+75, OffSet_Y+65,4);
            else
                g.drawImage(Monster[12], OffSet_X+75, OffSet_Y+60,4);
            
            // After a lost comparison it shows both choices and a defeat line; after a failed
            // escape it shows only the failed-escape line.
            if(BlEscape)
            {
                g.drawImage(Fight_Sel[14], OffSet_X+30, OffSet_Y+40,4);
                g.drawImage(Fight_Sel[15], OffSet_X+70, OffSet_Y+40,4);

                if(AttMenuSel == 0)
                    g.drawImage(Fight_Sel[8], OffSet_X+32, OffSet_Y+45,4);
                else if(AttMenuSel == 1)
                    g.drawImage(Fight_Sel[10], OffSet_X+32, OffSet_Y+45,4);
                else
                    g.drawImage(Fight_Sel[12], OffSet_X+32, OffSet_Y+45,4);

                if(Monsel == 0)
                    g.drawImage(Fight_Sel[13], OffSet_X+72, OffSet_Y+45,4);
                else if(Monsel == 1)
                    g.drawImage(Fight_Sel[9], OffSet_X+72, OffSet_Y+45,4);
                else
                    g.drawImage(Fight_Sel[11], OffSet_X+72, OffSet_Y+45,4);

                g.drawImage(Message[0],OffSet_X+0, OffSet_Y+120, 4);
                g.drawImage(Message[2],OffSet_X+0, OffSet_Y+72, 4);
                g.drawString("으윽..이럴수가..", OffSet_X+5, OffSet_Y+125, 4);
                g.drawString("내가 실수를 하다니..", OffSet_X+5, OffSet_Y+140, 4);
            }else
            {
                g.drawImage(Message[0],OffSet_X+0, OffSet_Y+120, 4);
                g.drawImage(Message[2],OffSet_X+0, OffSet_Y+72, 4);
                g.drawString("으윽..이럴수가..", OffSet_X+5, OffSet_Y+125, 4);
                g.drawString("도망가지 못했다!", OffSet_X+5, OffSet_Y+140, 4);
                BlEscape = false;
            }
            

        }else if(RpgMap.Map1[Man_Y-1][Man_X] == 100)
        {
            // Tile 100 monster: frames 5 to 7 move it toward the hero 15 pixels per frame, frame 8
            // flashes white, frames 9 and 10 show the hit, and frame 11 applies damage.
            if(AniCnt < 8)
            {
                g.drawImage(Monster[15], OffSet_X+0, OffSet_Y+0,4);
                g.drawImage(MoveCh[6], OffSet_X+20, OffSet_Y+65,4);

                // At AniCnt 5 the two sprites start at 65 and 75; by frame 7 they are 30 pixels
                // further left.
                g.drawImage(Monster[2],OffSet_X+(65-(AniCnt-5)*15), OffSet_Y+65,4);
                g.drawImage(Monster[3],OffSet_X+(75-(AniCnt-5)*15), OffSet_Y+65,4);
            }else if(AniCnt < 9)
            {
                g.setColor(255, 255, 255);
                g.fillRect(OffSet_X+0, OffSet_Y+0, 120, 160);
                g.drawImage(MoveCh[6], OffSet_X+20, OffSet_Y+65,4);

                g.drawImage(Monster[2],OffSet_X+(65-(AniCnt-5)*15), OffSet_Y+65,4);
                g.drawImage(Monster[3],OffSet_X+(75-(AniCnt-5)*15), OffSet_Y+65,4);

            }else if(AniCnt < 11)
            {   
                g.drawImage(Monster[15], OffSet_X+0, OffSet_Y+0,4);
                g.drawImage(MoveCh[6], OffSet_X+20, OffSet_Y+65,4);
                
                g.drawImage(Monster[4], OffSet_X+30, OffSet_Y+65,4);
                
            }else
            {
                // With 100 HP and damage 10, the tenth loss brings HP to 0 and leads to game over;
                // otherwise the battle menu returns.
                HeroHp -= Mon.Damage;
                AniCnt = 0;
                if(HeroHp <= 0)
                {
                    GAMESTATE = MODE_GAMEOVER;
                }else
                GAMESTATE = MODE_FIGHT;
            }
        }
        else if(RpgMap.Map1[Man_Y-1][Man_X] == 101)
        {
            // Tile 101 monster: on a black background a projectile moves left from x 70, 15 pixels
            // per frame. Frame 8 flashes white and frames 9 and 10 hold before damage at frame 11.
            if(AniCnt < 8)
            {
                g.setColor(0, 0, 0);
                g.fillRect(OffSet_X+0, OffSet_Y+0, 120, 160);
                
                g.drawImage(MoveCh[6], OffSet_X+20, OffSet_Y+65,4);
                g.drawImage(Monster[8], OffSet_X+75, OffSet_Y+65,4);
                g.drawImage(Monster[9], OffSet_X+(70-(AniCnt-5)*15), OffSet_Y+75,4);

            }else if(AniCnt < 9)
            {
                g.setColor(255, 255, 255);
                g.fillRect(OffSet_X+0, OffSet_Y+0, 120, 160);

                g.drawImage(MoveCh[6], OffSet_X+20, OffSet_Y+65,4);
                g.drawImage(Monster[8], OffSet_X+75, OffSet_Y+65,4);
                g.drawImage(Monster[9], OffSet_X+(70-(AniCnt-5)*15), OffSet_Y+75,4);
            }else if(AniCnt < 11)
            {   
                g.setColor(0, 0, 0);
                g.fillRect(OffSet_X+0, OffSet_Y+0, 120, 160);
                
                g.drawImage(MoveCh[6], OffSet_X+20, OffSet_Y+65,4);
                g.drawImage(Monster[8], OffSet_X+75, OffSet_Y+65,4);
                
            }else
            {
                HeroHp -= Mon.Damage;
                AniCnt = 0;
                if(HeroHp <= 0)
                {
                    GAMESTATE = MODE_GAMEOVER;
                }else
                GAMESTATE = MODE_FIGHT;
            }
        }else
        {
            // Tile 102 monster: a longer sequence that alternates black and white backgrounds and
            // reveals parts of Monster[14] through changing clip rectangles. Damage is applied at
            // frame 18.
            if(AniCnt < 2)
            {
                g.setColor(0, 0, 0);
                g.fillRect(OffSet_X+0, OffSet_Y+0, 120, 160);
                g.drawImage(MoveCh[6], OffSet_X+20, OffSet_Y+65,4);
                
                g.drawImage(Monster[12], OffSet_X+75, OffSet_Y+60,4);
                g.drawImage(Monster[13], OffSet_X+65, OffSet_Y+60,4);

            }else if(AniCnt < 4)
            {
                g.setColor(0, 0, 0);
                g.fillRect(OffSet_X+0, OffSet_Y+0, 120, 160);
                g.drawImage(MoveCh[6], OffSet_X+20, OffSet_Y+65,4);
                
                g.drawImage(Monster[12], OffSet_X+75, OffSet_Y+60,4);

            }else if(AniCnt < 6)
            {
                g.setColor(0, 0, 0);
                g.fillRect(OffSet_X+0, OffSet_Y+0, 120, 160);

                g.drawImage(MoveCh[6], OffSet_X+20, OffSet_Y+65,4);
                g.drawImage(Monster[12], OffSet_X+75, OffSet_Y+60,4);
                g.drawImage(Monster[13], OffSet_X+65, OffSet_Y+60,4);

            }else if(AniCnt < 7)
            {   
                g.setColor(0, 0, 0);
                g.fillRect(OffSet_X+0, OffSet_Y+0, 120, 160);
                g.drawImage(MoveCh[6], OffSet_X+20, OffSet_Y+65,4);
                
                g.drawImage(Monster[12], OffSet_X+75, OffSet_Y+60,4);
                g.drawImage(Monster[13], OffSet_X+65, OffSet_Y+60,4);
                
            }else if(AniCnt < 8)
            {
                g.setColor(255, 255, 255);
                g.fillRect(OffSet_X+0, OffSet_Y+0, 120, 160);

                g.drawImage(MoveCh[6], OffSet_X+20, OffSet_Y+65,4);
                g.drawImage(Monster[12], OffSet_X+75, OffSet_Y+60,4);
                g.drawImage(Monster[13], OffSet_X+65, OffSet_Y+60,4);

                // Each clip rectangle selects the part of Monster[14] visible on that frame, and
                // it is reset to the full area afterwards so later draws are not cut off.
                g.setClip(OffSet_X+12, OffSet_Y+2, 14,31);
                g.drawImage(Monster[14], OffSet_X+0, OffSet_Y+2,4);
                g.setClip(OffSet_X+0, OffSet_Y+0,120, 160);
            }else if(AniCnt < 9)
            {
                g.setColor(0, 0, 0);
                g.fillRect(OffSet_X+0, OffSet_Y+0, 120, 160);

                g.drawImage(MoveCh[6], OffSet_X+20, OffSet_Y+65,4);
                g.drawImage(Monster[12], OffSet_X+75, OffSet_Y+60,4);
                g.drawImage(Monster[13], OffSet_X+65, OffSet_Y+60,4);

                g.setClip(OffSet_X+7, OffSet_Y+2, 23, 50);
                g.drawImage(Monster[14], OffSet_X+0, OffSet_Y+2,4);
                g.setClip(OffSet_X+0, OffSet_Y+0,120, 160);

            }else if(AniCnt < 10)
            {
                g.setColor(255, 255, 255);
                g.fillRect(OffSet_X+0, OffSet_Y+0, 120, 160);

                g.drawImage(MoveCh[6], OffSet_X+20, OffSet_Y+65,4);
                g.drawImage(Monster[12], OffSet_X+75, OffSet_Y+60,4);
                g.drawImage(Monster[13], OffSet_X+65, OffSet_Y+60,4);

                g.drawImage(Monster[14], OffSet_X+0, OffSet_Y+2,4);
                g.setClip(OffSet_X+27, OffSet_Y+12, 14,31);
                g.drawImage(Monster[14], OffSet_X+15, OffSet_Y+12,4);
                g.setClip(OffSet_X+0, OffSet_Y+0,120, 160);

            }else if(AniCnt < 11)
            {
                g.setColor(0, 0, 0);
                g.fillRect(OffSet_X+0, OffSet_Y+0, 120, 160);
                g.drawImage(MoveCh[6], OffSet_X+20, OffSet_Y+65,4);
                
                g.drawImage(Monster[12], OffSet_X+75, OffSet_Y+60,4);
                g.drawImage(Monster[13], OffSet_X+65, OffSet_Y+60,4);

                g.setClip(OffSet_X+0, OffSet_Y+52, 30, 36);
                g.drawImage(Monster[14], OffSet_X+0, OffSet_Y+2,4);

                g.setClip(OffSet_X+22, OffSet_Y+12, 23, 50);
                g.drawImage(Monster[14], OffSet_X+15, OffSet_Y+12,4);
                g.setClip(OffSet_X+0, OffSet_Y+0,120, 160);

            }else if(AniCnt < 12)
            {
                g.setColor(255, 255, 255);
                g.fillRect(OffSet_X+0, OffSet_Y+0, 120, 160);
                g.drawImage(MoveCh[6], OffSet_X+20, OffSet_Y+65,4);
                
                g.drawImage(Monster[12], OffSet_X+75, OffSet_Y+60,4);
                g.drawImage(Monster[13], OffSet_X+65, OffSet_Y+60,4);

                g.drawImage(Monster[14], OffSet_X+15, OffSet_Y+12,4);
                g.setClip(OffSet_X+46, OffSet_Y+2, 14,31);
                g.drawImage(Monster[14], OffSet_X+34, OffSet_Y+2,4);
                g.setClip(OffSet_X+0, OffSet_Y+0, 120,160);

            }else if(AniCnt < 13)
            {
                g.setColor(0, 0, 0);
                g.fillRect(OffSet_X+0, OffSet_Y+0, 120, 160);
                g.drawImage(MoveCh[6], OffSet_X+20, OffSet_Y+65,4);
                
                g.drawImage(Monster[12], OffSet_X+75, OffSet_Y+60,4);
                g.drawImage(Monster[13], OffSet_X+65, OffSet_Y+60,4);

                g.setClip(OffSet_X+15, OffSet_Y+62,30, 36);
                g.drawImage(Monster[14], OffSet_X+15, OffSet_Y+12,4);

                g.setClip(OffSet_X+41, OffSet_Y+2,23, 50);
                g.drawImage(Monster[14], OffSet_X+34, OffSet_Y+2,4);
                g.setClip(OffSet_X+0, OffSet_Y+0, 120,160);
            }
            else if(AniCnt < 14)
            {
                g.setColor(255, 255, 255);
                g.fillRect(OffSet_X+0, OffSet_Y+0, 120, 160);
                g.drawImage(MoveCh[6], OffSet_X+20, OffSet_Y+65,4);
                
                g.drawImage(Monster[12], OffSet_X+75, OffSet_Y+60,4);
                g.drawImage(Monster[13], OffSet_X+65, OffSet_Y+60,4);
                g.drawImage(Monster[14], OffSet_X+34, OffSet_Y+2,4);

            }else if(AniCnt < 15)
            {
                g.setColor(0, 0, 0);
                g.fillRect(OffSet_X+0, OffSet_Y+0, 120, 160);
                g.drawImage(MoveCh[6], OffSet_X+20, OffSet_Y+65,4);
                g.drawImage(Monster[12], OffSet_X+75, OffSet_Y+60,4);
                g.drawImage(Monster[13], OffSet_X+65, OffSet_Y+60,4);
                
                g.setClip(OffSet_X+34, OffSet_Y+52, 30, 36);
                g.drawImage(Monster[14], OffSet_X+34, OffSet_Y+2,4);
            }else if(AniCnt < 18)
            {
                g.drawImage(Monster[15], OffSet_X+0, OffSet_Y+0, 4);
                g.drawImage(MoveCh[6], OffSet_X+20, OffSet_Y+65,4);
                
                g.drawImage(Monster[12], OffSet_X+75, OffSet_Y+60,4);
                g.drawImage(Monster[13], OffSet_X+65, OffSet_Y+60,4);
            }else
            {
                // Same outcome rule as the other monsters: game over at 0 HP or below, otherwise
                // back to the battle menu.
                HeroHp -= Mon.Damage;
                AniCnt = 0;
                if(HeroHp <= 0)
                {
                    GAMESTATE = MODE_GAMEOVER;
                }else
                    GAMESTATE = MODE_FIGHT;
            }
            
        }
    }

    /**
     * Tie message drawn over the last frame for 5 paints. At the sixth paint it resets AniCnt and
     * returns to the battle menu with no damage to either side.
     */
    public void draw_SameAni(Graphics g)
    {
        AniCnt++;
        if(AniCnt < 6)
        {
            g.setColor(255, 255, 255);
            g.drawImage(Message[0],OffSet_X+0, OffSet_Y+120, 4);
            g.drawImage(Message[2],OffSet_X+0, OffSet_Y+72, 4);
            g.drawString("음..나와 똑같은", OffSet_X+5, OffSet_Y+125, 4);
            g.drawString("전투 방식을 하다니.", OffSet_X+5, OffSet_Y+140, 4);
        }else
        {
            GAMESTATE = MODE_FIGHT;
            AniCnt = 0;
        }
    }

    /**
     * Returns 0, 1 or 2; used for the monster's choice and for the escape roll.
     */
    public int RanLen()
    {
        // The unsigned shift clears the sign bit so the remainder is never negative. For example,
        // nextInt() returning -1 becomes 2147483647, and % 3 gives 1.
        return (Ran.nextInt()>>>1)%3;
    }
    
    /**
     * Loads one image group, by the index listed at the arrays, from numbered PNG files. Errors
     * are swallowed: if one file fails, the loop stops there and the remaining slots keep their
     * previous values, null after a reset.
     */
    public  void loadImage(int Img)
    {
        switch(Img)
        {
            case IMG_INTRO:
                try
                {
                    // Files are named by prefix plus index, e.g. intro0.png to intro2.png.
                    for(int i=0;i<3;i++)
                        Intro[i] = Image.createImage("intro"+i+".png");
                }catch(Exception e)
                {
                }
                break;

            case IMG_MENU:
                try
                {
                    for(int i=0;i<5;i++)
                        Menuimg[i] = Image.createImage("menu"+i+".png");
                }catch(Exception e)
                {
                }
                break;

            case IMG_HOMESTONE:
                try
                {
                    for(int i=0;i<24;i++)
                        HomeStoneimg[i] = Image.createImage("home_stone"+i+".png");
                }catch(Exception e)
                {
                }
                break;

            case IMG_HOME:
                try
                {
                    for(int i=0;i<30;i++)
                        Homeimg[i] = Image.createImage("house"+i+".png");
                }catch(Exception e)
                {
                }
                break;
            case IMG_MOVECH:
                try
                {
                    for(int i=0;i<10;i++)
                        MoveCh[i] = Image.createImage("move_"+i+".png");
                }catch(Exception e)
                {
                }
                break;

            case IMG_MESSAGE:
                try
                {
                    for(int i=0;i<3;i++)
                        Message[i] = Image.createImage("message"+i+".png");
                }catch(Exception e)
                {
                }
                break;

            case IMG_MONSTER:
                try
                {
                    // Group 6 fills one array from three files sets: 5 images for the first
                    // monster at 0..4, 5 for the second at 5..9 and 6 for the third at 10..15.
                    // Index 15 is the shared battle background.
                    for(int i=0;i<5;i++)
                        Monster[i] = Image.createImage("mon1_"+i+".png");
                    for(int i=0;i<5;i++)
                        Monster[i+5] = Image.createImage("mon2_"+i+".png");
                    for(int i=0;i<6;i++)
                        Monster[i+10] = Image.createImage("mon3_"+i+".png");
                }catch(Exception e)
                {

                }
                break;
            case IMG_FIGHT_SEL:
                try
                {
                    for(int i=0;i<16;i++)
                        Fight_Sel[i] = Image.createImage("fight_sel"+i+".png");
                }catch(Exception e)
                {
                }
                break;
            case IMG_FIG_STATE:
                try
                {
                    for(int i=0;i<2;i++)
                        Fig_State[i] = Image.createImage("fig_state"+i+".png");
                }catch(Exception e)
                {
                }
                break;
        }
    }

    /**
     * Sets every slot of one image group to null so the images can be collected. Callers pair this
     * with loadImage when changing state, and a group must be loaded again before its draw methods
     * run.
     */
    public void resetImage(int Img)
    {
        switch(Img)
        {
            case IMG_INTRO:
                for(int i=0;i<3;i++)
                {
                    Intro[i] = null;
                }
                break;

            case IMG_MENU:
                for(int i=0;i<5;i++)
                {
                    Menuimg[i] = null;
                }
                break;

            case IMG_HOMESTONE:
                for(int i=0;i<24;i++)
                {
                    HomeStoneimg[i] = null;
                }
                break;

            case IMG_HOME:
                for(int i=0;i<30;i++)
                    Homeimg[i] = null;
                break;

            case IMG_MOVECH:
                for(int i=0;i<10;i++)
                    MoveCh[i] = null;
                break;

            case IMG_MESSAGE:
                for(int i=0;i<3;i++)
                    Message[i] = null;
                break;

            case IMG_MONSTER:
                for(int i=0;i<16;i++)
                    Monster[i] = null;
                
                break;
            case IMG_FIGHT_SEL:
                for(int i=0;i<16;i++)
                    Fight_Sel[i] = null;
                break;

            case IMG_FIG_STATE:
                for(int i=0;i<2;i++)
                    Fig_State[i] = null;
                break;
        }
        // Asks for a garbage collection after each release so the freed images can be reclaimed
        // before the next group loads.
        System.gc();
    }
}
