/*
 * Reads the keyboard once per frame in Live. A change in any of the five keys toggles the matching
 * on-player label of the tactical display. A fresh Space press asks the world for a target and
 * adds a Missile aimed at it. Held arrows move the ship one unit per frame, and Tab toggles the
 * display, whose alpha then climbs.
 */
package peli;

import org.lwjgl.input.Keyboard;

/**
 * The player's ship at the bottom of the world, steered from the keyboard.
 */
public class Player extends GameEntity {
	// Space shows label "0"; the arrows show the thrusters that push the ship their way, "1" to "4".
	private static final int[] KEYS = { Keyboard.KEY_SPACE, Keyboard.KEY_RIGHT, Keyboard.KEY_LEFT, Keyboard.KEY_DOWN,
			Keyboard.KEY_UP };
	/**
	 * held[j] is the last state seen for KEYS[j]. Comparing against it means labels toggle and
	 * missiles fire only on a press or a release, not on every frame a key is down.
	 */
	private final boolean[] held = new boolean[KEYS.length];
	private boolean tabHeld = false;
	boolean tacticalDisplayOn = false;
	private float tdAlpha = 0;
	private Model world;
	TacticalDisplay td;
	public int extraMissile = 0;
	int score = 0;

	Player(Model world) {
		this.world = world;
		type = "Player1";
		state = "Moving";
		willBeDrawn = true;
		xborder = world.getXsize();
		xx = world.getXsize() / 2;
		yy = world.getYsize() - 20;
		rep = new Atom[][] { { new Atom(0, -2, 2), new Atom(0, -1, 2), new Atom(-1, 0, 2), new Atom(0, 0, 2),
				new Atom(1, 0, 2), new Atom(-2, 1, 2), new Atom(2, 1, 2) } };
		td = new TacticalDisplay(this);
	}

	public Model getWorld() {
		return world;
	}

	public boolean getTacticalDisplay() {
		return tacticalDisplayOn;
	}

	public float getTDAlpha() {
		return tdAlpha;
	}

	@Override
	public void Live() {
		for (int j = 0; j < KEYS.length; j++) {
			boolean down = Keyboard.isKeyDown(KEYS[j]);
			if (down != held[j]) {
				held[j] = down;
				td.updateOnPlayerLabel("" + j);
				// Only a Space press looks for a target. pickTarget marks the enemy as aimed at,
				// so the next press picks a different enemy, or gets null when none is left.
				GameEntity target = (down && j == 0) ? world.pickTarget(this) : null;
				if (target != null) {
					world.entities.add(new Missile(this, target, world));
				}
			}
		}
		if (held[1]) xx++;
		if (held[2]) xx--;
		// y grows downward in this world, so the down arrow adds to yy.
		if (held[3]) yy++;
		if (held[4]) yy--;
		boolean tab = Keyboard.isKeyDown(Keyboard.KEY_TAB);
		// Toggles only on the frame Tab goes down, so holding it flips the display once.
		if (tab && !tabHeld) {
			tacticalDisplayOn = !tacticalDisplayOn;
		}
		tabHeld = tab;
		// Alpha goes 0.05, 0.10 and so on, reaching 1 after 20 frames on. It drops to 0 at once
		// when the display is off.
		tdAlpha = tacticalDisplayOn ? Math.min(1f, tdAlpha + 0.05f) : 0;
		td.Live();
	}
}
