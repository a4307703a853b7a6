/*
 * Draws the game's visible state as coloured OpenGL points with LWJGL immediate mode. Callers hand
 * it the residue, label and entity lists and register tactical displays; drawMe then draws
 * residues first, then entities, then every tactical display's labels and its tracked-enemy boxes,
 * so later layers cover earlier ones. Every sprite goes through the same drawAtoms helper, which
 * scales by zoomlevel, moves to the sprite's origin and blends with a constant alpha. The
 * constructor leaves gameEntities and residues null, so setEntities and setResidues must both be
 * called before drawMe.
 */
package peli;

import GUI.ClickableBox;
import GUI.ClickableRangeBoxes;
import GUI.DrawingTools;

import java.util.ArrayList;
import java.util.Random;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL14;

public class GameView {

    ArrayList<Label> labels;
    ArrayList<GameEntity> gameEntities;
    ArrayList<Atom> residues;
    ArrayList<TacticalDisplay> tds;
    ArrayList<ClickableBox> buttons;
    ArrayList<ClickableRangeBoxes> rangeButtons;
    byte alpha = -127;
    Random rand;
    /**
     * Screen width in unscaled units; drawAtoms skips any atom whose shifted x falls outside 0 to
     * xsize.
     */
    int xsize;
    /**
     * Uniform scale applied before every draw, so all positions are given in unscaled units; it
     * also sets the point size.
     */
    int zoomlevel = 1;

    GameView(int xsize, int zoomlevel) {

        labels = new ArrayList<Label>();
        rand = new Random();
        this.xsize = xsize;
        this.zoomlevel = zoomlevel;
        tds = new ArrayList<TacticalDisplay>();

    }

    public void addToTDs(TacticalDisplay td) {
        tds.add(td);
    }

    public void setResidues(ArrayList<Atom> newResidues) {
        residues = newResidues;
    }

    public void setLabels(ArrayList<Label> newLabels) {
        labels = newLabels;
    }

    public void setEntities(ArrayList<GameEntity> allEntities) {
        gameEntities = allEntities;
    }

    public void toggleLabel(String name) {
        for (Label l : labels) {
            if (l.text == name) {
                l.willBeDrawn = true;
            }
        }
    }

    /**
     * Removes every label whose text equals s, not just the first, and reports whether any went.
     * Stepping j back after a removal rechecks the element that slid into slot j: with [A, B, B]
     * and s = B, j = 1 removes a B, j drops to 0 and then returns to 1, where the second B now
     * sits.
     */
    public boolean removeLabel(String s) {
        boolean palautus = false;
        for (int j = 0; j < labels.size(); j++) {
            if (labels.get(j).text.equals(s)) {
                labels.remove(j);
                j--;
                palautus = true;
            }
        }
        return palautus;
    }

    public void drawLabels() {
        for (Label l : labels) {
            if (l.willBeDrawn) {
                this.drawAtoms(l.getRep(), l.getAlpha(), (int) l.xx, (int) l.yy);
            }
        }
    }

    /**
     * Draw order sets layering: residues lie underneath, entities on top of them, and tactical
     * display overlays over everything.
     */
    public void drawMe() {

        drawAtoms(residues);

        // Residues were already drawn above with whatever point size was set before this call.
        // From here on, each scaled point covers a zoomlevel-by-zoomlevel block, for example 2 by
        // 2 pixels at zoom 2.
        GL11.glPointSize(zoomlevel);

        for (GameEntity e : gameEntities) {
            if (e.willBeDrawn) {
                e.checkScreenOverflow(true);
                this.drawAtoms(e.getRep(), e.getAlpha(), (int) e.xx, (int) e.yy);
                e.checkScreenOverflow(false);
            }
        }
        for (TacticalDisplay t : tds) {
            for (Label l : t.leftPane) {
                if (l.willBeDrawn) {
                    this.drawAtoms(l.getRep(), l.getAlpha(), (int) l.xx, (int) l.yy);
                    // The condition image shares the rep's origin; the left-pane Label constructor
                    // already shifted its atoms right so it sits just after the rep.
                    this.drawAtoms(l.getCondition(), l.getAlpha(), (int) l.xx, (int) l.yy);
                }
            }
            for (Label l : t.onPlayer) {
                if (l.willBeDrawn) {
                    this.drawAtoms(l.getRep(), l.getAlpha(), (int) l.xx, (int) l.yy);
                }
            }
            // Letters are drawn whether or not their willBeDrawn flag is set.
            for (Label l : t.letters) {
                this.drawAtoms(l.getRep(), l.getAlpha(), (int) l.xx, (int) l.yy);
            }
            for (Label l : t.incidents) {
                if (l.willBeDrawn) {
                    this.drawAtoms(l.getRep(), l.getAlpha(), (int) l.xx, (int) l.yy);
                }
            }
            // Tracked-enemy boxes appear only while the owner's tactical display is on, faded by
            // the owner's tactical display alpha.
            if (t.owner.getTacticalDisplay()) {

                GL11.glPushMatrix();
                GL11.glScalef(zoomlevel, zoomlevel, 0);
                GL11.glEnable(GL11.GL_BLEND);
                GL14.glBlendColor(0.0f, 0.0f, 0.0f, t.owner.getTDAlpha());
                GL11.glBlendFunc(GL11.GL_CONSTANT_ALPHA, GL11.GL_ONE_MINUS_CONSTANT_ALPHA);
                for (int[] coords : t.trackedEnemyCoords) {
                    // A 3-wide grey hollow box spanning x+28 to x+38 and y-5 to y+5. For coords
                    // (100, 50) it covers (128, 45) to (138, 55).
                    DrawingTools.drawHollowRectangle(coords[0] + 28, coords[1] - 5, coords[0] + 38, coords[1] + 5, 3, new byte[]{64, 64, 64});
                }
                GL11.glPopMatrix();
            }
        }

    }

    public void drawButtons() {

        for (ClickableBox cb : buttons) {
            if (cb.willBeDrawn && !cb.isDisabled) {
                // Disabled buttons are hidden. Visible ones are drawn fully opaque, 33 units left
                // of their xx.
                this.drawAtoms(cb.getRep(), 1, (int) cb.xx - 33,(int) cb.yy);
            }
        }

    }

    private void drawBoundingBox(int x, int y) {
        GL11.glColor3f(1f, 1f, 0f);
        GL11.glBegin(GL11.GL_POINTS);
        DrawingTools.drawPixel(x, y);
        DrawingTools.drawPixel(x, -y);
        DrawingTools.drawPixel(-x, y);
        DrawingTools.drawPixel(-x, -y);
        GL11.glEnd();

    }

    /**
     * Scaling comes before the translate, so x and y are multiplied by zoomlevel along with the
     * atom offsets. Constant-alpha blending gives alpha·source + (1 − alpha)·destination. The
     * bounds are strict: with xsize 800 and x 790, an atom at offset 12 (sum 802) is skipped, and
     * so is one whose sum is exactly 0.
     */
    private void drawAtoms(Atom[] rep, float alpha,int x, int y) {
        GL11.glPushMatrix();
        GL11.glScalef(zoomlevel, zoomlevel, 0);
        GL11.glTranslatef(x,y,0);
        GL11.glEnable(GL11.GL_BLEND);
        GL14.glBlendColor(0.0f, 0.0f, 0.0f, alpha);
        GL11.glBlendFunc(GL11.GL_CONSTANT_ALPHA, GL11.GL_ONE_MINUS_CONSTANT_ALPHA);
        GL11.glBegin(GL11.GL_POINTS);
        // only atoms that land horizontally inside the screen are drawn
        for (Atom dot : rep) {
            if (dot.x_coord + x < xsize && dot.x_coord + x > 0) {
                GL11.glColor3b(dot.getColor()[0], dot.getColor()[1], dot.getColor()[2]);
                DrawingTools.drawPixel((int) dot.x_coord, (int) dot.y_coord);
            }
        }
        GL11.glEnd();
        // Turning blending off here keeps the unblended residue pass in drawAtoms(ArrayList) fully
        // opaque.
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glPopMatrix();
    }

    /**
     * Residue atoms carry absolute coordinates, so this draw has no translate, no blending and no
     * screen-edge culling.
     */
    private void drawAtoms(ArrayList<Atom> rep) {
        GL11.glPushMatrix();
        GL11.glScalef(zoomlevel, zoomlevel, 0);
        GL11.glBegin(GL11.GL_POINTS);
        for (Atom dot : rep) {
            GL11.glColor3b(dot.getColor()[0], dot.getColor()[1], dot.getColor()[2]);
            DrawingTools.drawPixel((int) dot.x_coord, (int) dot.y_coord);
        }

        GL11.glEnd();
        GL11.glPopMatrix();
    }

    public void drawClickableRangeButtons() {

        for (ClickableRangeBoxes crb : rangeButtons) {
            if (crb.willBeDrawn) {

                // Each range control draws six parts, all opaque and with the same 33-unit left
                // shift used for buttons.
                this.drawAtoms(crb.bigger.getRep(), 1, (int)crb.bigger.xx - 33, (int) crb.bigger.yy);
                this.drawAtoms(crb.evenBigger.getRep(), 1, (int)crb.evenBigger.xx - 33, (int) crb.evenBigger.yy);
                this.drawAtoms(crb.smaller.getRep(), 1, (int)crb.smaller.xx - 33, (int) crb.smaller.yy);
                this.drawAtoms(crb.evenSmaller.getRep(), 1, (int)crb.evenSmaller.xx - 33, (int) crb.evenSmaller.yy);
                this.drawAtoms(crb.labelValue.getRep(), 1, (int)crb.labelValue.xx - 33, (int) crb.labelValue.yy);
                this.drawAtoms(crb.labelName.getRep(), 1, (int)crb.labelName.xx - 33, (int) crb.labelName.yy);

            }
        }

    }
}
