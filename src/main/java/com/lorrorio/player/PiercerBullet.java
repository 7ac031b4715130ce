package com.lorrorio.player;

public class PiercerBullet extends BulletSuperClass {
    private int throughTimes = 0;

    public PiercerBullet(int x, int y, boolean left, int damage, int range) {
        super(x, y, left, damage, range);
        // Range still falls by 7 per update, so range 70 covers 200 pixels instead of 70.
        BULLET_SPEED = 20;
    }

    /**
     * Counts the hits and stops the bullet after more than four of them
     */
    @Override
    public void hit() {
        throughTimes++;
        // Passes through four hits; the fifth ends it.
        if (throughTimes > 4) {
            reached = true;
        }

    }
}
