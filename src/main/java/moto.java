/*
 * Runs a panel's game loop on its own thread and routes input events to one of three handler
 * families picked by iveflag. Subclasses supply every paint, run and ive method. Both the loop and
 * the event routing read iveflag afresh each time, so a handler that changes it switches the
 * loop's work on the next 20 ms pass.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Random;

/**
 * Base of the game panel: the game loop thread, and the event handler chosen by iveflag
 * (0 a script is typed, 1 the game screen, 2 a page waits for the reader).
 */
public abstract class moto extends Panel implements Runnable, ActionListener, MouseListener {
	Image imgbak;
	Graphics gr;
	filereadme fr;
	/**
	 * Volatile so the loop thread sees a mode that the event thread sets, without any locking.
	 */
	volatile int iveflag;
	String s, maes;
	Thread th = null;
	Random rnd = new Random();

	public abstract void init();

	public abstract void setFont(int fs);

	public abstract void paintStr(String s, int i, int j);

	public abstract void paintGame();

	public abstract void paintIvent();

	public abstract void runGame();

	public abstract void runKey();

	public abstract void runIvent();

	public abstract void iveGame(Object a);

	public abstract void iveKey(Object a);

	public abstract void iveIvent(Object a);

	abstract void ivestt(String s);

	abstract void iveend();

	abstract void end_start();

	/**
	 * Starts the game loop once; a later call leaves the running loop alone.
	 */
	public void start() {
		// th is never reset, so a panel gets at most one loop thread.
		if (th == null) {
			th = new Thread(this);
			th.start();
		}
	}

	@Override
	public void run() {
		// There is no exit: an interrupt during the sleep is printed and the loop goes on.
		while (true) {
			// Any iveflag outside 0..2 does nothing but sleep. Mode 2 paints nothing and only
			// calls runKey.
			switch (iveflag) {
			case 0:
				paintIvent();
				runIvent();
				break;
			case 1:
				runGame();
				paintGame();
				break;
			case 2:
				runKey();
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				sys("Time Error!\n" + e);
			}
		}
	}

	void ive(Object a) {
		switch (iveflag) {
		case 0:
			iveIvent(a);
			break;
		case 1:
			iveGame(a);
			break;
		case 2:
			iveKey(a);
		}
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		ive(e.getSource());
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		// In game mode mouse clicks are dropped, so only button actions reach iveGame.
		if (iveflag != 1) {
			ive(e.getSource());
		}
	}

	@Override
	public void mousePressed(MouseEvent e) {
	}

	@Override
	public void mouseReleased(MouseEvent e) {
	}

	@Override
	public void mouseEntered(MouseEvent e) {
	}

	@Override
	public void mouseExited(MouseEvent e) {
	}

	public void paintLoad(Graphics g) {
		g.setColor(Color.black);
		g.drawString("Now Loading...", 10, 20);
	}

	public void sys(String s) {
		System.out.println(s);
	}

	/**
	 * n must be positive or nextInt throws; ran(3) gives 0, 1 or 2.
	 */
	public int ran(int n) {
		return rnd.nextInt(n);
	}
}
