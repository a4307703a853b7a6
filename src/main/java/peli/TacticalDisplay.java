package peli;

import java.util.ArrayList;

public class TacticalDisplay {

	Player owner;
	ArrayList<String> labelNames;
	boolean drawLeftPane = false;
	boolean hasNewIncidents = false;

	/*
	 * labels are static items on the HUD.
	 */
	ArrayList<Label> leftPane; // The system health overview pane.
	ArrayList<Label> onPlayer; // the radar and ship diagram.
	ArrayList<Label> info;
	ArrayList<Label> incidents; // incident messages.
	ArrayList<Label> letters; // score etc.

	/*
	 * Coordinates of moving enemies, refreshed every frame only while the
	 * tactical display is on.
	 */
	ArrayList<int[]> trackedEnemyCoords;

	/**
	 * Create an instance of reps and their initial positions.
	 */
	public void initializeTacticalDisplay() {
		letters = new ArrayList<>();
		leftPane = new ArrayList<>();
		onPlayer = new ArrayList<>();
		info = new ArrayList<>();
		incidents = new ArrayList<>();
		trackedEnemyCoords = new ArrayList<>();

		leftPane.add(new Label(0, 50, owner.getWorld().labelReps.get("engine.png"), owner.getWorld().labelReps.get("ok.png"),
				"Engine", owner));
		leftPane.add(new Label(0, 58, owner.getWorld().labelReps.get("weapons.png"), owner.getWorld().labelReps.get("ok.png"),
				"Weapons", owner));
		leftPane.add(new Label(0, 66, owner.getWorld().labelReps.get("shields.png"), owner.getWorld().labelReps.get("ok.png"),
				"Shields", owner));

		onPlayer.add(new Label(0, -20, getRadar(), "Jeehaa", owner));

		onPlayer.add(new Label(-20, 0, getStringInAtoms("left thrusters"), "1", owner));
		onPlayer.add(new Label(20, 0, getStringInAtoms("right thrusters"), "2", owner));
		onPlayer.add(new Label(0, -10, getStringInAtoms("front thrusters"), "3", owner));
		onPlayer.add(new Label(0, 10, getStringInAtoms("back thrusters"), "4", owner));
		onPlayer.add(new Label(0, -5, getStringInAtoms("first weapon"), "0", owner));
		
		letters.add(getStringInAtoms("000000", "Score", 10));
	}

	// Constructor takes the issuing player as an argument.
	TacticalDisplay(Player player) {
		// The owner must be set first, because initializeTacticalDisplay reads its world.
		this.owner = player;
		initializeTacticalDisplay();
	}

	public void updateOnPlayerLabel(final String name) {
		// toggle visibility of the matching labels.
		for (final Label l : onPlayer) {
			// Every label with this text is toggled.
			if (l.text.equals(name)) {
				l.willBeDrawn = !l.willBeDrawn;
			}
		}
	}

	public Atom[][] getRadar() {
		final ArrayList<Atom> apu = new ArrayList<>();

		// World coordinates are quartered and raised by 20. With a world width of 400 and the
		// player at x 200, the corners fall at x -50 and 50.
		apu.add(new Atom(0 - owner.xx / 4, -20, 1, new byte[] { 63, 63, 0 }));
		apu.add(new Atom(owner.getWorld().getXsize() / 4 - owner.xx / 4, -20, 1, new byte[] { 63, 63, 0 }));
		apu.add(new Atom(owner.getWorld().getXsize() / 4 - owner.xx / 4, -(owner.getWorld().getYsize() / 4) - 20, 1,
				new byte[] { 63, 63, 0 }));
		apu.add(new Atom(0 - owner.xx / 4, -(owner.getWorld().getYsize() / 4) - 20, 1, new byte[] { 63, 63, 0 }));
		for (final Enemy e : owner.getWorld().getEnemies()) {
			// Only enemies with y strictly between -250 and 0 appear on the radar.
			if (e.yy > -250 && e.yy < 0) {
				apu.add(new Atom(e.xx / 4 - owner.xx / 4, e.yy / 4 - 20, 1, new byte[] { 127, 0, 0 }));
			}
		}
		final Atom[][] palautus = new Atom[1][apu.size()];
		palautus[0] = apu.toArray(new Atom[apu.size()]);
		return palautus;
	}

	/**
	 * Only the first label with that name, in the first list holding one, is replaced, and the new
	 * label goes to the end of that list. If no label matches, nothing changes.
	 */
	public void updateLabel(final String upd, final String name, final int y) {
		for (int j = 0; j < letters.size(); j++) {
			if (letters.get(j).text == name) {
				letters.remove(j);
				letters.add(getStringInAtoms(upd, name, y));
				return;
			}

		}
		for (int j = 0; j < incidents.size(); j++) {
			if (incidents.get(j).text == name) {
				incidents.remove(j);
				incidents.add(getStringInAtoms(upd, name, y));
				return;
			}

		}
		for(int j = 0; j < onPlayer.size(); j++) {
			if(onPlayer.get(j).text == name) {
				onPlayer.remove(j);
				onPlayer.add(getStringInAtoms(upd, name, y));
				return;
			}
		}
	}
	
	/**
	 * Creates a representation of the argument text from the letter reps and returns it as Atom[1][n].
	 * Earlier letters are shifted left by 6 for each following letter; spaces use the '_' rep.
	 * @param s the text to be represented.
	 * @return the atom array that contains the picture of the letters in s.
	 */
	public Atom[][] getStringInAtoms(String s) {
		ArrayList<Atom> aa = new ArrayList<>();

		for (char c : s.toCharArray()) {
			if (c == ' ') {
				c = '_';
			}
			// Every character needs a rep named by the character plus ".png". For "ab", the atoms
			// of 'a' end 6 further left than those of 'b', so the text grows leftward from the
			// last letter.
			final Atom[][] apu = owner.getWorld().labelReps.get(c + ".png");
			for (final Atom atom : aa) {
				atom.x_coord -= 6;
			}
			for (final Atom atom : apu[0]) {
				aa.add(new Atom(atom.x_coord, atom.y_coord, atom.material, atom.color));
			}
		}
		final Atom[][] palautus = new Atom[1][aa.size()];
		for (int j = 0; j < aa.size(); j++) {
			palautus[0][j] = aa.get(j);
		}
		return palautus;
	}

	public Label getStringInAtoms(String s, String name, int y) {
		ArrayList<Atom> aa = new ArrayList<>();

		// Spaces are looked up as " .png" here, unlike the one-argument form.
		for (char c : s.toCharArray()) {
			final Atom[][] apu = owner.getWorld().labelReps.get(c + ".png");
			for (final Atom atom : aa) {
				atom.x_coord -= 6;
			}
			for (final Atom atom : apu[0]) {
				aa.add(new Atom(atom.x_coord, atom.y_coord, atom.material, atom.color));
			}
		}
		final Atom[][] palautus = new Atom[1][aa.size()];
		for (int j = 0; j < aa.size(); j++) {
			palautus[0][j] = aa.get(j);
		}
		return new Label(100, y, palautus, name);
	}
	
	private int newIncidentTimer;
	public void addIncident(String text) {
		incidents.add(new Label(owner.getWorld().getXsize() / 2, 100, owner.getWorld().labelReps.get("jumpcomplete.png"), "Incident", 1000, 3000, true));
		newIncidentTimer = 63;
	}
	
	public void Live() {
		if(newIncidentTimer > 0) { newIncidentTimer--; }
		
		// Index 0 must stay the radar label, because it is added first in
		// initializeTacticalDisplay; a new radar is built each frame.
		onPlayer.get(0).setRep(getRadar());
		
		for (final Label l : leftPane) {
			l.Live();
		}
		for (final Label l : onPlayer) {
			l.Live();
		}
		for(Label l : incidents) {
			// Each new incident drifts 0.1 per frame for 63 frames, about 6.3 in all.
			if(newIncidentTimer > 0) {l.yy += 0.1;}
			l.Live();
		}

		// When the display is off, the last snapshot of coordinates is kept.
		if(owner.getTacticalDisplay()) {
			this.trackedEnemyCoords.clear();
			for(Enemy e : owner.getWorld().getEnemies()) {
				if(e.state == "Moving") {
					this.trackedEnemyCoords.add(new int[] {(int)e.xx, (int)e.yy});
				}
			}
		}
	}
}
