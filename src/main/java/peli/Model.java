package peli;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import javax.imageio.ImageIO;

import org.lwjgl.Sys;

/**
 * The world ("maailma"): the player, the enemies, the missiles and the residue particles.
 */
public class Model {
	public HashMap<String, Atom[][]> labelReps = new HashMap<>();
	ArrayList<GameEntity> entities = new ArrayList<>();
	ArrayList<Atom> residues = new ArrayList<>();
	Player player;

	public Model(int enemies) {
		loadLabelReps("/labels");
		player = new Player(this);
		entities.add(player);
		for (int j = 0; j < enemies; j++) {
			entities.add(new Enemy(this));
		}
		player.td.addIncident("Jump complete");
	}

	/**
	 * Every PNG of the folder by its file name, one atom per opaque pixel in the pixel's colour.
	 */
	private void loadLabelReps(String folder) {
		try {
			for (File f : new File(Model.class.getResource(folder).toURI()).listFiles()) {
				if (!f.getName().endsWith(".png")) {
					continue;
				}
				BufferedImage img = ImageIO.read(f);
				ArrayList<Atom> atoms = new ArrayList<>();
				for (int x = 0; x < img.getWidth(); x++) {
					for (int y = 0; y < img.getHeight(); y++) {
						int argb = img.getRGB(x, y);
						if (argb >>> 24 >= 128) {
							atoms.add(new Atom(x, y, 0, new byte[] { (byte) (argb >> 17 & 127),
									(byte) (argb >> 9 & 127), (byte) (argb >> 1 & 127) }));
						}
					}
				}
				labelReps.put(f.getName(), new Atom[][] { atoms.toArray(new Atom[0]) });
			}
		} catch (Exception e) {
			throw new RuntimeException("Cannot read " + folder, e);
		}
	}

	public int getXsize() {
		return 400;
	}

	public int getYsize() {
		return 300;
	}

	public ArrayList<Enemy> getEnemies() {
		ArrayList<Enemy> palautus = new ArrayList<>();
		for (GameEntity g : entities) {
			if (g instanceof Enemy) {
				palautus.add((Enemy) g);
			}
		}
		return palautus;
	}

	public void addToResidue(Atom a) {
		residues.add(a);
	}

	/**
	 * The nearest moving enemy that no missile is aimed at, counted as aimed at; null if none.
	 */
	public Enemy pickTarget(Player p) {
		Enemy palautus = null;
		for (Enemy e : getEnemies()) {
			if (e.state == "Moving" && e.targetedBy < 1
					&& (palautus == null || Math.hypot(e.xx - p.xx, e.yy - p.yy) < Math.hypot(palautus.xx - p.xx, palautus.yy - p.yy))) {
				palautus = e;
			}
		}
		if (palautus != null) {
			palautus.beingTargeted(1);
		}
		return palautus;
	}

	public void Live() {
		for (GameEntity g : new ArrayList<>(entities)) {
			g.Live();
		}
		// A missile within 3 units of a moving enemy destroys both and scores for its shooter.
		ArrayList<Enemy> enemies = getEnemies();
		for (GameEntity g : entities) {
			if (!(g instanceof Missile)) {
				continue;
			}
			for (Enemy e : enemies) {
				if (g.state == "Moving" && e.state == "Moving" && Math.abs(g.xx - e.xx) < 3 && Math.abs(g.yy - e.yy) < 3) {
					g.state = "Destroyed";
					e.state = "Destroyed";
					g.setAlive(false);
					e.setAlive(false);
					Player p = ((Missile) g).originator;
					p.score += 100;
					p.td.updateLabel(String.format("%06d", p.score), "Score", 10);
				}
			}
		}
		entities.removeIf(g -> !g.isAlive());
		long now = Sys.getTime();
		residues.removeIf(a -> a.dies < now);
		for (Atom a : residues) {
			a.x_coord += a.xSpeed;
			a.y_coord += a.ySpeed;
		}
	}
}
