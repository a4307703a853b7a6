/*
 * Renders into the real window and reads pixels back to check placement. red reads one pixel and
 * flips y, since GL counts rows from the bottom of the 600-pixel window. The first test expects an
 * enemy's red atoms at twice their world position, shifted 33 units right. The second expects a
 * justified line centred on x 450 and drawn one line below the given y.
 */
package peli;

import static org.junit.Assert.*;

import java.awt.Font;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.junit.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.newdawn.slick.Color;
import org.newdawn.slick.TrueTypeFont;

import GUI.DrawingTools;

public class GameViewTest {

	/** The red byte of the window pixel x, y counted from the top left. */
	private int red(int x, int y) {
		ByteBuffer pixel = BufferUtils.createByteBuffer(4);
		// A top-left y of 0 becomes GL row 599.
		GL11.glReadPixels(x, 599 - y, 1, 1, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, pixel);
		return pixel.get(0) & 255;
	}

	@Test
	public void drawsAnEntitysAtomsWhereTheCodePutsThem() throws Exception {
		Window.open();
		Model world = new Model(1);
		Enemy enemy = world.getEnemies().get(0);
		enemy.xx = 100;
		enemy.yy = 50;
		GameView view = new GameView(450, 2);
		view.setEntities(world.entities);
		view.setResidues(world.residues);
		GL11.glClear(GL11.GL_COLOR_BUFFER_BIT);
		view.drawMe();
		// the atom at (1, 0): x (100 + 1 + 33) * 2, y 50 * 2
		assertTrue(red(268, 100) > 200);
		// This is the atom at (0, 1): x (100 + 0 + 33) * 2 = 266, y 51 * 2 = 102.
		assertTrue(red(266, 102) > 200);
		// x 270 would need an atom at offset 2, which the enemy lacks.
		assertEquals(0, red(270, 102));
		// x 262 is offset -2: (100 - 2 + 33) * 2 = 262.
		assertEquals(0, red(262, 100));
	}

	@Test
	public void centresJustifiedTextOneLineBelowY() throws Exception {
		Window.open();
		TrueTypeFont font = new TrueTypeFont(new Font("Monospaced", Font.BOLD, 16), false);
		DrawingTools tools = new DrawingTools(900);
		ArrayList<String> lines = new ArrayList<>();
		lines.add("MMMMMMMM");
		GL11.glClear(GL11.GL_COLOR_BUFFER_BIT);
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		tools.drawTextArray(font, lines, 0, 100, Color.white, true);
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		// Samples halfway down the second line of text, where the glyphs should be.
		int y = 100 + font.getHeight() + font.getHeight() / 2;
		int left = 0, right = 899;
		while (left < 899 && red(left, y) < 128) {
			left++;
		}
		while (right > 0 && red(right, y) < 128) {
			right--;
		}
		// The lit span's midpoint must be within 3 pixels of the window's centre, 450.
		assertEquals(450, (left + right) / 2, 3);
		// The first line, at the given y, must stay dark.
		assertEquals(0, red(450, 100 + font.getHeight() / 2));
	}
}
