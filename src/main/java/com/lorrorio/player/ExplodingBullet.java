/*
 * A bullet that stops at its first hit and takes a new color every update.
 */
package com.lorrorio.player;

import java.awt.Color;

public class ExplodingBullet extends BulletSuperClass {
    public ExplodingBullet(int x, int y, boolean left, int damage, int range) {
        super(x, y, left, damage, range);

    }

    @Override
    public void hit() {
        reached = true;
    }

    @Override
    public void update() {
        super.update();
        // Set after the move, so each drawn frame shows a different random color.
        color = new Color(r.nextInt(255), r.nextInt(255), r.nextInt(255));
    }
}
