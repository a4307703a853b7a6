/*
 * Follows one missile by calling its Live directly. It must first aim at the nearer enemy and
 * leave one residue atom every second Live. It must switch to the other enemy once its target is
 * destroyed. When no enemy is left, it must fall back to its own player and raise extraMissile,
 * and it must still take one more Live after being marked dead.
 */
package peli;

import static org.junit.Assert.*;

import org.junit.Test;

public class MissileTest {

	@Test
	public void homesLeavesATrailRetargetsAndFallsBackToItsOwner() throws Exception {
		Window.open();
		Model world = new Model(2);
		Enemy first = world.getEnemies().get(0);
		Enemy second = world.getEnemies().get(1);
		first.xx = 150;
		first.yy = -100;
		second.xx = 300;
		second.yy = -200;
		Player player = world.player;
		// The first enemy is nearer to the player, so pickTarget returns it.
		Missile m = new Missile(player, world.pickTarget(player), world);
		assertSame(first, m.getTarget());

		m.Live();
		assertEquals(0, world.residues.size());
		m.Live();
		// One residue every second call: 2 calls give 1, and 20 calls give 10.
		assertEquals(1, world.residues.size());
		for (int j = 0; j < 18; j++) {
			m.Live();
		}
		assertEquals(10, world.residues.size());
		assertTrue(m.xx < player.xx && m.yy < player.yy);
		assertEquals(-0.8f, m.xSpeed, 0.001f);

		first.state = "Destroyed";
		m.Live();
		assertSame(second, m.getTarget());
		// The new target is marked as aimed at, like the one pickTarget returns.
		assertEquals(1, second.targetedBy);

		second.state = "Destroyed";
		m.Live();
		assertSame(player, m.getTarget());
		assertEquals(1, player.extraMissile);

		// the missile dies while aimed at its dead owner, who is no enemy
		player.setAlive(false);
		m.setAlive(false);
		m.Live();
	}
}
