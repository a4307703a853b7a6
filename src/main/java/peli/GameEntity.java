package peli;

/**
 * An entity of the world that can be destroyed.
 */
public class GameEntity extends Entity {
	public String state;
	public String type;
	public int shields;
	int xborder; // the world's width
	private boolean alive = true;
	private float realX;

	public boolean isAlive() {
		return alive;
	}

	public void setAlive(boolean b) {
		alive = b;
	}

	public float getAlpha() {
		return 1f;
	}

	/**
	 * With true, an entity past the world's left or right edge is moved to the same place seen
	 * from the other edge, for drawing; with false its own xx is put back.
	 */
	public void checkScreenOverflow(boolean wrap) {
		if (!wrap) {
			xx = realX;
			return;
		}
		realX = xx;
		if (xx < 0) {
			xx += xborder;
		} else if (xx > xborder) {
			xx -= xborder;
		}
	}
}
