package peli;

import org.lwjgl.Sys;

/**
 * One coloured point. A residue particle moves by its speed and the world drops it once its
 * lifetime (Sys.getTime units) has passed.
 */
public class Atom {
	// r, g, b of each material, 0..127 for glColor3b
	private static final byte[][] PALETTE = { { 127, 127, 127 }, { 127, 127, 0 }, { 0, 127, 0 }, { 0, 64, 127 },
			{ 127, 64, 0 }, { 127, 0, 0 }, { 0, 127, 127 }, { 64, 64, 64 } };

	public float x_coord;
	public float y_coord;
	public int material;
	public byte[] color;
	public boolean sparkle = false;
	float xSpeed;
	float ySpeed;
	long dies = Long.MAX_VALUE;

	Atom(float x, float y, int material) {
		this(x, y, material, PALETTE[material % PALETTE.length]);
	}

	public Atom(float x, float y, int material, byte[] color) {
		x_coord = x;
		y_coord = y;
		this.material = material;
		this.color = color;
	}

	Atom(float x, float y, int material, float xSpeed, float ySpeed, int lifeTime) {
		this(x, y, material);
		this.xSpeed = xSpeed;
		this.ySpeed = ySpeed;
		dies = Sys.getTime() + lifeTime;
	}

	public byte[] getColor() {
		return color;
	}

	public float getX() {
		return x_coord;
	}

	public void setX(float x) {
		x_coord = x;
	}
}
