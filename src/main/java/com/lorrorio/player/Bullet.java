package com.lorrorio.player;

/**
 * Bullet
 */
public class Bullet extends BulletSuperClass {

    /**
     * Constructor
     * @param x
     * @param y
     * @param left
     * @param damage
     * @param range
     */
    public Bullet(int x, int y, boolean left, int damage, int range) {
        super(x, y, left, damage, range);
    }

    /**
     * Differs from Super Class (used for checking collision)
     */
    @Override
    public void hit() {
        // Any collision ends the bullet at once, unlike PiercerBullet.
        reached = true;
    }

}
