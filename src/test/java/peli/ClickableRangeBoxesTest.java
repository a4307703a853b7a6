/*
 * Drives a range box with real mouse input. A Robot presses over a button's middle while frame
 * steps the display and the box. The values read back show steps of 1 and 5, one step per press
 * however many frames it is held, and refusal of any step below 1. The checks then cover
 * highlighting only under the pointer and no effect once the view leaves the box's screen.
 */
package peli;

import static org.junit.Assert.*;

import java.awt.Robot;
import java.awt.event.InputEvent;

import org.junit.Test;
import org.lwjgl.opengl.Display;

import GUI.ClickableBox;
import GUI.ClickableRangeBoxes;

public class ClickableRangeBoxesTest {
	private Robot robot;
	private ClickableRangeBoxes crb;

	/** Presses the button's middle for frames frames, then lets go. */
	private void press(ClickableBox button, int frames) throws Exception {
		// Window pixels are twice the code's units, so the button's point (xx + 2, yy + 3) is
		// doubled and then moved by the window's screen position.
		robot.mouseMove(Display.getX() + (int) (button.xx + 2) * 2, Display.getY() + (int) (button.yy + 3) * 2);
		robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		for (int j = 0; j < frames; j++) {
			frame();
		}
		robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		// Two frames after the release let the box see the button go up before the next press.
		frame();
		frame();
	}

	private void frame() throws Exception {
		Thread.sleep(30);
		Display.update();
		crb.Live();
	}

	@Test
	public void stepsOncePerPressNotBelowOneAndOnlyOnItsScreen() throws Exception {
		robot = new Robot();
		Window.open();
		View view = new View();
		Model world = new Model(0);
		crb = new ClickableRangeBoxes(200, 100, 600, 2, "enemies", world.labelReps.get("smaller.png"),
				world.labelReps.get("bigger.png"), view, "Menu", "enemies", world.labelReps);

		// The value starts at 1, and ten frames of holding still add only one step.
		press(crb.bigger, 10);
		assertEquals("2", crb.getValue());
		press(crb.evenSmaller, 3);
		// 2 minus 5 would fall below 1, so the value stays 2.
		assertEquals("2", crb.getValue());
		press(crb.evenBigger, 3);
		assertEquals("7", crb.getValue());
		press(crb.smaller, 3);
		assertEquals("6", crb.getValue());
		press(crb.evenSmaller, 3);
		// 6 minus 5 is exactly 1, which is allowed.
		assertEquals("1", crb.getValue());
		press(crb.smaller, 3);
		assertEquals("1", crb.getValue());

		robot.mouseMove(Display.getX() + (int) (crb.bigger.xx + 2) * 2, Display.getY() + (int) (crb.bigger.yy + 3) * 2);
		frame();
		assertTrue(crb.bigger.isHighlighted);
		assertFalse(crb.evenBigger.isHighlighted);

		// Leaving the Menu screen hides the box, so this press changes nothing.
		view.views = "Game";
		press(crb.bigger, 3);
		assertEquals("1", crb.getValue());
		assertFalse(crb.willBeDrawn);
	}
}
