package com.lorrorio.player;

/**
 * Bullet
 */
public class Bullet extends BulletSuperClass {

    /**
     * Constructor
     * @param x
     * @param y
     * @param d
     * @param damage
     * @param range
     */
    public Bullet(int x, int y, boolean d, int damage, int range) {
        super(x, y, d, damage, range);
    }

    /**
     * Differs from Super Class (used for checking collision)
     */
    @Override
    public void hit() {
        reached = true;
    }

}
