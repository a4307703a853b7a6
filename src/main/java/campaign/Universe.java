/*
 * Builds the campaign: four players in a fixed order (Player1, two made by the one-argument
 * constructor, then None) and numberOfPlanets planets. Every lookup matches a planet's owner
 * string against a player's nimi, so planets reach players only by name. Live plays one turn by
 * letting each player act in list order.
 */
package campaign;

import java.util.ArrayList;
import java.util.Random;

/**
 * The campaign's planets and players. The first planets go one each to "Player1" and the two AI
 * players, the rest to "None".
 */
public class Universe {
	private ArrayList<CampaignPlayer> players = new ArrayList<>();
	ArrayList<Planet> planets = new ArrayList<>();

	public Universe(int numberOfPlanets) {
		players.add(new CampaignPlayer("Player1", 5, 5, 0.4f, 10, this));
		players.add(new CampaignPlayer(this));
		players.add(new CampaignPlayer(this));
		players.add(new CampaignPlayer("None", 5, 5, 0.4f, 10, this));
		Random r = new Random();
		for (int j = 0; j < numberOfPlanets; j++) {
			// Planet j goes to player min(j, 3), so planets 0 to 2 go one each to the first three
			// players and every later planet goes to None. With only 2 planets, the second AI
			// player gets none.
			planets.add(new Planet(players.get(Math.min(j, 3)).nimi, r));
		}
	}

	public int getPlanets(String owner) {
		return getPlanetsByOwner(owner).size();
	}

	/**
	 * Builds a new list on each call, in the order of planets.
	 */
	public ArrayList<Planet> getPlanetsByOwner(String owner) {
		ArrayList<Planet> palautus = new ArrayList<>();
		for (Planet p : planets) {
			if (p.owner.equals(owner)) {
				palautus.add(p);
			}
		}
		return palautus;
	}

	public int getWholeUniverseProductionCap() {
		int palautus = 0;
		for (Planet p : planets) {
			palautus += p.getProductionPotential();
		}
		return palautus;
	}

	public int getStrengthForAllFleets(CampaignPlayer c) {
		int palautus = 0;
		// Counts only the fleets on the player's own planets, matched by name.
		for (Planet p : getPlanetsByOwner(c.nimi)) {
			palautus += p.getFleetStrength();
		}
		return palautus;
	}

	public ArrayList<CampaignPlayer> getCampaignPlayers() {
		return players;
	}

	/**
	 * One turn: every player's Live.
	 */
	public void Live() {
		// Player1 acts first and None acts last.
		for (CampaignPlayer c : players) {
			c.Live();
		}
	}
}
