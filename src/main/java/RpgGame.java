/*
 * Entry point for the handset platform: the constructor keeps the backlight on and gets the
 * default display, startApp pushes a new game canvas card, and destroyApp drops both references
 * and hands backlight control back to the system.
 */
import org.kwis.msp.handset.BackLight;
import org.kwis.msp.lcdui.Display;
import org.kwis.msp.lcdui.Jlet;

public class RpgGame extends Jlet {
    public Display lcd;
    // 카드형태의 컨테이너
    public RpgGameCvs card;

    public RpgGame() {
        BackLight.alwaysOn(); // 액정의 백라이트를 켜져 있게 한다.
        lcd = Display.getDefaultDisplay();
    }

    /**
    * Application 이 시작될 경우 호출되어야 하는 메소드
    */
    protected void startApp(String[] args) {

        // A fresh canvas is made on each start.
        card = new RpgGameCvs();
        lcd.pushCard(card);

    }
    /**
    * Application 이 종료될 경우 호출되어야 하는 메소드
    */
    protected void destroyApp(boolean unconditional) {
        // 카드형태의 컨테이너 해제
        card = null;
        lcd = null;
        // 백라이트를 운영체제가 제어하도록 한다.
        BackLight.before();
    }
    /**
    * Application 이 일시 정지될 경우 호출되어야 하는 메소드
    */
    protected void pauseApp() {
    }
    /**
    * Application 이 다시 시작될 경우 호출되어야 하는 메소드
    */
    protected void resumeApp() {
    }
}
