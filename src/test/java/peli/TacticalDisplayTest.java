/*
 * Checks the tactical display that each Player owns. Most tests move its labels' positions or
 * timers directly and then call Live. The tests cover the radar's atoms, the on-player labels
 * toggled by name, the score label replaced after a hit, the status pane sliding with the
 * display's alpha, and the incident added when the Model is built.
 */
package peli;

import static org.junit.Assert.*;

import org.junit.Test;

public class TacticalDisplayTest {

	@Test
	public void radarHoldsTheCornersAndTheEnemiesAboveTheScreen() throws Exception {
		Window.open();
		Model world = new Model(3);
		world.getEnemies().get(0).yy = -100;
		world.getEnemies().get(1).yy = -250;
		world.getEnemies().get(2).yy = 10;
		Player player = world.player;
		Atom[] radar = player.td.getRadar()[0];
		// Two of the three enemies are above the screen, and the one at y 10 is on it.
		assertEquals(5, radar.length);
		assertEquals(-50, radar[0].x_coord, 0.001f);
		assertEquals(50, radar[1].x_coord, 0.001f);
		assertEquals(-95, radar[2].y_coord, 0.001f);
		assertEquals(-45, radar[4].y_coord, 0.001f);
	}

	@Test
	public void onPlayerLabelsToggleByNameAndFollowThePlayer() throws Exception {
		Window.open();
		Player player = new Model(0).player;
		// Index 1 answers to the name "1", which Player sends when the right arrow changes.
		Label left = player.td.onPlayer.get(1);
		assertFalse(left.willBeDrawn);
		player.td.updateOnPlayerLabel("1");
		assertTrue(left.willBeDrawn);
		assertFalse(player.td.onPlayer.get(2).willBeDrawn);
		// A second update with the same name toggles the label off again.
		player.td.updateOnPlayerLabel("1");
		assertFalse(left.willBeDrawn);
		player.xx = 100;
		player.td.Live();
		// The label keeps 20 units left of the player: xx 100 gives 80.
		assertEquals(80, left.xx, 0.001f);
	}

	@Test
	public void hitDestroysBothAndReplacesTheScoreLabel() throws Exception {
		Window.open();
		Model world = new Model(1);
		Enemy enemy = world.getEnemies().get(0);
		enemy.xx = 200;
		enemy.yy = 200;
		Player player = world.player;
		Missile m = new Missile(player, world.pickTarget(player), world);
		world.entities.add(m);
		m.xx = 200;
		// One unit from the enemy, inside the 3-unit hit range checked by Model.Live.
		m.yy = 199;
		Label oldScore = player.td.letters.get(0);
		world.Live();
		assertFalse(world.entities.contains(m));
		assertFalse(world.entities.contains(enemy));
		assertEquals(100, player.score);
		// Still one entry, so the hit replaced the score label rather than adding one.
		assertEquals(1, player.td.letters.size());
		assertNotSame(oldScore, player.td.letters.get(0));
		assertEquals("Score", player.td.letters.get(0).text);
	}

	@Test
	public void statusPaneSlidesInWhileTheDisplayIsOn() throws Exception {
		Window.open();
		Player player = new Model(0).player;
		Label engine = player.td.leftPane.get(0);
		float out = engine.xx;
		player.td.Live();
		assertEquals(out, engine.xx, 0.001f);
		player.tacticalDisplayOn = true;
		for (int j = 0; j < 10; j++) {
			// Player.Live also runs td.Live, and ten frames raise tdAlpha to 10 × 0.05 = 0.5,
			// which the pane label's alpha matches.
			player.Live();
		}
		assertEquals(out - 127, engine.xx, 0.001f);
		assertEquals(0.5f, engine.getAlpha(), 0.001f);
		player.tacticalDisplayOn = false;
		for (int j = 0; j < 10; j++) {
			// Turning the display off drops tdAlpha to 0 at once, and ten frames bring the pane
			// back to where it started.
			player.Live();
		}
		assertEquals(out, engine.xx, 0.001f);
	}

	@Test
	public void incidentAppearsLivesAndFadesOut() throws Exception {
		Window.open();
		Player player = new Model(0).player;
		// The Model constructor added a "Jump complete" incident, which is entry 0.
		Label incident = player.td.incidents.get(0);
		player.td.Live();
		assertFalse(incident.willBeDrawn);
		// Moving lastTime back 1001 passes the wait before the incident shows.
		incident.lastTime -= 1001;
		player.td.Live();
		assertTrue(incident.willBeDrawn);
		// 3001 more ends its full-alpha span, and the two 1500 steps that follow reach halfway
		// through the fade and then its end.
		incident.lastTime -= 3001;
		player.td.Live();
		incident.lastTime -= 1500;
		player.td.Live();
		assertEquals(0.5f, incident.getAlpha(), 0.01f);
		incident.lastTime -= 1500;
		player.td.Live();
		assertFalse(incident.willBeDrawn);
	}
}
