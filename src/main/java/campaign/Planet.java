/*
 * Holds one planet's owner name and its yields, all drawn once in the constructor from the
 * caller's Random and then read through getters. With those draws, productionPotential is 10..100,
 * actualProduction is 0..productionPotential, fuel is 0..100, resources are 0..1000 and fleet
 * strength is 0..20.
 */
package campaign;

import java.util.Random;

/**
 * A planet of the campaign, with its owner's name and what it yields.
 */
public class Planet {
	public String owner;
	public int actualProduction;
	int productionPotential;
	int fuelAmount;
	int resources;
	int fleetStrength;

	Planet(String owner, Random r) {
		this.owner = owner;
		productionPotential = 10 + r.nextInt(91);
		actualProduction = r.nextInt(productionPotential + 1);
		fuelAmount = r.nextInt(101);
		resources = r.nextInt(1001);
		fleetStrength = r.nextInt(21);
	}

	public int getProductionPotential() {
		return productionPotential;
	}

	public float getActualProductionInPercentage() {
		// The constructor keeps the divisor at 10 or more, so this does not divide by zero. For
		// example, actual 32 of potential 100 gives 32.0.
		return 100f * actualProduction / productionPotential;
	}

	public int getFuelAmount() {
		return fuelAmount;
	}

	public int getResources() {
		return resources;
	}

	public int getFleetStrength() {
		return fleetStrength;
	}
}
