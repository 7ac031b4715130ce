/*
 * Enemy projectile whose constructor picks a cyan tint; through setColor, that choice also loads
 * its tinted frames.
 */
package com.lorrorio.enemy.projectiles;

import java.awt.Color;

public class EnemyIceFireProjectile extends EnemyProjectileSuperClass{

	public EnemyIceFireProjectile(double x, double y, boolean left, int damage, double bossx, double playerx) {
		super(x, y, left, damage, bossx, playerx);
		setColor(new Color(0,255,255));
	}

}
