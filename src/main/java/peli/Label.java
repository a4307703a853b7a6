/*
 * A screen label whose frames sit in the inherited rep, with a behaviour chosen by the constructor
 * used. The four kinds are: a left-pane tactical display entry with a condition image beside it, a
 * label that tracks a player at a fixed offset, a stationary label, and a timed incident that
 * appears after a delay, stays, then fades out. Live runs once per tick, measures delta since
 * lastTime and dispatches on the leftSide, followsPlayer and incident flags. GameView reads
 * willBeDrawn, getAlpha and the xx, yy position to draw it.
 */
package peli;

import org.lwjgl.Sys;

public class Label extends Entity {

    int timeBeforeGoingLive = 0;
    /**
     * Lifetime in Sys.getTime ticks, counted from the moment an incident label first shows.
     */
    int timeToLive = 1000 * 3;
    long delta;
    long lastTime;
    boolean fadeOut = false;
    boolean waitingToAppear = false;
    boolean waitingToDisappear = false;
    float alpha = 1f;
    boolean isPartOfTactDisplay = false;
    boolean leftSide = false;
    boolean followsPlayer = false;
    boolean isStationary = false;
    private boolean incident = false;
    Player owner = null;
    /**
     * Offset from the owner for player-following labels. In left-pane mode xadd is instead the
     * current slide step.
     */
    float xadd = 0, yadd = 0;
    float suurinX;
    boolean isAnimated = false;
    int xSize;
    boolean willBeDrawn;
    boolean removeMe = false;
    String text;

    private Atom[][] condition;

    public Label() {
    }

    /**
     * Condition atoms in every frame are shifted right by the widest x of rep frame 0 plus that of
     * condition frame 0, plus 2. With 20 and 10 the shift is 32. The label starts 128 units right
     * of its resting spot, for example 800 − 15 − 12 + 128 = 901 when xSize is 800 and suurinX is
     * 30, and xadd = 128 drives the slide in.
     */
    Label(int x, int y, Atom[][] reps, Atom[][] conditionReps, String name, Player player) {
        rep = reps;
        willBeDrawn = true;
        condition = copyRep(conditionReps);
        updateAtomsX((getLargestX(rep[0])+(getLargestX(condition[0])))+2,condition);
        text = name;
        owner = player;
        xSize = owner.getWorld().getXsize();
        suurinX = (getLargestX(rep[0]) + getLargestX(condition[0]));
        xx = (xSize - (suurinX/2) - 12)+128;
        yy = y;
        leftSide = true;
        xadd = 128;
    }

    Label(int x, int y, Atom[][] reps, String name, Player player) {
        rep = reps;
        willBeDrawn = false;
        owner = player;
        xadd = x;
        yadd = y;
        xx = player.xx + xadd;
        yy = player.yy + yadd;
        text = name;
        followsPlayer = true;
    }

    public Label(float x, float y, Atom[][] reps, String name) {
        rep = reps;
        willBeDrawn = false;
        xx = x;
        yy = y;
        text = name;
        isStationary = true;
        suurinX = getLargestX(reps[0]);
    }

    Label(int x, int y, Atom[][] reps, String name, int timeBeforeLive, int lifeTime, boolean fadingOut) {
        rep = reps;
        text = name;
        xx = x;
        yy = y;
        timeBeforeGoingLive = timeBeforeLive;
        timeToLive = lifeTime;
        incident = true;
        lastTime = Sys.getTime();
        willBeDrawn = false;
    }

    public void updateAtomsX(float amount, Atom[][] atoms) {

        for (Atom[] aa : atoms) {
            for (Atom a : aa) {

                a.setX(a.getX() + amount);

            }
        }

    }

    /**
     * Starts from the first atom, so the array must hold at least one atom. Because it starts
     * there rather than at zero, all-negative x values still give the right maximum.
     */
    public float getLargestX(Atom[] atoms) {
        float suurin = atoms[0].x_coord;
        for (Atom a : atoms) {
            if (a.x_coord > suurin) {
                suurin = a.x_coord;
            }
        }
        return suurin;
    }

    public float getAlpha() {
        return alpha;
    }

    /**
     * Centres the label by moving it left by half the size, using integer division: a size of 25
     * moves it by 12.
     */
    public void setSuurinx(int size) {
        xx -= size / 2;
        suurinX = size;

        xadd = size;
    }

    /**
     * Resets alpha and lastTime so a label being shown again starts fully opaque.
     */
    public void setWillBeDrawn() {
        willBeDrawn = true;
        waitingToAppear = true;
        lastTime = Sys.getTime();

        alpha = 1f;

    }

    public Atom[] getCondition() {
        return condition[current];
    }

    /**
     * delta is computed once, before dispatch, so every behaviour a label has sees the same
     * elapsed time this tick.
     */
    public void Live() {
        delta = Sys.getTime() - lastTime;
        if (leftSide) {
            leftSideLive();
        }
        if (followsPlayer) {
            followsPlayerLive();
        }
        if (incident) {
            incidentLive();
        }
    }

    private void incidentLive() {
        if (removeMe) {
            return;
        }

        // delta is not reset here. If the waiting delay was already longer than timeToLive, the
        // fade check below starts fading in this same tick.
        if (delta > timeBeforeGoingLive && !willBeDrawn) {
            willBeDrawn = true;
            lastTime = Sys.getTime();
        }
        if (willBeDrawn && delta > timeToLive && !fadeOut) {
            fadeOut = true;
            // Resetting lastTime and delta makes the fade start at alpha 1. After that, alpha = 1
            // − delta/3000: 0.5 at delta 1500, and 0 at 3000, when the label hides and marks
            // itself for removal.
            lastTime = Sys.getTime();
            delta = 0;
        }
        if (fadeOut) {
            alpha = 1 - delta / 3000f;
        }
        if (alpha <= 0) {
            willBeDrawn = false;
            removeMe = true;
        }

    }

    /**
     * Tracks the owner's position every tick. The label with text "Jeehaa" is additionally shown
     * only while the owner's tactical display is on, and takes its alpha from that display.
     */
    private void followsPlayerLive() {
        if (text != "Jeehaa") {
            xx = owner.xx + xadd;
            yy = owner.yy + yadd;
        } else {
            if (owner.getTacticalDisplay()) {
                xx = owner.xx + xadd;
                yy = owner.yy + yadd;
                this.willBeDrawn = true;
                alpha = owner.getTDAlpha();
            } else {
                willBeDrawn = false;
            }
        }
    }

    private void leftSideLive() {

        if (owner.getTacticalDisplay()) {
            this.alpha = owner.getTDAlpha();

            // Slide in: xadd halves before each move, so xx moves left by 64, 32, 16, 8, 4, 2, 1,
            // 127 in total, and stops once xadd reaches 1.
            if (xadd > 1) {
                xadd /= 2;
                xx -= xadd;
            }
        } else {
            // Slide out mirrors the slide in: xx moves right by 1, 2, 4, and so on up to 64, again
            // 127 in total, until xadd is back at 128.
            if (this.xadd < 128){
            	
            	this.xx += xadd;
                this.xadd *= 2;
            }
        }

    }

    // modificator methods
    public void setText(String newText) {
        text = new String(newText);

    }

    public void setRemoveMe() {
        this.removeMe = true;
    }

    public void setOwner(Player newOwner, int x, int y) {
        owner = newOwner;
        // An offset already set, such as the 128 slide step from the left-pane constructor, is
        // kept; only a zero xadd takes x.
        if (xadd == 0) {
            xadd = x;
        }
        yadd = y;
        isPartOfTactDisplay = true;
    }
}
