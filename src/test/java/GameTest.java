/*
 * Plays the game end to end on a fresh frame for each test and disposes it afterwards. The loop
 * thread changes the panel asynchronously, so tests poll with waitFor and press buttons by
 * dispatching synthetic ActionEvents to them. toGame and lose click the ● button whenever a page
 * waits (iveflag 2), until the game screen or the opening image returns. Many tests write panel
 * fields directly to force a case, such as low money or a forecaster counter, before checking the
 * outcome.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.Random;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Plays the game through the panel that applet builds, clicking its buttons.
 */
class GameTest {
	applet frame;
	AppletPanel ap;

	@BeforeEach
	void open() {
		frame = new applet();
		// The cast requires the panel to be the content pane's first child.
		ap = (AppletPanel) frame.getContentPane().getComponent(0);
	}

	@AfterEach
	void close() {
		frame.dispose();
	}

	void waitFor(BooleanSupplier c) throws Exception {
		// Gives each wait a 20 second deadline, then fails with "timed out".
		long t = System.currentTimeMillis() + 20000;
		while (!c.getAsBoolean()) {
			assertTrue(System.currentTimeMillis() < t, "timed out");
			Thread.sleep(5);
		}
	}

	void click(Component b) {
		b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, ""));
	}

	boolean game() {
		// Checks the buttons as well as the mode, so a wait ends only once the game screen's
		// controls are in place.
		return ap.iveflag == 1 && ap.EventBt.isVisible() && !ap.ivebt[0].isVisible();
	}

	// Turns the pages with ● until the game screen is back.
	void toGame() throws Exception {
		while (true) {
			waitFor(() -> ap.iveflag == 2 || game());
			if (game()) {
				return;
			}
			click(ap.ivebt[0]);
		}
	}

	@Test
	void opening() throws Exception {
		waitFor(() -> ap.iveflag == 2);
		assertTrue(ap.ivebt[0].isVisible());
		assertFalse(ap.EventBt.isVisible());
		assertSame(ap.img[1], ap.imgive);
		click(ap.ivebt[0]);
		assertEquals(0, ap.iveflag);
		waitFor(() -> ap.iveflag == 2);
		assertFalse(ap.MapBt[0].isVisible());
		// At mode 2 this click reaches iveKey through mouseClicked. The same click in game mode is
		// dropped, so daycount stays 0.
		ap.dispatchEvent(new MouseEvent(ap, MouseEvent.MOUSE_CLICKED, 0, 0, 300, 200, 1, false));
		waitFor(this::game);
		assertTrue(ap.MapBt[0].isVisible() && ap.JyouhouBt[1].isVisible() && ap.ChangeBt.isVisible());
		assertEquals(0, ap.daycount);
		ap.dispatchEvent(new MouseEvent(ap, MouseEvent.MOUSE_CLICKED, 0, 0, 300, 200, 1, false));
		assertEquals(0, ap.daycount);
	}

	@Test
	void readsFiles() {
		filereadme f = new filereadme("txt/", ".dat");
		f.openFile("item");
		assertEquals(3, f.getIndexMax());
		int n = 0;
		// END is compared by identity, so three lines are counted before the loop stops.
		while (f.readLine() != f.getEnd()) {
			n++;
		}
		assertEquals(3, n);
		assertSame(f.getEnd(), f.readLine());
		f.openFile("opn");
		for (int i = 0; i < 4; i++) {
			f.readLine();
		}
		assertNotEquals(f.getEnd(), f.readLine(), "an empty line is no end");
		f.openFile("none");
		assertEquals(0, f.getIndexMax());
		assertSame(f.getEnd(), f.readLine());
	}

	@Test
	void visit() throws Exception {
		toGame();
		// With all three attributes at 100, the checks below show which attribute the place at
		// MapBt[0] raises, which it lowers and which it leaves alone.
		ap.strtes[0] = ap.strtes[1] = ap.strtes[2] = 100;
		int m = ap.money;
		for (int i = 0; i < 3; i++) {
			click(ap.MapBt[0]);
			assertEquals(i + 1, ap.daycount);
		}
		assertTrue(m - ap.money >= 1500 && m - ap.money < 1800);
		assertTrue(ap.strtes[0] > 100 && ap.strtes[1] < 100 && ap.strtes[2] == 100);
		assertEquals("酒場でうわさを聞いた。", ap.say);
	}

	@Test
	void forecaster() throws Exception {
		toGame();
		click(ap.JyouhouBt[0]);
		assertEquals(10, ap.JyouhouCount);
		int fee = ap.JyouhouMoney;
		assertTrue(fee >= 10 && fee < 110);
		int m = ap.money;
		click(ap.JyouhouBt[0]);
		assertEquals(19, ap.JyouhouCount);
		assertEquals(fee, ap.JyouhouMoney);
		assertTrue(m - ap.money >= fee && m - ap.money < fee + 100);
		click(ap.JyouhouBt[1]);
		assertEquals(100, ap.JyouhouCount);
		assertEquals(1, ap.JyouhouFlag);
		assertTrue(ap.JyouhouMoney >= 10 && ap.JyouhouMoney < 3010);
	}

	@Test
	void magician() throws Exception {
		toGame();
		for (item it : ap.MapItem) {
			// 9 lies outside 0..2, so values below 3 afterwards prove the magician reset every
			// place.
			it.setZokusei(9, 9);
		}
		int m = ap.money;
		click(ap.ChangeBt);
		assertEquals("魔術師に呪術を頼みました", ap.say);
		assertTrue(m - ap.money < 5100);
		for (item it : ap.MapItem) {
			assertTrue(it.getZokusei() < 3 && it.getDownZokusei() < 3);
		}
	}

	@Test
	void walk() throws Exception {
		toGame();
		while (!ap.eveFlag_A && !ap.eveFlag_B) {
			click(ap.EventBt);
		}
		assertNotEquals(1, ap.iveflag);
		assertFalse(ap.EventBt.isVisible());
		toGame();
		ap.eveFlag_A = ap.eveFlag_B = true;
		// Both event flags and high stats force a character event. The second walk shows character
		// 0's next image and a count of 2.
		ap.strtes[0] = ap.strtes[1] = 200;
		click(ap.EventBt);
		waitFor(() -> ap.imgive == ap.imgc[0][0]);
		toGame();
		click(ap.EventBt);
		waitFor(() -> ap.imgive == ap.imgc[0][1]);
		assertEquals(2, ap.cr[0].getCount());
	}

	@Test
	void scriptCommands() throws Exception {
		toGame();
		int m = ap.money;
		ap.ivestt("t");
		waitFor(() -> ap.iveflag == 2);
		assertSame(ap.imgc[2][3], ap.imgive);
		assertEquals("市場は、草属性で、嫌属が水だ。", ap.s);
		assertEquals(m, ap.money);
		click(ap.ivebt[0]);
		waitFor(() -> ap.imgive == ap.img[1]);
		assertEquals(m - 100, ap.money);
	}

	@Test
	void bankruptcy() throws Exception {
		toGame();
		ap.money = 100;
		click(ap.MapBt[0]);
		assertEquals(0, ap.daycount);
		assertFalse(ap.EventBt.isVisible());
		lose();
		assertEquals(100000, ap.money);
		assertEquals(7, ap.daycount);
		// The forecaster's fee bankrupts the day: the walk stops, and only the bad-end buttons show.
		toGame();
		ap.money = 150;
		ap.JyouhouFlag = 0;
		ap.JyouhouCount = 2;
		ap.JyouhouMoney = 200;
		click(ap.EventBt);
		assertFalse(ap.eveFlag_A || ap.eveFlag_B || ap.EventBt.isVisible());
		lose();
		toGame();
		// The same at a script's end.
		ap.money = 150;
		ap.JyouhouFlag = 0;
		ap.JyouhouCount = 2;
		ap.JyouhouMoney = 200;
		ap.iveend();
		assertTrue(ap.ivebt[0].isVisible() && !ap.EventBt.isVisible());
		lose();
		toGame();
		// The magician's charge bankrupts: the places keep their attributes.
		ap.money = 100;
		// A seeded Random keeps the magician's outcome repeatable.
		ap.rnd = new Random(1);
		ap.MapItem[0].setZokusei(9, 9);
		click(ap.ChangeBt);
		assertEquals(9, ap.MapItem[0].getZokusei());
	}

	// Turns the bad-end page until the ending opens a new game.
	void lose() throws Exception {
		waitFor(() -> ap.iveflag == 2);
		click(ap.ivebt[0]);
		waitFor(() -> ap.imgive == ap.img[1]);
	}

	@Test
	void dayCycle() throws Exception {
		toGame();
		// With one forecast day left, one dayplus wraps daycount from 5 to 0 and uses up the
		// forecast. The next dayplus ends it with flag -99 and no fee.
		ap.daycount = 5;
		ap.JyouhouFlag = 0;
		ap.JyouhouCount = 1;
		ap.JyouhouMoney = 50;
		int m = ap.money;
		ap.dayplus();
		assertEquals(0, ap.daycount);
		assertEquals(0, ap.JyouhouCount);
		assertTrue(m - ap.money >= 50 && m - ap.money < 150);
		ap.dayplus();
		assertEquals(-99, ap.JyouhouFlag);
		assertEquals(0, ap.JyouhouMoney);
	}

	@Test
	void clamp() {
		// change_str clamps its result to the range 0..254.
		assertEquals(254, ap.change_str(0, 999));
		assertEquals(0, ap.change_str(0, -999));
	}
}
