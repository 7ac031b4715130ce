package com.lorrorio.enemy;

import com.lorrorio.enviornment.Block;
import com.lorrorio.fx.Tinter;
import com.lorrorio.player.Player;

import java.awt.Color;
import java.awt.Image;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.imageio.ImageIO;

/**
 * The basic enemy
 */
public class BasicEnemy extends EnemySuperClass
{

	/**
	 * Constructor for the BasicEnemy
	 * @param x - x coordinate to set the enemy block at
	 * @param y - y coordinate to set the enemy block at
	 * @param dy - initial dy of the enemy
	 * @param healthMult - multiplier applied to the starting health
	 * @param levelNum - the current level number
	 */
	public BasicEnemy(double x, double y, double dy,double healthMult, int levelNum)
	{
		super(x, y,healthMult,levelNum);
		width = 30;
		height = 35;
		health = 10;
		this.damage = 1.0;
		this.dy = dy;
		this.speed = 1.0;
		MAX_FALL_SPEED = 5;
		sprites = new Image[8];
		// sprites must be allocated before this call because assignSprite fills it by its length.
		assignSprite();
		this.healthMult = healthMult;
		// Health is scaled after the base of 10 is set, and the cast truncates it, e.g. healthMult
		// 1.5 gives 15. startHealth is copied afterwards so the bar starts full.
		this.health = (int)(this.health*healthMult);
		startHealth = this.health;
		spriteColor = new Color(255,80,200);
		
	}
	/**
	 * Loads the enemy sprites and tints them red
	 */
	@Override
	public void assignSprite() 
	{
		try 
		{
			for(int i=0;i<sprites.length;i++)
			{
				// If any of enemySprite0 to enemySprite7 fails to load, imageDidWork stays false
				// and draw uses the fallback shape.
				sprites[i] = Tinter.colorImage((ImageIO.read(new File("./sprites/enemySprite"+i+".png"))),new Color(155,0,0));
			}
			sprite = sprites[0];
			imageDidWork = true;
		} catch (IOException e) 
		{

		}
	}
	/**
	 * Will call and use the movementBehavior from {@link EnemySuperClass#movementBehavior(Player, ArrayList)}
	 */
	@Override
	public void movementBehavior(Player p,ArrayList<Block>blocks)
	{
		super.movementBehavior(p, blocks);
	}
}
