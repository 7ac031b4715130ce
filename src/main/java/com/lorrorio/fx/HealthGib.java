/*
 * Pickup square that is shown at a position, falls with the same gravity and edge-strip collision
 * as Gib until it lands, and hides when collected. collect starts a countdown that update advances
 * on every call, whether or not the square is shown. When the countdown ends, regened turns true
 * and a fresh random launch is rolled.
 */
package com.lorrorio.fx;

import com.lorrorio.enviornment.Block;
import com.lorrorio.player.Player;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Random;

public class HealthGib {

	private int x, y;
	private double dx, dy;
	private Random r;
	private int size;
	private Color color;
	private Rectangle rect;
	private boolean show, collected;

	private boolean move;
	private int regenCount;
	private boolean regened;

	public HealthGib() {
		size = 7;

		r = new Random();
		show = false;
		color = new Color(255, 0, 0);
		// collect leaves the gib hidden and collected; regened is then forced back to true, so a
		// gib can be placed at once with the launch rolled by init.
		collect();
		move = true;
		regenCount = 0;
		regened = true;

		this.init();
	}//HG

	private void init() {
		dx = r.nextDouble() * 3;
		dy = r.nextDouble() * 8;
		rect = new Rectangle();
		int i = r.nextInt(2);
		if (i == 0) {
			dx *= -1;
		}//if
	}//init
	
	/**
	 * Only position and visibility change here, while velocity and move come from the last init.
	 * Calling setXY before regeneration finishes therefore reuses a landed, motionless state.
	 */
	public void setXY(int x, int y) {
		this.x = x;
		this.y = y;
		show = true;
		collected = false;
	}//setXY

	public void setColor(Color color) {
		this.color = color;
	}//setColor

	public void collect() {
		collected = true;
		show = false;
		regened = false;
		regenCount = 0;
	}//collect

	public boolean isCollected() {

		return collected;
	}//isCollected

	public void update(ArrayList<Block> blocks) {
		if (show) {
			// blocks is used without a null check while the gib is shown, so update needs a
			// non-null terrain list whenever the gib is visible.
			dy -= Player.GRAVITY;
			if (dy > 3) {
				dy = 3;
			}//if

			rect.setBounds(x, y, size, size);
			if (checkRightCollision(blocks) && checkLeftCollision(blocks)) {
				x += dx;
			}//if

			if (checkBottomCollision(blocks) && checkTopCollision(blocks) && move) {
				y -= dy;
			}//if
			else if (move) {
				dx = 0;
				move = false;
			}//elseIF
		}//if

		if (!regened) {
			regenCount++;
		}//if
		// regenCount reaches 61 on the 61st update after collect, which ends the wait and restores
		// movement.
		if (!regened && regenCount > 60) {
			regened = true;
			regenCount = 0;
			move = true;
			init();
		}//if
	}//update

	public void draw(Graphics2D g) {
		if (show) {
			g.setColor(color);
			g.fill(rect);
			g.setColor(color.darker());
			g.drawRect((int) rect.getX() - 1, (int) rect.getY() - 1, (int) rect.getWidth() + 1, (int) rect.getHeight() + 1);	
		}//if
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

	/**
	 * Returns the live rectangle that update positions; init replaces it, so a reference held
	 * across regeneration stops being updated.
	 */
	public Rectangle getHitBox() {
		return rect;
	}//gethitBox

	public boolean isRegened() {
		return regened;
	}//isRegened

}//class
