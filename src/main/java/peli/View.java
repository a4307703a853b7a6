package peli;

import org.lwjgl.LWJGLException;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;

/**
 * The window and its screens: "Menu", "Game" and "Campaign".
 */
public class View {
	String views = "Menu";

	public String getViews() {
		return views;
	}

	static void openWindow() throws LWJGLException {
		Display.setDisplayMode(new DisplayMode(900, 600));
		Display.setTitle("peli");
		Display.create();
		GL11.glMatrixMode(GL11.GL_PROJECTION);
		GL11.glLoadIdentity();
		GL11.glOrtho(0, 900, 600, 0, 1, -1);
		GL11.glMatrixMode(GL11.GL_MODELVIEW);
		GL11.glPointSize(2);
	}
}
