/*
 * Base terrain tile: a 25x25 rectangle with four 4-pixel edge strips that moving objects test
 * against, plus a random fallback color and an image a subclass may load. Setting the hit flag
 * makes collision code skip the tile. For brick tiles, draw also counts down the hit state.
 */
package com.lorrorio.enviornment;

import com.lorrorio.terrain.Rectangle;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.io.File;
import java.util.Random;

public class Block {

	public static final int DEFAULT_BLOCK_WIDTH = 25;
	public static final int DEFAULT_BLOCK_HEIGHT = 25;

	protected int x, y;
	private int width, height;
	public Color color;
	private Random r = new Random();
	public Rectangle topHitBox;
	public Rectangle rightHitBox;
	public Rectangle leftHitBox;
	public Rectangle bottomhitBox;

	public Rectangle block;
	File imageFile;
	Image sprite;
	
	public boolean hit;
	boolean imageDidWork = false;

	protected int hitTimer = 0;

	public Block(int x, int y) {
		this.x = x;
		setY(y);
		width = DEFAULT_BLOCK_WIDTH;
		height = DEFAULT_BLOCK_HEIGHT;
		block = new Rectangle(x,y,width,height);

		// For a block at (0,0): top (0,0,25,4), bottom (0,21,25,4), left (0,1,4,23), right
		// (21,1,4,23); the side strips are inset one pixel at each end.
		topHitBox = new Rectangle(x, y, width, 4);
		bottomhitBox = new Rectangle(x, y + height - 4, width, 4);
		leftHitBox = new Rectangle(x, y + 1, 4, height - 2);
		rightHitBox = new Rectangle(x + width - 4, y + 1, 4, height - 2);

		color = new Color(r.nextInt(255), r.nextInt(255), r.nextInt(255));
		// Subclass overrides run here, before the subclass's own field initializers, so readImage
		// must not rely on those fields.
		this.readImage();
		block.setBounds(x, y, width, height);
	}//Block
	
	public void hit(){
		hit = true;
	}//hit

	protected void readImage(){}
	
	public void draw(Graphics2D g) {
		if(this instanceof BrickBlock){
			// A hit brick is not drawn while hitTimer counts up once per draw; once the count
			// reaches 500, the next draw restores the brick.
			if(hitTimer == 500 && hit){
				hit = false;
				hitTimer = 0;
			}else if(hit){
				hitTimer++;
			}

			if(!hit){
				if(!imageDidWork){
					g.setColor(color);
					g.fill(block.getRect());
				}else{
					g.drawImage(sprite, x, getY(), width, height, null, null);
				}
			}
		}else if (!imageDidWork) {
			g.setColor(color);
			g.fill(block.getRect());
			g.setColor(Color.red);
		}else{
			g.drawImage(sprite, x, getY(), width, height, null, null);
		}//else
	}//draw

	public int getY() {

		return y;
	}

	public void setY(int y) {

		this.y = y;
	}
}//class
