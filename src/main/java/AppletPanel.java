/*
 * Runs a small trading game on one panel. init loads the images, builds one button per record of
 * the item data file plus the forecaster, magician and walk buttons, then resets the game through
 * end_start. iveGame handles a clicked button: it spends money, shifts the strtes attribute
 * scores, advances the day with dayplus and may open a scripted event with ivestt. runIvent then
 * types the open script onto the off-screen image through gr, acting on ">"-separated command
 * lines, until iveend hands control back to the day loop. Game drawing goes to imgbak, which paint
 * copies to the screen, so gr must exist (set in init) before any painting or setFont call.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Label;
import java.awt.MediaTracker;
import java.awt.RenderingHints;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.StringTokenizer;

import javax.swing.ImageIcon;

public class AppletPanel extends moto {
	/**
	 * Loaded from the bundled TrueType resource at construction and re-derived at each size passed
	 * to setFont; stays null if loading failed.
	 */
	Font stageFont = null;

	public AppletPanel() {
		// Field initializers have already run here, so createFont sizes the font with fontsize 24.
		stageFont = createFont("font/mogihaPen.ttf");
	}

	/**
	 * Builds all widgets at fixed pixel positions and ends by resetting the game state; it relies
	 * on the panel being displayable so createImage can return the back buffer.
	 */
	@Override
	public void init() {

		// カラー設定
		MapColor[0] = new Color(255, 100, 100, 100);
		MapColor[1] = new Color(100, 255, 100, 100);
		MapColor[2] = new Color(100, 100, 255, 100);

		for (int i = 0; i < img.length; i++) {
			sys("load" + i);
			img[i] = getImage("img/" + i + ".jpg");
			tracker.addImage(img[i], i);
		}

		for (int i = 0; i < imgc.length; i++) {
			for (int j = 0; j < imgc[i].length; j++) {
				sys("load" + i + j);
				imgc[i][j] = getImage("img/" + i + j + ".jpg");
				// Tracker ids may repeat across pairs, e.g. (0,1) and (1,0) both get 3, which
				// MediaTracker allows; file names join the two indexes, so i=1, j=2 loads
				// "img/12.jpg".
				tracker.addImage(imgc[i][j], i + j + img.length);
			}
		}

		imgive = img[0];

		// Indexes 0 to 2 double as attribute indexes for MapColor and strtes; daycount cycles
		// through all six.
		dayname[0] = "炎";
		dayname[1] = "草";
		dayname[2] = "水";
		dayname[3] = "闇";
		dayname[4] = "光";
		dayname[5] = "無";

		// With no layout manager, every widget keeps the size and location set on it below.
		setLayout(null);

		fr = new filereadme("txt/", ".dat");
		fr.openFile("item");
        sys("imax"+fr.getIndexMax());
		// Sized by the file's index count; MapMax later records how many records were actually
		// read.
		MapItem = new item[fr.getIndexMax()];
		MapBt = new Button[fr.getIndexMax()];
		int cont = 0;
		int count = 0;
		String line;
		while ((line = fr.readLine()) != fr.getEnd()) {
			sys(line+"/"+count+"/"+fr.getIndexMax());
			// Each record needs at least four whitespace-separated tokens, otherwise nextToken
			// throws; the fourth token is shown in brackets on the button.
			StringTokenizer st = new StringTokenizer(line);
			String[] s2 = new String[4];
			for (int i = 0; i < s2.length; i++) {
				sys("token"+i);
				s2[i] = st.nextToken();
			}
			sys("gimok!");
			MapItem[count] = new item(s2[0], s2[1], s2[2], s2[3]);
			
			MapBt[count] = new Button(s2[0] + "[" + s2[3] + "]");
			MapBt[count].setSize(150, 30);
			// Buttons stack down the left column 30 px apart: row 0 at y=0, row 1 at y=30.
			MapBt[count].setLocation(0, 30 * cont);
			this.add(MapBt[count]);
			MapBt[count].addActionListener(this);
			MapBt[count].setBackground(btbackcolor);
			MapBt[count].setForeground(btfontcolor);
			cont++;
			count++;

		}

		// cont keeps counting rows, so with 5 items the forecaster buttons take rows 5 and 6, the
		// magician row 7 and the walk button row 8 (y=240).
		MapMax = cont;
		// Tier 0 hires for 10 days with a fee cap of 100, tier 1 for 100 days with a cap of 3000;
		// the cap goes to ran and 10 is added.
		JyouhouMoneyMax[0] = 100;
		JyouhouMoneyMax[1] = 3000;
		JyouhouDayMax[0] = 10;
		JyouhouDayMax[1] = 100;

		for (int i = 0; i < JyouhouBt.length; i++) {
			JyouhouBt[i] = new Button("予報屋[" + JyouhouMoneyMax[i] + "]");
			JyouhouBt[i].setSize(150, 30);
			JyouhouBt[i].setLocation(0, (cont++) * 30);
			this.add(JyouhouBt[i]);
			JyouhouBt[i].addActionListener(this);
			JyouhouBt[i].setBackground(new Color(0xbdd2bb));
			JyouhouBt[i].setForeground(new Color(0x496a47));
		}

		ChangeBt = new Button("魔術師[5000]");
		ChangeBt.setSize(150, 30);
		ChangeBt.setLocation(0, (cont++) * 30);
		this.add(ChangeBt);
		ChangeBt.addActionListener(this);
		ChangeBt.setBackground(new Color(0xe0e0e0));
		ChangeBt.setForeground(new Color(0x000000));

		EventBt = new Button("散歩する");
		EventBt.setSize(150, 30);
		EventBt.setLocation(0, (cont++) * 30);
		this.add(EventBt);
		EventBt.addActionListener(this);
		EventBt.setBackground(new Color(0xd9b4cd));
		EventBt.setForeground(new Color(0x7a3d66));

		sys("ok!");

		// Event buttons run leftwards from the bottom-right corner: with width 700 the first sits
		// at x=670, the second at x=640, both at y=470.
		for (int i = 0; i < ivebt.length; i++) {
			ivebt[i].setSize(30, 30);
			sys("IVEBT:"+(width - (30 * (i + 1))));
			ivebt[i].setLocation(width - (30 * (i + 1)), height - 30);
			this.add(ivebt[i]);
			ivebt[i].addActionListener(this);
			ivebt[i].setBackground(new Color(0xd9b4cd));
			ivebt[i].setForeground(new Color(0x7a3d66));
		}


		for (int i = 0; i < cr.length; i++) {
			sys("cr" + i);
			cr[i] = new chars();
		}
		sys("cfok!");
		imgbak = createImage(width, height);
		gr = imgbak.getGraphics();

		((Graphics2D) gr).setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		// setFont(int) sets the font on gr, so it must follow the creation of gr.
		setFont(fontsize);
		sys("imgok!");

		end_start();
		start();
		addMouseListener(this);

	}

	/**
	 * Any event notification turns skip mode off.
	 */
	@Override
	public void iveIvent(Object a) {
		skipflag = false;
	}

	/**
	 * The first event button leaves skip mode, the second toggles it; either way iveflag goes back
	 * to 0, the value ivestt also sets when a script opens.
	 */
	@Override
	public void iveKey(Object a) {
		if (a == ivebt[0]) {
			skipflag = false;

		} else if (a == ivebt[1]) {
			skipflag = !skipflag;
		}
		iveflag = 0;
		sys("[key]iveflag:"+iveflag);
	}

	/**
	 * Places character i of row j on a grid: x = 10 + i*24, y = 300 + j*29, so i=2, j=1 lands at
	 * (58,329). A white halo at offset 1 and a light grey one at offset 2 are drawn before the
	 * glyph; the red channel i*8 stays valid because line_max 27 caps i at 26 (208).
	 */
	@Override
	public void paintStr(String s, int i, int j) {
		int xp = 10 + (i * fontsize), yp = 300 + (j * (fontsize + 5));
		paintStrBak(s, xp, yp, 1, new Color(255, 255, 255));
		paintStrBak(s, xp, yp, 2, new Color(240, 240, 240));
		gr.setColor(new Color((i * 8), 0, 0));
		gr.drawString(s, xp, yp);
	}

	public void paintStrBak(String s, int x, int y, int p, Color c) {
		gr.setColor(c);
		gr.drawString(s, x - p, y);
		gr.drawString(s, x + p, y);
		gr.drawString(s, x, y - p);
		gr.drawString(s, x, y + p);
	}

	/**
	 * Both branches copy the back buffer; while the tracker reports unfinished images
	 * (checkAll(true) also starts their loading) the loading screen is drawn over it.
	 */
	@Override
	public void paint(Graphics g) {
		if (tracker.checkAll(true) == false) {
			g.drawImage(imgbak, 0, 0, this);
			paintLoad(g);
		} else {
			g.drawImage(imgbak, 0, 0, this);
		}
	}

	/**
	 * Wipes the back buffer and redraws the current event image, which subsequent text is drawn on
	 * top of.
	 */
	public void paintClear() {
		gr.setColor(backcolor);
		gr.fillRect(0, 0, width, height);
		gr.drawImage(imgive, 0, 0, this);
	}

	@Override
	public void setFont(int fs) {
		stageFont = stageFont.deriveFont((float)fs);
		gr.setFont(stageFont);
	}

	/**
	 * Redraws the status screen; attribute dots appear only while a forecaster is hired, one pair
	 * per item row next to its button, up attribute at x=150 and disliked attribute at x=180.
	 */
	@Override
	public void paintGame() {
		try {
			paintClear();

			int yp = 20;
			if (JyouhouCount > 0) {
				for (int i = 0; i < MapMax; i++) {
					gr.setColor(MapColor[MapItem[i].getZokusei()]);
					gr.fillOval(150, i * 30, 20, 20);
					gr.setColor(fontcolor);
					gr.drawString("↑", 150, (i * 30) + fontsize + 4);
					gr.setColor(MapColor[MapItem[i].getDownZokusei()]);
					gr.fillOval(180, i * 30, 20, 20);
					gr.setColor(fontcolor);
					gr.drawString("↓", 180, (i * 30) + fontsize + 4);
				}
			}

			int xp = 215;

			gr.setColor(fontcolor);
			// yp runs down the lines: 20, then 68, 116, and so on.
			gr.drawString("日属性：" + dayname[daycount], xp, yp += fontsize * 2);
			gr.drawString("所持金：" + money + "金粒", xp, yp += fontsize * 2);
			gr.drawString("予報屋：" + JyouhouCount + "日間雇", xp, yp += fontsize * 2);
			// Only one font height down, so the fee sits directly under the forecaster line.
			gr.drawString("　　(×支払い：" + JyouhouMoney + "金粒)", xp, yp += fontsize * 1);
			yp += fontsize * 2;
			gr.drawString("取得・情報属性▼", xp, yp += fontsize * 2);
			for (int i = 0; i < 3; i++) {
				gr.setColor(fontcolor);
				gr.drawString(dayname[i], xp, yp += fontsize * 2);
				gr.setColor(MapColor[i]);
				// Bar width is the raw score, so the 0 to 254 range kept by change_str is at most
				// 254 px.
				gr.fillRoundRect((xp + 50), yp - 10, strtes[i], 10, 10, 10);

			}
			
			gr.setColor(new Color(255, 255, 255, 200));
			gr.fillRoundRect(100, height - 70, 300, 30, 10, 10);
			gr.setColor(fontcolor);

			gr.drawString(say, 100, height - 50);

			repaint();
		} catch (IllegalArgumentException e) {
			sys("Error:"+e);
		}
	}

	@Override
	public void paintIvent() {
		try {
			paintClear();
			repaint();
		} catch (IllegalArgumentException e) {
			sys("Error:"+e);
		}
	}

	/**
	 * An item click pays the item's price first; bankruptcy returns before the day advances. The
	 * day's attribute then decides the effect: day 5 rarely boosts, day 4 boosts, day 3 lowers the
	 * up attribute and raises the disliked one, and days 0 to 2 move scores further when the
	 * item's attribute matches the day.
	 */
	@Override
	public void iveGame(Object a) {
	    sys("Button Click:" + a);

		say = "";
		for (int i = 0; i < MapMax; i++) {
			if (a == MapBt[i]) {
				say = MapItem[i].getName() + "でうわさを聞いた。";
				if (change_money(-MapItem[i].getMoney())) {
					return;

				}
				sys("日付：" + daycount);
				if (daycount == 5) {
					if (ran(100) <= 5) {
						change_str(MapItem[i].getZokusei(), ran(100));
					}
				} else if (daycount == 4) {
					change_str(MapItem[i].getZokusei(), ran(70));
				} else if (daycount == 3) {
					change_str(MapItem[i].getZokusei(), -ran(50));
					change_str(MapItem[i].getDownZokusei(), ran(200));
				} else {
				    sys("上がる：" + MapItem[i].getZokusei());
					if (MapItem[i].getZokusei() == daycount) {
						change_str(MapItem[i].getZokusei(), ran(50));
					} else {
						change_str(MapItem[i].getZokusei(), ran(20));
					}

					sys("下がる：" + MapItem[i].getDownZokusei());
					if (MapItem[i].getDownZokusei() == daycount) {
						change_str(MapItem[i].getDownZokusei(), -ran(30));
					} else {
						change_str(MapItem[i].getDownZokusei(), -ran(10));
					}
				}
			}
		}

		// Runs for every click, before the forecaster, magician and walk branches; bankruptcy
		// during the day change stops the click here.
		if (dayplus()) {
			return;
		}
		for (int i = 0; i < JyouhouBt.length; i++) {
			if (a == JyouhouBt[i]) {
				// Rehiring the same tier adds its days and keeps the old fee; another tier
				// restarts the count and rolls a new fee.
				if (JyouhouFlag == i) {
				    sys("引継ぎ");
					say = "予報屋に引継ぎを頼みました";
					JyouhouCount += JyouhouDayMax[i];

				} else {
				    sys("新規");
					say = "予報屋を新規に雇いました";
					JyouhouCount = JyouhouDayMax[i];
					JyouhouMoney = ran(JyouhouMoneyMax[i]) + 10;

				}
				JyouhouFlag = i;
			}
		}

		if (a == ChangeBt) {
			
			if (change_money(-ran(5000))) {
				return;
			}
			say = "魔術師に呪術を頼みました";
			for (int i = 0; i < MapMax; i++) {
				// Up and disliked attributes are drawn independently, so they can come out equal.
				MapItem[i].setZokusei(ran(3), ran(3));
			}
		}

		if (a == EventBt) {
			say = "そこら辺をさんぽした。";
			// Events A and B are offered first; once seen, walks open a character event when two
			// scores reach 100 (pairs 0-1 and 0-2 need A, 1-2 needs B) or the three add up to at
			// least 250. Otherwise the status screen is redrawn.
			if (!eveFlag_A && ran(100) <= 60) {
				eveFlag_A = true;
				ivestt("A");
				return;

			} else if (!eveFlag_B && ran(100) <= 60) {
				eveFlag_B = true;
				ivestt("B");
				return;
			} else if (jdg_str(0, 1) && eveFlag_A) {

				ivecr(0);
				return;
			} else if (jdg_str(0, 2) && eveFlag_A) {

				ivecr(1);
				return;
			} else if (jdg_str(1, 2) && eveFlag_B) {

				ivecr(2);
				return;
			} else if ((strtes[0] + strtes[1] + strtes[2]) >= 250 && eveFlag_B) {
				sys("-----------------------------------");
				ivecr(3);
				return;
			}

		}

		paintGame();
	}

	/**
	 * True only when both scores are at least 100.
	 */
	public boolean jdg_str(int i, int i2) {
		if (strtes[i] >= 100 && strtes[i2] >= 100) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Clamps the score to 0 to 254 and returns it, e.g. 240 plus 30 gives 254.
	 */
	public int change_str(int p, int i) {
		strtes[p] += i;
		if (strtes[p]>254) {
			strtes[p] = 254;
		} else if (strtes[p] < 0) {
			strtes[p] = 0;
		}
		return strtes[p];
	}

	public void clear_str() {
		for (int i = 0; i < strtes.length; i++) {
			strtes[i] = 0;
		}
	}

	/**
	 * Lowers every score by i through change_str, so none drops below 0.
	 */
	public void clear_str(int i) {
		for (int ii = 0; ii < strtes.length; ii++) {
			change_str(ii, -i);
		}
	}

	/**
	 * Opens the script named by the character index followed by its count, e.g. character 2 with
	 * count 1 opens "21", then raises the count so the next visit opens "22".
	 */
	public void ivecr(int num) {
		sys("IveCr:"+num);
		clear_str(ran(30));
		ivestt(num + "" + cr[num].getCount());
		cr[num].plusCount();

	}

	/**
	 * Reports bankruptcy when money reaches 0 or below and opens the "badend" script; callers
	 * return on true so no further state changes follow.
	 */
	public boolean change_money(int i) {
		money += i;
		if (money <= 0) {
			ivestt("badend");
			return true;
		}
		return false;
	}

	/**
	 * Advances the day, charges a random living cost, and wraps past the last name to 0;
	 * end_start's daycount 7 becomes 8 here and wraps, so play begins on day 0. The forecaster fee
	 * is charged daily while days remain, otherwise its state is reset with tier -99. The result
	 * ORs both bankruptcy checks and the main buttons reappear only when it is false.
	 */
	public boolean dayplus() {
		boolean r = false;
		daycount++;

		r = change_money(-ran(100));
		if (daycount >= dayname.length) {
			daycount = 0;
		}
		if (daycount == dayname.length - 1 && ran(100) <= 30) {
			for (int i = 0; i < MapMax; i++) {
				MapItem[i].setZokusei(ran(3), ran(3));
			}
		}

		if (JyouhouFlag >= 0 && JyouhouCount > 0) {
			sys("情報あり:" + JyouhouFlag + ":" + JyouhouMoney);
			JyouhouCount--;
			r |= change_money(-JyouhouMoney);
		} else {
			sys("情報なし");
			JyouhouCount = 0;
			JyouhouMoney = 0;
			JyouhouFlag = -99;
		}

		seeBt(!r);
		return r;
	}

	public void seeIveBt(boolean tf) {
		for (int i = 0; i < ivebt.length; i++) {
			ivebt[i].setVisible(tf);
		}
	}

	/**
	 * Hides or shows every main-screen button, so events run without them.
	 */
	public void seeBt(boolean tf) {
		for (int i = 0; i < MapBt.length; i++) {

			MapBt[i].setVisible(tf);
		}

		for (int i = 0; i < JyouhouBt.length; i++) {
			JyouhouBt[i].setVisible(tf);

		}
		EventBt.setVisible(tf);
		ChangeBt.setVisible(tf);
	}

	public void seeLb(boolean tf) {
		for (int i = 0; i < lb.length; i++) {
			for (int j = 0; j < lb[i].length; j++) {
				lb[i][j].setVisible(tf);
			}
		}
	}

	public void setLb(String s) {
		for (int i = 0; i < lb.length; i++) {

			for (int j = 0; j < lb[i].length; j++) {
				lb[i][j].setText(s);
			}
		}
	}

	/**
	 * Appends s to every label in row yoko.
	 */
	public void setLb(int yoko, String s) {

		for (int j = 0; j < lb[yoko].length; j++) {
			lb[yoko][j].setText(lb[yoko][j].getText() + s);
		}

	}

	@Override
	public void runGame() {

	}

	@Override
	public void runKey() {

	}

	/**
	 * Handles up to LEN rows per call. maes reads one line ahead: lines longer than line_max are
	 * split, the rest kept for the next row, so a 40-character line prints 27 then 13 characters.
	 * The end marker or "●" closes the event.
	 */
	@Override
	public void runIvent() {
		sys("runivent");
		for (int i = 0; i < LEN; i++) {
			s = maes;
			if (s.length() > line_max) {
				maes = s.substring(line_max);
				s = s.substring(0, line_max);
			} else {
				maes = fr.readLine();
			}
			if (s.equals(fr.getEnd())||s.indexOf("●") >= 0) {
				iveflag = 1;
				iveend();
				return;
			}
			// ">" 区切りの行は命令（img / jyo / mon / ending / それ以外はイベント名）
			if (s.indexOf(">") >= 0) {
				// img>n shows img[n] and img>n>m shows imgc[n][m]; jyo>n replaces the line with
				// item n's attributes; mon>n changes money and ends the call; ending restarts the
				// game; any other name opens that script.
				String[] s2 = {"", "", "", "", ""};
				StringTokenizer st = new StringTokenizer(s, ">");
				int count = 0;
				while (st.hasMoreTokens() && count < s2.length) {
					s2[count] = st.nextToken();
					count++;
				}

				if (s2[0].equals("img")) {

					int imgnum = par(s2[1]);
					if (count <= 2) {
						imgive = img[imgnum];
					} else {

						int imgc_ = par(s2[2]);
						sys(">>>img : " + imgnum + "/" + imgc_);
						imgive = imgc[imgnum][imgc_];
					}

					paintClear();
					s = "";
				} else if (s2[0].equals("jyo")) {
					int numi = par(s2[1]);
					s = MapItem[numi].getName() + "は、" + dayname[MapItem[numi].getZokusei()] + "属性で、嫌属が" + dayname[MapItem[numi].getDownZokusei()] + "だ。";
				} else if (s2[0].equals("mon")) {
					change_money(par(s2[1]));
					return;
				} else if (s2[0].equals("ending")) {
					end_start();
					return;
				} else {
					ivestt(s2[0]);
					return;
				}

			}


			for (int j2 = 0; j2 < s.length(); j2++) {
				// Characters appear one at a time with a repaint each, 10 ms apart, or 1 ms in
				// skip mode.
				gr.setColor(new Color(j2 * 8, 0, 255 - i * 20));
				paintStr(s.substring(j2, 1 + j2), j2, i);
				repaint();
				try {

					if (skipflag) {
						Thread.sleep(1);
					} else {


						Thread.sleep(10);

					}
				} catch (InterruptedException e) {
					sys("Time Error!\n" + e);
				}
			}
			// The page stops early when the next line ends the script, is an end or money command,
			// or is blank; a blank line is consumed so it does not print as an empty row.
			if (maes.equals(fr.getEnd()) || maes.indexOf(">end") >= 0||maes.indexOf(">mon") >= 0 || maes.length() <= 0) {
				if(maes.length()<=0){
				maes=fr.readLine();
				}
				sys(">>>>> next papa"+maes);break;
				
			}

		}
		sys("skipflag:"+skipflag);

		// Only without skip mode is iveflag set to 2; with skip the call just pauses briefly.
		if (skipflag) {
			try {


				Thread.sleep(30);
			} catch (InterruptedException e) {
				sys("Time Error!\n" + e);
			}
		} else {
			iveflag = 2;
			repaint();
		}
		sys("[ivent]iveflag:"+iveflag+"/"+0);
	}

	/**
	 * Opens a script and resets the reader; with s and maes empty, the first row of a fresh script
	 * prints nothing while the read-ahead fetches its first line.
	 */
	@Override
	void ivestt(String s) {
		sys(s+" open");
		fr.openFile(s);
		skipflag = false;
		seeBt(false);
		seeIveBt(true);
		this.s = "";
		maes = "";
		imgive = img[0];
		paintClear();
		iveflag = 0;

	}

	/**
	 * dayplus shows the main buttons again unless the day's costs cause bankruptcy.
	 */
	@Override
	synchronized void iveend() {
		seeIveBt(false);

		dayplus();


	}

	/**
	 * Resets characters, forecaster, flags, scores and money to 100000, then plays the opening
	 * script "opn".
	 */
	@Override
	synchronized void end_start() {
		sys("end_start");

		for (int i = 0; i < cr.length; i++) {
			sys("cr"+i);
			cr[i].clean();
		}
		JyouhouCount = 0;
		JyouhouMoney = 0;
		JyouhouFlag = -99;
		sys("crok!");
		daycount = 7;
		money = 100000;
		eveFlag_A = false;
		eveFlag_B = false;
		clear_str();
		sys("ok!");
		ivestt("opn");

		repaint();
		sys("[ttl]iveflag:"+iveflag);
	}

	/**
	 * Throws NumberFormatException for non-numeric command arguments.
	 */
	public int par(String s) {
		return Integer.parseInt(s);
	}

	/**
	 * Needs both a file at this path relative to the working directory and a class-path resource
	 * of the same name; returns null when the file is absent.
	 */
	public Image getImage(String fileName) {
		File file = new File(fileName);
		sys("image read:"+fileName+"("+file.exists()+")");
		if (file.exists() == false) {
			sys(" file is none :"+fileName);
			return null;
		}
		URL url = getClass().getClassLoader().getResource(fileName);
		return new ImageIcon(url).getImage();
	}

	/**
	 * The path is resolved relative to the class's package; on an I/O or format error the trace is
	 * printed and null returned.
	 */
	private Font createFont(String path) {
		Font font = null;
		try {
			InputStream in = getClass().getResourceAsStream(path);
			font = Font.createFont(Font.TRUETYPE_FONT, in);
			font = font.deriveFont((float) fontsize);
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (FontFormatException e) {
			e.printStackTrace();
		}
		return font;
	}

	/**
	 * Event controls: the first button ends skipping, the second toggles it.
	 */
	Button[] ivebt = {new Button("●"), new Button("Skip")};
	boolean skipflag = false;
	Label[][] lb;
	Button[] MapBt;
	item[] MapItem;
	boolean eveFlag_A = false, eveFlag_B = false;
	Color[] MapColor = new Color[3];
	int JyouhouCount = 0;
	/**
	 * Index of the hired forecaster tier, or -99 when none.
	 */
	int JyouhouFlag = 0;
	Button[] JyouhouBt = new Button[2];
	Button ChangeBt;
	int[] JyouhouMoneyMax = new int[2];
	int JyouhouMoney = 0;
	int[] JyouhouDayMax = new int[2];
	Button EventBt = null;
	int MapMax = 0;
	chars[] cr = new chars[4];
	String say = "";
	int money = 0;
	int daycount = 0;
	String[] dayname = new String[6];
	/**
	 * Attribute scores kept within 0 to 254; indexes 0 to 2 drive the bars and events.
	 */
	int[] strtes = {0, 0, 0, 0};
	int width = 700, height = 500;
	Image[] img = new Image[2];
	Image[][] imgc = new Image[4][6];
	Image imgive;
	int fontsize = 24, fontxp = 35;
	int LEN = 5;
	/**
	 * 27 characters of 24 px starting at x=10 reach x=658, inside the 700 px width.
	 */
	int line_max = 27;
	Color backcolor = new Color(255, 255, 255), fontcolor = new Color(0, 0, 0);
	Color btbackcolor = new Color(0xd0cdae);
	Color btfontcolor = new Color(0x746f43);
	MediaTracker tracker = new MediaTracker(this);
}
