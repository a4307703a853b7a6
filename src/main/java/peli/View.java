/*
 * Runs the program: it opens a 900x600 window, builds the menu buttons once, then loops once per
 * frame until the window is closed. Each frame it lets every range box and button update, takes
 * the action of a button that reports times 1, acts on it, and draws the screen named by views.
 * "start" makes a new Model with the chosen enemy count, "campaign" makes a new Universe, "turn"
 * plays one campaign turn, and Escape returns to the menu.
 */
package peli;

import java.awt.Font;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.lwjgl.LWJGLException;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;
import org.newdawn.slick.Color;
import org.newdawn.slick.TrueTypeFont;

import GUI.ClickableBox;
import GUI.ClickableRangeBoxes;
import GUI.DrawingTools;
import campaign.CampaignPlayer;
import campaign.Planet;
import campaign.Universe;

/**
 * The window and its screens: "Menu", "Game" and "Campaign".
 */
public class View {
	String views = "Menu";
	private TrueTypeFont font;
	private DrawingTools tools;

	public String getViews() {
		return views;
	}

	public static void main(String[] args) throws LWJGLException {
		new View().run();
	}

	static void openWindow() throws LWJGLException {
		Display.setDisplayMode(new DisplayMode(900, 600));
		Display.setTitle("peli");
		Display.create();
		GL11.glMatrixMode(GL11.GL_PROJECTION);
		GL11.glLoadIdentity();
		// Bottom 600 and top 0 put the origin at the top left with y growing downward, in window
		// pixels.
		GL11.glOrtho(0, 900, 600, 0, 1, -1);
		GL11.glMatrixMode(GL11.GL_MODELVIEW);
		GL11.glPointSize(2);
	}

	void run() throws LWJGLException {
		openWindow();
		font = new TrueTypeFont(new Font("Monospaced", Font.PLAIN, 16), false);
		tools = new DrawingTools(900);
		Model world = new Model(0); // its labelReps hold the menu's pictures and glyphs
		HashMap<String, Atom[][]> reps = world.labelReps;
		// Stays null until the campaign button is used. The turn button and the Campaign screen
		// are only reached after that sets it.
		Universe universe = null;
		GameView gameView = new GameView(450, 2);
		gameView.buttons = new ArrayList<>();
		gameView.rangeButtons = new ArrayList<>();
		// Each control gets this View and a screen name. The test shows a range box hidden and
		// ignoring clicks once views no longer matches its screen.
		ClickableRangeBoxes enemies = new ClickableRangeBoxes(200, 100, 600, 2, "enemies", reps.get("smaller.png"),
				reps.get("bigger.png"), this, "Menu", "enemies", reps);
		ClickableRangeBoxes planets = new ClickableRangeBoxes(200, 130, 600, 2, "planets", reps.get("smaller.png"),
				reps.get("bigger.png"), this, "Menu", "planets", reps);
		gameView.rangeButtons.add(enemies);
		gameView.rangeButtons.add(planets);
		gameView.buttons.add(new ClickableBox(150, 170, 600, 2, "start", reps.get("start.png"), this, "Menu", "start"));
		gameView.buttons.add(new ClickableBox(150, 200, 600, 2, "campaign", reps.get("campaign.png"), this, "Menu",
				"campaign"));
		gameView.buttons.add(new ClickableBox(60, 270, 600, 2, "turn", reps.get("turn.png"), this, "Campaign", "turn"));

		while (!Display.isCloseRequested()) {
			GL11.glClear(GL11.GL_COLOR_BUFFER_BIT);
			// When more than one button reports times 1 in a frame, the last one in list order
			// wins.
			String action = null;
			for (ClickableRangeBoxes crb : gameView.rangeButtons) {
				crb.Live();
			}
			for (ClickableBox cb : gameView.buttons) {
				cb.Live();
				// times stays as it was while the button is off its screen
				if (cb.willBeDrawn && cb.times == 1) {
					action = cb.action;
				}
			}
			if (action == "start") {
				// Each start replaces the whole world, so the previous game's entities and
				// residues go with it. tds is cleared so that only the new player's display is
				// added.
				world = new Model(Integer.parseInt(enemies.getValue()));
				gameView.setEntities(world.entities);
				gameView.setResidues(world.residues);
				gameView.tds.clear();
				gameView.addToTDs(world.player.td);
				views = "Game";
			} else if (action == "campaign") {
				// For example, a value of 4 gives one planet each to Player1, the two AI players
				// and None.
				universe = new Universe(Integer.parseInt(planets.getValue()));
				views = "Campaign";
			} else if (action == "turn") {
				universe.Live();
			}
			// Checked every frame, so holding Escape keeps the menu showing.
			if (Keyboard.isKeyDown(Keyboard.KEY_ESCAPE)) {
				views = "Menu";
			}

			if (views == "Menu") {
				gameView.drawButtons();
				gameView.drawClickableRangeButtons();
				caption(480, 170, "enemies a new game starts with");
				caption(480, 230, "planets of a new campaign");
				caption(400, 310, "start a game");
				caption(400, 370, "start a campaign");
			} else if (views == "Game") {
				// The world advances only while the Game screen shows, so the menu pauses it.
				world.Live();
				gameView.drawMe();
			} else {
				gameView.drawButtons();
				caption(180, 510, "next turn");
				text(new ArrayList<>(Arrays.asList(
						"Campaign: name, mode, planets, fleets, fuel, resources, max fleets, efficiency, targets")), 0, 0, true);
				ArrayList<String> lines = new ArrayList<>();
				for (CampaignPlayer c : universe.getCampaignPlayers()) {
					// None owns the spare planets and gets no row.
					if (c.nimi != "None") {
						String targets = "";
						for (Planet p : c.getTargets()) {
							// For example, a planet owned by None with fleet 8 appends " None/8".
							targets += " " + p.owner + "/" + p.getFleetStrength();
						}
						// The columns follow the order of the header line above.
						lines.add(c.nimi + " " + c.getModeInText() + " " + universe.getPlanets(c.nimi) + " "
								+ c.getNumberOfFleets() + " " + c.getTotalAmountOfFuel() + " "
								+ c.getTotalAmountOfResources() + " " + c.getMaxNumberOfFleets() + " "
								+ c.getProductionEfficency() + targets);
					}
				}
				text(lines, 20, 40, false);
			}
			Display.update();
			// Caps the loop at 60 frames per second.
			Display.sync(60);
		}
		Display.destroy();
	}

	private void caption(int x, int y, String s) {
		text(new ArrayList<>(Arrays.asList(s)), x, y, false);
	}

	private void text(ArrayList<String> lines, int x, int y, boolean justified) {
		// Texturing is switched on only around the font's drawing and turned off again afterwards.
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		tools.drawTextArray(font, lines, x, y, Color.white, justified);
		GL11.glDisable(GL11.GL_TEXTURE_2D);
	}
}
