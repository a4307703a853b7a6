package peli;

/**
 * The flight of a shot. Missile is the only kind that is fired.
 */
public class Bullet extends GameEntity {
	Player originator;
	boolean deadlyToEnemies;
	boolean checkCollisions;
	boolean isBullet;
	float speed;
	int yborder;
	float xVector;
	float yVector;
	float length;
	float xUnitVector;
	float yUnitVector;
}
