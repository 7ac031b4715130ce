package com.lorrorio.enemy;

import com.lorrorio.enemy.projectiles.EnemyIceFireProjectile;
import com.lorrorio.enemy.projectiles.EnemyProjectileSuperClass;
import com.lorrorio.enviornment.Block;
import com.lorrorio.player.Player;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.imageio.ImageIO;

/**
 * All of the BossEnemies battle contained inside one class
 *
 */
public class BossEnemy extends EnemySuperClass {
	/**
	 * Will determine what level the boss is on (level number divided by 10)
	 */
	private int bossLevel;
	/**
	 * ArrayList of bullets for the boss to shoot
	 */
	private ArrayList<EnemyProjectileSuperClass>bullets;
	/**
	 * Used for timing the bullets in the movement behavior
	 */
	private int timer;

	/**
	 * Constructor for the BossEnemy Class
	 * @param x - x coordinate
	 * @param y - y coordinate
	 * @param dy - dy value
	 * @param levelNum - passed into superclass constructor for later use
	 */
	public BossEnemy(double x, double y, double dy,int levelNum) {
		super(x, y, dy,levelNum);

		// Integer division groups levels by tens, e.g. levelNum 25 gives bossLevel 2.
		bossLevel = levelNum/10;
		timer = 0;
		width = 100;
		height = 150;
		health = 100;
		damage = 10.0;
		if(bossLevel == 2)
		{
			direction = true;
		}
		this.dy = dy;
		MAX_FALL_SPEED = 5;
		
		// sprites has to be sized here, before assignSprite loops over its length. bossLevel 5
		// gets an empty array and has no sprite branch, so it keeps the fallback shape.
		if(bossLevel == 1)
		{
			sprites = new Image[5];
			speed = 1.5;
		}
		else if(bossLevel == 2)
		{
			sprites = new Image[6];
			speed = 1.0;
		}
		else if(bossLevel == 3)
		{
			sprites = new Image[3];
			speed = 2.0;
		}
		else if(bossLevel == 4)
		{
			sprites = new Image[3];
			speed = 0.5;
			damage = 20.0;
		}
		else if(bossLevel == 5)
		{
			sprites = new Image[0];
		}
		jumper = false;
		assignSprite();
		startHealth = health;
		// Overrides the default bar width of 20 set by the superclass.
		healthBarMax = 100.0;
		spriteColor = new Color(75, 208, 45);
	
		bullets = new ArrayList<EnemyProjectileSuperClass>();
	}
	
	/**
	 * Updates the Boss's position as well as his bullet projectiles
	 */
	@Override
	public void update(Player p,ArrayList<Block>blocks)
	{
		super.update(p, blocks);
		// timer counts up after the movement step inside super.update. It is therefore 0 on the
		// first movement call, and the first shot fires immediately.
		timer++;
		for(int i=0;i<bullets.size();i++)
		{
			bullets.get(i).update(blocks, p);
			if(bullets.get(i).isFinished())
			{
				// Stepping i back keeps the element that slides into this index from being
				// skipped.
				bullets.remove(i);
				i--;
			}
		}
	}
	/**
	 * Draws the boss as well as his bullet projectiles
	 */
	@Override
	public void draw(Graphics2D g)
	{
		super.draw(g);
		for(int i=0;i<bullets.size();i++)
		{
			bullets.get(i).draw(g);
		}
	}
	
	/**
	 * Assigns Sprite for boss based on level numbers that the Boss is created at
	 */
	@Override
	public void assignSprite()
	{

		if(bossLevel == 1)
		{
			try
			{
				for(int i=0;i<sprites.length;i++)
				{
					sprites[i] = (ImageIO.read(new File("./sprites/bossSprite"+i+".png")));
				}
				sprite = sprites[0];
				imageDidWork = true;
			}
			catch(IOException e)
			{

			}
		}
		else if(bossLevel == 2)
		{
			try
			{
				for(int i=0;i<sprites.length;i++)
				{
					sprites[i] = (ImageIO.read(new File("./sprites/bossSprite2"+i+".png")));
				}
				sprite = sprites[0];
				imageDidWork = true;
			}
			catch(IOException e)
			{

			}
		}
		else if(bossLevel == 3)
		{
			try
			{
				for(int i=0;i<sprites.length;i++)
				{
					sprites[i] = (ImageIO.read(new File("./sprites/bossSprite3"+i+".png")));
				}
				sprite = sprites[0];
				imageDidWork = true;
			}
			catch(IOException e)
			{

			}
		}
		else if(bossLevel == 4)
		{
			try
			{
				for(int i=0;i<sprites.length;i++)
				{
					sprites[i] = (ImageIO.read(new File("./sprites/bossSprite4"+i+".png")));
				}
				sprite = sprites[0];
				imageDidWork = true;
			}
			catch(IOException e)
			{

			}
		}
	}
	
	/**
	 * Calls either the super updates movement behavior or the local boss behavior depending on boss's level number
	 */
	@Override
	public void movementBehavior(Player p,ArrayList<Block> blocks)
	{
		// Any other bossLevel, such as 5, gets no movement behavior, though update still applies
		// gravity.
		if(bossLevel == 1 || bossLevel == 3)
		{
			super.movementBehavior(p, blocks);
		}
		else if(bossLevel == 2|| bossLevel==4)
		{
			movementLevel2(p, blocks);
		}
	}
	
	/**
	 * The advanced moving boss that shoots projectiles to attack
	 * @param p
	 * @param blocks
	 */
	private void movementLevel2(Player p,ArrayList<Block>blocks)
	{
		// Keeps the boss between x 0 and 900.
		if(x<0)
		{
			x=0;
		}
		if(x>900)
		{
			x=900;
		}
		// Level 2 fires every 100 updates and level 4 every 30. Resetting timer keeps the count
		// small.
		if((timer%100)==0&&bossLevel==2)
		{
			timer =0;
			bullets.add(new EnemyIceFireProjectile(x, y, direction, 5, x, p.x));
		}
		else if((timer%30)==0&&bossLevel==4)
		{
			timer =0;
			bullets.add(new EnemyIceFireProjectile(x, y, direction, 5, x, p.x));
		}
		if(!hit && !falling)
		{
			// Unlike the base behavior, dx points away from the player, so this boss keeps its
			// distance while shooting.
			if(p.x<getX())
			{
				dx = speed;
				direction = true;
			}
			else if(p.x>getX())
			{
				dx = -speed;
				direction = false;
			}
			else
			{
				dx=0;
			}
		}

		if(!hit)
		{
			if(!rightIsClear(blocks))
			{
				dy = -5.0;
			}
			if(!leftIsClear(blocks))
			{
				dy = -5.0;
			}
			if(!bottomIsClear(blocks))
			{
				if(jumper)
				{
					dy = -5.0;
				}
			}
			// When boxed in on both sides and above, the boss is lifted 125 pixels.
			if(!rightIsClear(blocks)&&!leftIsClear(blocks)&&!topIsClear(blocks))
			{
				y = y-125;
				
			}
		}
	}
}
