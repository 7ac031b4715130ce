/*
 * Drives an enemy shot that flies sideways while curving downward, animates through 16 tinted
 * frames and damages the player on contact. A subclass constructor must call setColor, because
 * that call fills sprites. update then runs once per tick and ends the shot on terrain contact or
 * after the last frame. draw renders the current frame, or a placeholder box if loading failed.
 */
package com.lorrorio.enemy.projectiles;

import com.lorrorio.enviornment.Block;
import com.lorrorio.fx.Tinter;
import com.lorrorio.player.Player;
import com.lorrorio.terrain.Rectangle;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.imageio.ImageIO;

public class EnemyProjectileSuperClass {
	private double x, y, dx, dy;
	private int damage;
	private boolean finished;
	private int spriteTicker, ticker;
	private Rectangle hitBox;
	
	private Image[] sprites;
	private Image sprite;
	private boolean imageDidWork;
	
	private Color color;
	private double bossx;
	private double playerx;

	public EnemyProjectileSuperClass(double x, double y, boolean left, int damage, double bossx, double playerx){
		this.x = x;
		this.y = y;
		
		this.bossx = bossx;
		this.playerx = playerx;
		
		this.damage = damage;
		
		spriteTicker = 0;
		hitBox = new Rectangle();
		
		ticker = 0;
		
		if(!left){
			this.dx = 3;
		}
		else dx = -3;
		// A shot starts with a horizontal speed of 3 px toward the side given by left and a slight
		// upward drift.
		dy = -1;
	}
	
	protected void setColor(Color c){
		this.color = c;
		getSprites();
	}

	private void getSprites() {
		sprites = new Image[16];
		try{
			for(int i = 0; i < sprites.length; i++){
				sprites[i] = Tinter.colorImage(ImageIO.read(new File("./sprites/bossProjectile" + i + ".png")),this.color);
			}
			sprite = sprites[0];
			imageDidWork = true;
			}
		catch(IOException e){
			e.printStackTrace();
		}
	}

	public void update(ArrayList<Block> terrain, Player p) {
		
		// The downward pull shrinks with the boss-to-player distance: 200 px apart adds 0.05 per
		// tick, while a gap under 1 px is clamped to 1 and adds 10.
		dy += 10/Math.max(1, Math.abs(playerx - bossx));
		hitBox.setBounds(x, y, 64, 64);
		ticker++;
		
		if(collision(terrain)){
			finished = true;
		}//if
		
		if(ticker % 10 == 0){
			spriteTicker++;
		}//if
		
		// Frames advance every 10 ticks, so the 16-frame shot finishes at tick 160; this test
		// comes first so that sprites[spriteTicker] stays in range.
		if(spriteTicker > sprites.length-1){
			finished = true;
		}//if
		
		if(!finished){
			sprite = sprites[spriteTicker];
		}//if
		
		// The hit box is placed before the move below, so contact is tested at the position from
		// the start of the tick.
		if(hitBox.intersects(p.rightHitBox) || hitBox.intersects(p.leftHitBox)){
			p.hit(damage);
		}//if
		
		x += dx;
		y += dy;
		
	}
	
	public boolean collision(ArrayList<Block> terrain){
		for(int i = 0; i < terrain.size(); i++){
			Block b = terrain.get(i);
			
			if(!b.hit){
				if(hitBox.intersects(b.block)){
					return true;
				}//if
			}//if
		}//for
		
		return false;
	}

	public void draw(Graphics2D g) {
		if(imageDidWork){
			g.drawImage(sprite, (int) x, (int)y, null);
		}//if
		else{
			g.drawRect((int)x, (int)y, 10, 10);
		}
	}

	public double getX() {

		return x;
	}

	public double getY() {

		return y;
	}

	public int getDamage() {

		return damage;
	}

	public boolean isFinished() {

		return finished;
	}

}
