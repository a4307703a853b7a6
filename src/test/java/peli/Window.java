package peli;

import org.lwjgl.LWJGLException;
import org.lwjgl.opengl.Display;

/**
 * Opens the game's window once for the tests that need GL, the mouse or the keyboard.
 */
class Window {
	static void open() throws LWJGLException {
		if (!Display.isCreated()) {
			View.openWindow();
		}
	}
}
