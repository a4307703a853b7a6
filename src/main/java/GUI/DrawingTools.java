/*
 * Static OpenGL and Slick helpers for drawing points, rectangles and text with the current GL
 * state. xsize is static, so the last constructed DrawingTools sets the width that every instance
 * uses to centre text.
 */
package GUI;

import java.util.ArrayList;

import org.lwjgl.opengl.GL11;
import org.newdawn.slick.Color;
import org.newdawn.slick.TrueTypeFont;

public class DrawingTools {
	private static int xsize;
	private int zoomlevel;
	

	public DrawingTools(int xsize){
		DrawingTools.xsize = xsize;
	}
	
	public static void drawCircle(int x, int y, float r) {
		GL11.glPointSize(r);
		GL11.glEnable(GL11.GL_POINT_SMOOTH);
		GL11.glBegin(GL11.GL_POINTS);
		// The 0.5 offset moves the vertex to the middle of the unit cell at (x, y).
		GL11.glVertex2f(x + 0.5f, y + 0.5f);
		GL11.glEnd();
		GL11.glDisable(GL11.GL_POINT_SMOOTH);
	}
	public static void drawPixel(float x1, float y1) {
		// Emits a single vertex only, so the caller must already have opened a glBegin block.
		GL11.glVertex2f(x1 + 33.5f, y1 + 0.5f);
	}

	public static void drawHollowRectangle(float x1, float y1, float x2,
			float y2, int thickness, byte[] color) {

		GL11.glLineWidth(thickness);
		// glColor3b takes signed bytes, and only the first three entries of color are read.
		GL11.glColor3b(color[0], color[1], color[2]);
		GL11.glBegin(GL11.GL_LINE_LOOP);

		GL11.glVertex2f(x1, y1);
		GL11.glVertex2f(x2, y1);
		GL11.glVertex2f(x2, y2);
		GL11.glVertex2f(x1, y2);
		GL11.glEnd();

	}

	public static void drawRectangle(float x1, float y1, float x2, float y2) {

		// Two triangles that share the diagonal from (x2, y1) to (x1, y2) cover the rectangle.
		GL11.glBegin(GL11.GL_TRIANGLES);
		GL11.glVertex2f(x1, y1);
		GL11.glVertex2f(x2, y1);
		GL11.glVertex2f(x1, y2);
		GL11.glVertex2f(x2, y1);
		GL11.glVertex2f(x1, y2);
		GL11.glVertex2f(x2, y2);
		GL11.glEnd();

	}
	public void drawTextArray(TrueTypeFont f, ArrayList<String> ss, int x, int y, Color c, boolean justified) {
		GL11.glEnable(GL11.GL_BLEND);
		// Text is alpha-blended.
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		int j = 0;
		for (String k : ss) {
			// j is incremented first, so the first line is drawn one font height below y.
			j++;
			if (justified){
				drawJustifiedText(f , y + j * f.getHeight(), k, c);	
			}
			else{
				drawText(f , x, y + j * f.getHeight(), k, c);
			}
				
		}
		GL11.glDisable(GL11.GL_BLEND);
	}

	public void drawJustifiedText(TrueTypeFont f, int y, String s, Color c) {
		// Integer division centres the text; for example, width 100 on an 800-wide screen starts
		// at 350.
		f.drawString((xsize - f.getWidth(s)) / 2, y, s, c);
	}
	public static void drawText(TrueTypeFont f, float x, float y, String s, Color c) {
		f.drawString(x, y, s, c);
	}
}
