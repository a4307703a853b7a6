/*
 * Holds one side of a campaign: its name, tuning values and per-turn totals gathered from the
 * Universe's planets. Live recomputes those totals over the owned planets and sets production
 * efficiency from this side's share of universe production. It then picks a Mode: colonize while
 * unowned planets remain, otherwise it builds a target list and may switch to attack.
 * getPrimaryTarget and getModeInText read the state left by the last Live call.
 */
package campaign;

import java.util.ArrayList;
import java.util.Random;

public class CampaignPlayer {

	/**
	 * These are the mode codes returned by getMode and mapped to short text by getModeInText.
	 */
	public static int ATTACK = 1;
	public static int BUILDFLEETS = 2;
	public static int IMPROVE = 3;
	public static int COLONIZE = 4;

	public int neededResourcesForShipYard = 1000000;
	public int neededResourcesForFleets = 10000;
	public int neededResourcesForPlanetaryDefences = 20000;
	public int neededResourcesForDepot = 2000;
	public int neededResourcesForTerraforming = 1000;
	public int neededResourcesForFactories = 2000;
	Planet bestTargetForPlayer;
	Planet rallyingPoint;

	public String nimi;
	public int colonizationThreshold;
	public int minFleetStrength;

	public float fleetSpeed;
	private int productionEfficiency;

	private int maxNumberOfFleets;
	private int totalNumberOfFleets;
	private int totalAmountOfFuel;
	private int totalAmountOfResources;
	private int totalAmountOfActualProduction;

	/**
	 * a, b and c start as random values from 0.50 to 0.99 in steps of 0.01.
	 */
	public float a;
	public float b;
	public float c;

	private int Mode;

	private Universe maailma;
	
	private ArrayList<Planet> targets;
	private Random r;
	
	private float fleetsToProductionThreshold;

	public int getTotalNumberOfFleets() {
		return totalNumberOfFleets;
	}

	public int getTotalAmountOfFuel() {
		return totalAmountOfFuel;
	}

	public int getTotalAmountOfResources() {
		return totalAmountOfResources;
	}

	public void setUniverse(Universe u) {
		maailma = u;
	}

	/**
	 * Unlike the other constructor, this one picks a random name and skips the name-based
	 * overrides for a, b and c.
	 */
	public CampaignPlayer(Universe u) {
		maailma = u;
		r = new Random();
		targets = new ArrayList<Planet>();
		nimi = randomName();
		colonizationThreshold = 5;
		fleetSpeed = 0.4f;
		minFleetStrength = 5;
		productionEfficiency = 10;
		a = (50 + r.nextInt(50))/100f;
		b = (50 + r.nextInt(50))/100f;
		c = (50 + r.nextInt(50))/100f;
		fleetsToProductionThreshold = 0.8f;
	}

	/**
	 * Builds eight letters from four consonant-vowel pairs, e.g. "BATEKISO".
	 */
	private String randomName() {
		String palautus = new String();
		for (int j = 0; j < 4; j++) {
			palautus += getConsonant();
			palautus += getVowel();
		}
		return palautus;
	}

	private String getVowel() {
		int c = r.nextInt(6);
		switch (c) {
		case 0:
			return "A";
		case 1:
			return "E";
		case 2:
			return "I";
		case 3:
			return "O";
		case 4:
			return "U";
		}
		return "Y";
	}

	private String getConsonant() {
		int c = r.nextInt(6);
		switch (c) {
		case 0:
			return "B";
		case 1:
			return "F";
		case 2:
			return "T";
		case 3:
			return "K";
		case 4:
			return "S";
		}
		return "R";
	}
	public ArrayList<Planet> getTargets() {
		return targets;
	}
	public CampaignPlayer(String s, int ct, int mfs, float fs, int prdEff, Universe u) {
		r = new Random();
		targets = new ArrayList<Planet>();
		nimi = s;
		colonizationThreshold = ct;
		fleetSpeed = fs;
		minFleetStrength = mfs;
		productionEfficiency = prdEff;
		a = (50 + r.nextInt(50))/100f;
		b = (50 + r.nextInt(50))/100f;
		c = (50 + r.nextInt(50))/100f;
		fleetsToProductionThreshold = 0.8f;

		// The names "Player1" and "None" get fixed values for a, b and c in place of the random
		// ones.
		if(s == "Player1"){
			a = 0f;
			b = 0f;
			c = 0.99f;
		}
		if(s == "None"){
			a = 0.5f;
			b = 0.5f;
			c = 0.5f;
		}

		maailma = u;
	}

	public void Live() {
		// A player named "None", or one with no planets, does nothing and keeps its totals and
		// Mode from before.
		if (nimi == "None" || maailma.getPlanets(nimi) == 0)
			return;
		int underDeveloped = 1;
		// minFleetStrength restarts at 5 and gains 1 per owned planet, so 3 planets give 8.
		minFleetStrength = 5;
		maxNumberOfFleets = 0;
		totalNumberOfFleets = 0;
		totalAmountOfActualProduction = 0;
		totalAmountOfFuel = 0;
		totalAmountOfResources = 0;

		for (Planet p : maailma.getPlanetsByOwner(this.nimi)) {
			minFleetStrength++;
			if (p.getActualProductionInPercentage() < 50
					&& p.getProductionPotential() < 50) {
				underDeveloped++;
			}
			totalAmountOfActualProduction += p.actualProduction;
			totalAmountOfFuel += p.getFuelAmount();
			totalAmountOfResources += p.getResources();
			totalNumberOfFleets += p.getFleetStrength();
		}
		// This is the share of the universe's production cap, e.g. 300/2000 = 0.15, which gives
		// efficiency 12. At 0.05 or below, productionEfficiency keeps its previous value.
		float percentageOfProduction = (float) totalAmountOfActualProduction/ maailma.getWholeUniverseProductionCap();
		if (percentageOfProduction > 0.05) {
			if (percentageOfProduction > 0.05) {
				productionEfficiency = 11;
			}
			if (percentageOfProduction > 0.10) {
				productionEfficiency = 12;
			}
			if (percentageOfProduction > 0.20) {
				productionEfficiency = 14;
			}
			if (percentageOfProduction > 0.30) {
				productionEfficiency = 17;
			}
			if (percentageOfProduction > 0.40) {
				productionEfficiency = 20;
			}
			if (percentageOfProduction > 0.50) {
				productionEfficiency = 25;
			}
		}

		// maxNumberOfFleets is the smaller of total fuel and total resources; for example, fuel
		// 400 and resources 250 give 250.
		if (totalAmountOfFuel <= totalAmountOfResources) {
			maxNumberOfFleets = totalAmountOfFuel;
		}
		if (totalAmountOfFuel > totalAmountOfResources) {
			maxNumberOfFleets = totalAmountOfResources;
		}
		

		// While any planet is unowned, Mode is COLONIZE and the method returns before targets is
		// cleared, so targets keeps the list from the last attack-phase call.
		if(maailma.getPlanets("None") != 0){
			Mode = COLONIZE;
			return;
		}
		
		
		int ownFleetStrengths = maailma.getStrengthForAllFleets(this);
		CampaignPlayer weakest = this;
		bestTargetForPlayer = null;
		targets.clear();
		// For each other player not named "None", its planet with the lowest fleet strength goes
		// into targets, kept in ascending fleet strength. The enemy planet with the most resources
		// is tracked in bestTargetForPlayer.
		for (CampaignPlayer c : maailma.getCampaignPlayers()) {
			if (c.nimi != "None" && c != this) {
				Planet weakestForPlayer = null;
				for (Planet p : maailma.getPlanetsByOwner(c.nimi)) {
					if(weakestForPlayer == null || weakestForPlayer.getFleetStrength() > p.getFleetStrength()){
						weakestForPlayer = p;
					}
					if (bestTargetForPlayer == null)
						bestTargetForPlayer = p;
					if (bestTargetForPlayer.getResources() < p
							.getResources())
						bestTargetForPlayer = p;
				}
				if(weakestForPlayer!= null){
					if(targets.size() != 0){
						for(int j = 0; j <= targets.size(); j++){
							// Inserting before the first strictly stronger entry keeps the list
							// sorted and puts ties after existing equals; when j reaches the size,
							// the planet is appended.
							if(j == targets.size() || targets.get(j).getFleetStrength() > weakestForPlayer.getFleetStrength()){
								targets.add(j,weakestForPlayer);
								break;
							}
						}
					}
					else{
						targets.add(weakestForPlayer);		
					}
				}
				// weakest ends as the last rival, in getCampaignPlayers order, whose total fleet
				// strength is below this player's, or this player if there is none.
				if (maailma.getStrengthForAllFleets(c) < ownFleetStrengths)
					weakest = c;
			}
		}
			// The richest planet is appended after the sorted entries and may duplicate one of
			// them.
			if(bestTargetForPlayer != null){
				targets.add(bestTargetForPlayer);		
			}
			// Attack is chosen unless this player is itself the weakest and its fleets do not
			// exceed the fuel-resource limit; in that case Mode keeps its earlier value.
			if(!(weakest == this && maxNumberOfFleets >= totalNumberOfFleets)){
				Mode = ATTACK;		
		}
	}

	public Planet getPrimaryTarget() {
		// Throws IndexOutOfBoundsException when targets is empty, for example before any
		// attack-phase Live call.
		return targets.get(0);
	}

	public int getProductionEfficency() {
		return productionEfficiency;
	}

	public void setProductionEfficency(int productionEfficency) {
		this.productionEfficiency = productionEfficency;
	}

	public int getMode() {
		return Mode;
	}
	
	public String getModeInText(){
		// COLONIZE, or any other value, reads "Col.".
		if(Mode == ATTACK){
			return "Att.";
		}
		if(Mode == BUILDFLEETS){
			return "Fleets";
		}
		else if(Mode == IMPROVE){
			return "Impr.";
		}
		else
			return "Col.";
	}

	public void setMode(int mode) {
		this.Mode = mode;
	}

	public int getMaxNumberOfFleets() {
		return maxNumberOfFleets;
	}

	public int getNumberOfFleets() {
		return totalNumberOfFleets;
	}

	public float getFleetsToProductionThreshold() {
		return fleetsToProductionThreshold;
	}

}
