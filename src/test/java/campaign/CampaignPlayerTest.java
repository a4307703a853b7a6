/*
 * Checks one campaign player's turns against fixed planet figures. set overwrites the random
 * yields through package access, with potential 100 so that actualProduction reads as a
 * percentage. One Universe turn must leave Player1 colonizing, with totals taken from its single
 * planet. A second turn, once no planet belongs to None, must switch it to attacking the other
 * planets ordered by fleet strength.
 */
package campaign;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

public class CampaignPlayerTest {

	private static void set(Planet p, int actual, int fuel, int resources, int fleet) {
		p.productionPotential = 100;
		p.actualProduction = actual;
		p.fuelAmount = fuel;
		p.resources = resources;
		p.fleetStrength = fleet;
	}

	@Test
	public void colonizesWhileAnyPlanetIsUnownedThenAttacksTheWeakest() {
		Universe u = new Universe(4);
		CampaignPlayer player = u.getCampaignPlayers().get(0);
		CampaignPlayer rival = u.getCampaignPlayers().get(1);
		// Universe(4) gives planets 0 to 3 to Player1, the two AI players and None, in that order.
		Planet own = u.planets.get(0), rivals = u.planets.get(1), other = u.planets.get(2), free = u.planets.get(3);
		assertEquals("Player1", own.owner);
		assertEquals("None", free.owner);
		set(own, 32, 30, 50, 10);
		set(rivals, 0, 0, 900, 9);
		set(other, 0, 0, 200, 5);
		set(free, 0, 0, 100, 8);

		u.Live();
		assertEquals(CampaignPlayer.COLONIZE, player.getMode());
		// Player1 owns only own, so the totals are its fleet 10, fuel 30 and resources 50.
		assertEquals(10, player.getNumberOfFleets());
		assertEquals(30, player.getTotalAmountOfFuel());
		assertEquals(50, player.getTotalAmountOfResources());
		assertEquals(30, player.getMaxNumberOfFleets());
		assertEquals(11, player.getProductionEfficency());

		own.actualProduction = 60;
		// After this no planet is owned by None.
		free.owner = rival.nimi;
		u.Live();
		assertEquals(12, player.getProductionEfficency());
		assertEquals(CampaignPlayer.ATTACK, player.getMode());
		assertEquals("Att.", player.getModeInText());
		// The expected order follows fleet strength 5, 8, 9.
		assertEquals(Arrays.asList(other, free, rivals), player.getTargets());
	}
}
