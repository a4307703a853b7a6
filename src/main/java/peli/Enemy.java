package peli;

import java.util.Random;

/**
 * Comes down from above the screen and starts again above it once past the bottom.
 */
public class Enemy extends GameEntity {
	private static final Random rand = new Random();
	private int ysize;
	int targetedBy = 0; // missiles aimed at this enemy

	Enemy(Model world) {
		type = "Enemy";
		state = "Moving";
		willBeDrawn = true;
		xborder = world.getXsize();
		ysize = world.getYsize();
		xx = rand.nextFloat() * xborder;
		yy = -rand.nextFloat() * 250;
		rep = new Atom[][] { { new Atom(-1, 0, 5), new Atom(0, 0, 5), new Atom(1, 0, 5), new Atom(0, 1, 5) } };
	}

	public void beingTargeted(int n) {
		targetedBy += n;
	}

	public void releaseTarget() {
		targetedBy = 0;
	}

	@Override
	public void Live() {
		if (state == "Destroyed") {
			setAlive(false);
			return;
		}
		yy += 0.3f;
		if (yy > ysize) {
			yy = -rand.nextFloat() * 250;
		}
	}
}
