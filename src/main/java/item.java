/**
 * A place on the map, from one line of txt/item.dat: its name, the attribute a visit raises,
 * the one it lowers (0..2 for 炎 草 水) and its price.
 */
public class item {
	String name;
	int zokusei, downZokusei, money;

	public item(String name, String zokusei, String downZokusei, String money) {
		this.name = name;
		this.zokusei = Integer.parseInt(zokusei);
		this.downZokusei = Integer.parseInt(downZokusei);
		this.money = Integer.parseInt(money);
	}

	public String getName() {
		return name;
	}

	public int getMoney() {
		return money;
	}

	public int getZokusei() {
		return zokusei;
	}

	public int getDownZokusei() {
		return downZokusei;
	}

	public void setZokusei(int up, int down) {
		zokusei = up;
		downZokusei = down;
	}
}
