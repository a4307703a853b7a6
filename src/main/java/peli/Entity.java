package peli;

/**
 * The base of everything drawn from atoms: a position and frames of atoms, of which current is
 * shown.
 */
public class Entity {
	public float xx;
	public float yy;
	public Atom[][] rep;
	public int current = 0;
	public boolean willBeDrawn;

	public Atom[] getRep() {
		return rep[current];
	}

	public void setRep(Atom[][] newRep) {
		rep = newRep;
	}

	/**
	 * A deep copy: the copied atoms can be moved without moving the originals.
	 */
	public Atom[][] copyRep(Atom[][] reps) {
		Atom[][] palautus = new Atom[reps.length][];
		for (int j = 0; j < reps.length; j++) {
			palautus[j] = new Atom[reps[j].length];
			for (int k = 0; k < reps[j].length; k++) {
				Atom a = reps[j][k];
				palautus[j][k] = new Atom(a.x_coord, a.y_coord, a.material, a.color);
			}
		}
		return palautus;
	}

	public void Live() {
	}
}
