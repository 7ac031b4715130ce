/*
 * Debris particle that starts with a random launch, falls under Player.GRAVITY and draws as a
 * small filled square with an outline. Given null, update moves it freely. Given terrain, each
 * axis moves only if no unhit block's facing edge strip overlaps it. draw shows the rectangle set
 * by the previous update.
 */
package com.lorrorio.fx;

import com.lorrorio.enviornment.Block;
import com.lorrorio.player.Player;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Random;

public class Gib {

	private int x;
	private int y;
	private double dx;
	private double dy;
	private Random r;
	private int size;
	private Color color;
	private Color color2;

	private Rectangle rect;

	public Gib(int x, int y, Color color, Color color2, int size) {
		this.x = x;
		this.y = y;
		this.size = size;
		this.color = color;
		this.color2 = color2;

		r = new Random();
		// Horizontal speed is 0 to 3 with a random sign; dy starts at 0 to 8, and positive means
		// upward because update subtracts it from y.
		dx = r.nextDouble() * 3;
		dy = r.nextDouble() * 8;
		rect = new Rectangle();

		int i = r.nextInt(2);

		if (i == 0) {
			dx *= -1;
		}//if
	}//constructor

	public void update(ArrayList<Block> blocks) {
		dy -= Player.GRAVITY;
		// Capping dy at 3 limits any upward step to 3 pixels per update.
		if (dy > 3) {//Clamping
			dy = 3;
		}//if
		rect.setBounds(x, y, size, size);

		if (blocks != null) {
			if (checkRightCollision(blocks) && checkLeftCollision(blocks)) {
				// x is an int, so the compound add truncates: from x = 10, dx = 0.5 gives 10 (no
				// motion) while dx = -0.5 gives 9.
				x += dx;
			}//if

			// A blocked vertical step also zeroes dx, so a gib that has landed stops sliding.
			if (checkBottomCollision(blocks) && checkTopCollision(blocks)) {
				y -= dy;
			}//if
			else
				dx = 0;

		}//if
		else {
			x += dx;
			y -= dy;
		}//else
	}//update

	public void draw(Graphics2D g) {
		g.setColor(color);
		g.fill(rect);
		g.setColor(color2);
		g.drawRect((int) rect.getX() - 1, (int) rect.getY() - 1, (int) rect.getWidth() + 1, 
				(int) rect.getHeight() + 1);	
	}//draw
	
	private boolean checkTopCollision(ArrayList<Block> terrain) {
		for (int i = 0; i < terrain.size(); i++) {
			Block b = terrain.get(i);

			if (!b.hit) {
				if (rect.intersects(b.bottomhitBox.getRect())) {
					return false;
				}//if

			}//if

		}//for

		return true;
	}//checkTopCollision

	private boolean checkBottomCollision(ArrayList<Block> terrain) {
		for (int i = 0; i < terrain.size(); i++) {
			Block b = terrain.get(i);

			if (!b.hit) {
				if (rect.intersects(b.topHitBox.getRect())) {
					return false;
				}//if

			}//if

		}//for

		return true;
	}//checkBottomCollision

	private boolean checkLeftCollision(ArrayList<Block> terrain) {
		for (int i = 0; i < terrain.size(); i++) {
			Block b = terrain.get(i);
			if (!b.hit) {
				if (rect.intersects(b.rightHitBox.getRect())) {
					return false;
				}//if
			}//if
		}//for

		return true;
	}//checkLeftCollision

	/**
	 * Returns false when the gib overlaps an unhit block's left strip, meaning it has run into a
	 * block on its right.
	 */
	private boolean checkRightCollision(ArrayList<Block> terrain) {
		for (int i = 0; i < terrain.size(); i++) {
			Block b = terrain.get(i);

			if (!b.hit) {
				if (rect.intersects(b.leftHitBox.getRect())) { 
					return false;
				}//if
			}//if
		}//for
		return true;
	}//checkRightCollision
	
}//Class
