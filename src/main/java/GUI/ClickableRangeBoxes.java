/*
 * Builds a numeric stepper from four ClickableBoxes placed around a value label, plus a name
 * label, drawn from per-character atom images in labelReps. Live runs the four buttons, then
 * changes the integer value, kept as a string, by +1, +5, -1 or -5 on the first frame of a press.
 * It rebuilds the value label only when the value changed.
 */
package GUI;

import java.util.ArrayList;
import java.util.HashMap;

import peli.Atom;
import peli.Entity;
import peli.Label;
import peli.View;

public class ClickableRangeBoxes extends Entity {

	public ClickableBox bigger;
	public ClickableBox evenBigger;

	public ClickableBox smaller;
	public ClickableBox evenSmaller;

	String nimi;
	public String value;
	public Label labelValue;
	public Label labelName;

	public boolean willBeDrawn = false;

	private View naytto;
	private String viewContext;
	private int smallestValue;
	public boolean change = true;
	HashMap<String, Atom[][]> labelReps;

	public ClickableRangeBoxes(int x, int y, int ys, float zoom, String name,
			Atom[][] small, Atom[][] bigg, View vw, String where, String act,
			HashMap<String, Atom[][]> reps) {
		xx = x;
		yy = y;
		labelReps = reps;
		nimi = name;

		// The step buttons sit at x+8 and x+18 to the right and at x-12 and x-22 to the left; the
		// name label goes 50 to the left of x.
		bigger = new ClickableBox(x + 8, y, ys, zoom, name + "bigger", bigg, vw,
				where, "bigger");
		evenBigger = new ClickableBox(x + 18, y, ys, zoom, name + "even bigger", bigg, vw,
				where, "even bigger");

		smaller = new ClickableBox(x - 12, y, ys, zoom, name + "smaller", small, vw, where,
				"smaller");
		evenSmaller = new ClickableBox(x - 22, y, ys, zoom, name + "even smaller", small, vw, where,
				"even smaller");

		viewContext = where;
		naytto = vw;
		smallestValue = 1;
		value = new String("1");
		labelValue = getStringInAtoms(value,"Value",xx,yy);
		labelName = getStringInAtoms(nimi,"Name",xx-50, yy);

	}
	public void updateLabelValue(String newValue){
		value = newValue;
		labelValue = getStringInAtoms(value,"Value",xx,yy);
	}
	
	

	

	public void Live() {
		willBeDrawn = false;
		change = false;
		if (naytto.getViews() != viewContext)
			return;
		willBeDrawn = true;

		bigger.Live();
		evenBigger.Live();
		smaller.Live();
		evenSmaller.Live();
		
		
		// Comparing times with 1 makes a held button count as a single step.
		if(bigger.times == 1){
			value = "" + (Integer.parseInt(value) + 1);
			change = true;
		}
		
		if(evenBigger.times == 1){
			value = "" + (Integer.parseInt(value) + 5);
			change = true;
		}

		// A step is taken only when it leaves the value at smallestValue (1) or above.
		if(smaller.times == 1 && smallestValue < Integer.parseInt(value)){
			value = "" + (Integer.parseInt(value) - 1);
			change = true;
		}
		// For example, value 6 steps down to 1, while value 5 stays unchanged.
		if(evenSmaller.times == 1 && smallestValue <= Integer.parseInt(value) - 5){
			value = "" + (Integer.parseInt(value) - 5);
			change = true;
		}
		// change is cleared at the start of each Live call, so it is true only in a frame where a
		// step was taken.
		if(change){
			labelValue = this.getStringInAtoms(value,"Value",xx,yy);
		}
	}

	

	public Label getStringInAtoms(String s, String name, float x, float y) {
		
		ArrayList<Atom> aa = new ArrayList<Atom>();
		float space = 0;
		
		
		// Before each character, every atom added so far moves left by the width of the previous
		// glyph, so the last character stays at the origin and earlier ones end up to its left; a
		// space adds no atoms but repeats the previous shift.
		for (char ch : s.toCharArray()) {
			for (Atom atom : aa){
				atom.x_coord = atom.x_coord - space;
			}
			
			if (ch != ' ') {
				// Glyphs are looked up by the character followed by ".png", and only frame 0 is
				// used; the next shift is twice the glyph's largest x plus 3.
				Atom[][] apu = labelReps.get("" + ch + ".png");
				space = 2*getLargestX(apu[0]) + 3;
				for (Atom src : apu[0]) {
					aa.add(new Atom(src.x_coord, src.y_coord,
							src.material, src.getColor()));
				}
			}
		}

		Atom[][] palautus = new Atom[1][aa.size()];

		for (int j = 0; j < aa.size(); j++) {
			palautus[0][j] = aa.get(j);
		}

		return new Label(x, y, palautus, name);
	}

	public float getLargestX(Atom[] atoms) {
		float suurin = atoms[0].x_coord;
		for (Atom a : atoms) {
			if (a.x_coord > suurin) {
				suurin = a.x_coord;
			}
		}
		return suurin;
	}
	public String getValue() {
		return value;
	}

}
