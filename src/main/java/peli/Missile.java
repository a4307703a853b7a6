/*
 * A homing missile fired by a player. The constructor places it at the player, aims a unit vector
 * at the target and gives it a single sparkling atom. Each Live tick it updates the target's
 * bookkeeping once it is dead, and drops a residue atom into the world every other tick. It also
 * re-picks a target through world.pickTarget when needed, falling back to its owner and adjusting
 * owner.extraMissile. Then it accelerates each axis toward the target and moves.
 */
package peli;

public class Missile extends Bullet {

    private GameEntity target;
    private Player owner;
    private Model world;
    private int tick;
    float xSpeed;
    float ySpeed;


    Missile() {
    }

	
    Missile(Player pe, GameEntity newTarget, Model eWorld) {
        type = "Missile1";
        shields = 4000;
        // Player2's missiles get their own type, Missile2; every other player's missiles stay
        // Missile1.
        if (pe.type.matches("Player2")) {
            type = "Missile2";
        }

        owner = pe;
        originator = pe;
        target = newTarget;
        world = eWorld;
        deadlyToEnemies = true;
        willBeDrawn = true;
        checkCollisions = true;
        isBullet = true;
        state = "Moving";
        speed = 0.04f;
        ySpeed = 0;
        xSpeed = 0;
        tick = 0;

        xborder = eWorld.getXsize();
        yborder = eWorld.getYsize();

        xx = pe.xx;
        yy = pe.yy;

        xVector = target.xx - xx;
        yVector = target.yy - yy;

        length = (float) (Math.sqrt(xVector * xVector + yVector * yVector));
        xUnitVector = xVector / length;
        yUnitVector = yVector / length;

        rep = new Atom[1][1];
        rep[0][0] = new Atom(0, 0, 4);

        rep[0][0].sparkle = true;


    }

    public GameEntity getTarget() {

        return target;
    }

    @Override
    public void Live() {
        // When the missile dies, a dead target other than the originator gets beingTargeted(-1). A
        // living target other than the originator is released.
        if (state == "Destroyed") {
            setAlive(false);

        }
        if (!isAlive()) {
            if (!target.isAlive() && target != originator) {

                ((Enemy) target).beingTargeted(-1);
            }
            else {
            	if (target != originator){
            		((Enemy) target).releaseTarget();
            	}
            }
        }

        // leave a trail particle every other tick
        tick++;
        if (tick > 1) {
            world.addToResidue(new Atom(xx, yy, 7, 0, 0, 1000));
            tick = 0;
        }


        // A target is re-picked when there is none, when it is the owner, when it has been
        // destroyed, or when the unit vector is zero. If the pick returns null, the owner becomes
        // the target and extraMissile rises by one. While the owner is the target, later ticks
        // pick again, and a pick that returns the owner lowers extraMissile by one.
        if (target == null || target == owner || target.state == "Destroyed" || (xUnitVector == 0 && yUnitVector == 0)) {
            target = world.pickTarget(owner);
            if (target == owner) {
                owner.extraMissile--;
            }
        }
        if (target == null) {
            target = owner;
            owner.extraMissile++;
        }


        if (target != null) {
            xVector = target.xx - xx;
            yVector = target.yy - yy;


        }
             // Each axis accelerates by speed (0.04) toward the target. The limit is checked
             // before adding, so speed can overshoot slightly: from rest it takes 43 steps to
             // reach about 1.72. The result is curving, overshooting homing rather than
             // straight-line travel.
             if (xVector  > 0 && xSpeed < 1.7) {
                  xSpeed += speed;
            }
        if (xVector  < 0 && xSpeed > -1.7) {
                  xSpeed -= speed;
              }
     if (yVector  > 0 && ySpeed < 1.7) {
                  ySpeed += speed;
              }
        if (yVector < 0 && ySpeed > -1.7) {
                 ySpeed -= speed;
              } 
       
        xx += xSpeed;
        yy += ySpeed;

    }
}
