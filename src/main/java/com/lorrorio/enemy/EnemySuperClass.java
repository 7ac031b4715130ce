package com.lorrorio.enemy;

import com.lorrorio.enviornment.Block;
import com.lorrorio.enviornment.BrickBlock;
import com.lorrorio.fx.Gib;
import com.lorrorio.main.GamePanel;
import com.lorrorio.player.BulletSuperClass;
import com.lorrorio.player.Player;
import com.lorrorio.terrain.Rectangle;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.util.ArrayList;
import java.util.Random;

/**
 * The superclass that both regular enemies and all boss objects extend.
 * <br> When a fat enemy hits a {@link BrickBlock} the block will be broken
 *
 */
public class EnemySuperClass {
	/**
	 * Boolean that is used in checking the direction for sprite flipping
	 */
	protected boolean direction;
	/**
	 * The Image currently drawn for the enemy
	 */
	protected Image sprite;
	/**
	 * Boolean used to check whether image files have been read successfully
	 */
	protected boolean imageDidWork;
	/**
	 * Variable used for getting the correct index from the sprites array
	 */
	private double spriteTicker = 0;
	/**
	 * An array of images that can hold each sprite for enemy animations
	 */
	protected Image[] sprites;
	/**
	 * Gives enemy ability to jump
	 */
	protected boolean jumper = false;
	/**
	 * The x coordinate of the enemy block
	 */
	protected double x;
	/**
	 * the y coordinate of the enemy block.
	 */
	double y;
	/**
	 * The value added to x during the update request
	 */
	double dx;
	/**
	 * The value added to y during the update request
	 */
	double dy;
	/**
	 * Boolean representing hit state
	 */
	public boolean hit;
	/**
	 * Int showing health of the Enemy.  Reference {@link #hit(ArrayList)} and {@link #hitD(int)} for exact deduction stats
	 */
	public int health;
	/**
	 * The damage the enemy does upon colliding with the player
	 */
	public double damage;
	/**
	 * Random color used to draw the fallback shape when no sprite could be loaded
	 */
	Color color;
	/**
	 * Random object used to determine {@link #color}, the shape and the jumping ability
	 */
	Random r = new Random();
	/**
	 * Width of the enemy block
	 */
	int width;
	/**
	 * height of the enemy block
	 */
	int height;
	/**
	 * Speed the enemy moves at
	 */
	double speed;
	/**
	 * Max downward speed during falling state
	 */
	int MAX_FALL_SPEED;
	/**
	 * random string to create the enemy block when an image cannot be loaded
	 */
	String shape;
	/**
	 * The top hit box of the enemy block
	 */
	Rectangle topHitBox;
	/**
	 * The right hit box of the enemy block
	 */
	Rectangle rightHitBox;
	/**
	 * The left hit box of the enemy block
	 */
	Rectangle leftHitBox;
	/**
	 * The bottom hit box of the enemy block
	 */
	Rectangle bottomHitBox;
	/**
	 * The entire hit box of the enemy block
	 */
	public Rectangle wholeHitBox;
	/**
	 * Determines whether an enemy is falling or not
	 */
	protected boolean falling = true;
	/**
	 * The health bar object used for drawing
	 */
	private Rectangle healthBar;
	/**
	 * The initial health of an enemy upon creation.  Used for scaling the health bar
	 */
	public double startHealth;
	/**
	 * The max width of health bars
	 */
	protected double healthBarMax;
	/**
	 * Rectangle sized by the current health; updated but not drawn
	 */
	Rectangle healthRect;
	/**
	 * Value the starting health is multiplied by
	 */
	double healthMult;
	/**
	 * The gibs to be used when an enemy loses all its health
	 */
	private Gib[] gibList;
	/**
	 * Boolean to alert the program to create and update the gibList with correct values taken from {@link #hit(ArrayList)} and {@link #hitD(int)}
	 */
	public boolean gib;
	/**
	 * An int to keep a count on how long gibs should be visible
	 */
	private int gibCount;
	/**
	 * Color set to the sprite value and placed in the gib contructors
	 */
	protected Color spriteColor;
	/**
	 * The level number the enemy was created on, used when drawing bosses
	 */
	private int levelNum;
	/**
	 * EnemySuperclass constructor sets all the default values for this class (and is shared with its subclasses).
	 * @param x - The x coordinate of {@link #wholeHitBox}
	 * @param y - The y coordinate of {@link #wholeHitBox}
	 * @param healthMult - declared {@link #healthMult} to be used later
	 * @param levelNum - declared {@link #levelNum} to be used later
	 */
	public EnemySuperClass(double x,double y,double healthMult, int levelNum)
	{
		// nextInt(255) gives 0 to 254 per channel.
		color = new Color(r.nextInt(255),r.nextInt(255),r.nextInt(255));
		this.x = x;
		this.y = y;
		topHitBox = new Rectangle();
		rightHitBox = new Rectangle();
		leftHitBox = new Rectangle();
		bottomHitBox = new Rectangle();
		healthRect = new Rectangle();
		wholeHitBox = new Rectangle();
		healthBar = new Rectangle();
		healthBarMax = 20.0;
		this.levelNum = levelNum;
		imageDidWork = false;
		int shapeIndex = r.nextInt(3);
		int jumpRoll = r.nextInt(10);
		if(shapeIndex ==0)
			shape = "Rectangle";
		else if(shapeIndex ==1)
			shape = "Triangle";
		else if(shapeIndex ==2)
			shape = "Circle";
		// About one enemy in ten becomes a jumper, and a FatEnemy never does. The instanceof check
		// already sees the subclass inside this constructor.
		if(jumpRoll==0&&!(this instanceof FatEnemy))
		{
			jumper = true;
		}
		// There are always between 3 and 9 gibs, so the creation loops always set gib.
		gibList = new Gib[r.nextInt(7)+3];
		gib = false;
		gibCount = 0;
	}
	/**
	 * Updates the {@link #wholeHitBox}, falling variable, and all the other hitbox values as well as the health bar position and health bar width depending on its current health.  
	 * @param p - used to pass into {@link #movementBehavior(Player, ArrayList)}
	 * @param blocks - used to pass into {@link #movementBehavior(Player, ArrayList)}
	 */
	public void update(Player p,ArrayList<Block> blocks)
	{
		// While gibbing, only the gibs move. After more than 50 such updates hit is set.
		if(gib)
		{
			for(int i=0;i<gibList.length;i++)
			{
				gibList[i].update(blocks);
			}
			gibCount++;
		}
		if(gibCount>50)
		{
			hit = true;
		}
		if(!gib)
		{
			// The hitbox is set both before and after moving, so collision sees the post-move
			// position.
			wholeHitBox.setBounds((int)getX(), (int)y, width, height);
			// Gravity is only added while dy is below MAX_FALL_SPEED, so dy can overshoot it by at
			// most one GRAVITY step.
			if(dy<MAX_FALL_SPEED)
			{
				dy+=Player.GRAVITY;
			}
			x+=dx;
			y+=dy;
			// Each edge box is a 3-pixel strip. The side strips are inset one pixel at top and
			// bottom so they do not touch the floor or ceiling.
			topHitBox.setBounds((int)getX(), ((int)y)-3,width, 3);
			bottomHitBox.setBounds((int)getX(), ((int)y)+height, width, 3);
			rightHitBox.setBounds((int)getX(), (int)y+1, 3,height-2);
			leftHitBox.setBounds((int)getX()+width-3, (int)y+1, 3, height-2);
			healthRect.setBounds((int)getX(), (int)y-3, health, 2);
			wholeHitBox.setBounds((int)getX(), (int)y, width, height);
			// Width scales with remaining health, e.g. health 5 of startHealth 10 with
			// healthBarMax 20 gives 10.
			healthBar.setBounds((int)getX(), (int)y-2, (int) healthBarMax*(health/startHealth), 2);
			// Falling below the panel sets hit, the same flag set after gibbing.
			if(y>GamePanel.HEIGHT)
			{
				hit = true;
			}
			if(!gib)
				movementBehavior(p, blocks);
			// The frame advances by speed/4 per update, e.g. speed 1 changes frame every 4
			// updates. Once the index reaches sprites.length it wraps to 0.
			spriteTicker += speed/4;
			if(spriteTicker%10 >= sprites.length) 
			{
				spriteTicker = 0;
			}
			// The frame only changes while the enemy stands on something.
			if(!falling)
			{
				if(sprites.length>0)
					sprite = sprites[(int)(spriteTicker%10)];
			}
		}
	}
	/**
	 * Draws the Enemy sprite at the (int)x & y coordinates, or a shape in {@link #color} if no sprite could be loaded.
	 * @param g - Graphics2D object to draw with.
	 */
	public void draw(Graphics2D g)
	{
		if(gib)
		{
			for(int i=0;i<gibList.length;i++)
			{
				gibList[i].draw(g);
			}
		}
		if(!gib)
		{

			if(!imageDidWork)
			{
				// In the fallback triangle, the base corners sit at the bottom and the apex at the
				// top centre.
				int[] xPoints = new int[3];
				int[] yPoints = new int[3];

				xPoints[0] = (int)getX();
				xPoints[1] = (int)getX()+(width/2);
				xPoints[2] = (int)getX()+width;
				yPoints[0] = (int)y+height;
				yPoints[1] = (int)y;
				yPoints[2] = (int)y+height;
				int numPoints = 3;
				g.setColor(color);
				if(shape.equals("Rectangle"))
				{
					g.fill(wholeHitBox);
				}
				else if(shape.equals("Triangle"))
				{
					g.fillPolygon(xPoints, yPoints, numPoints);
				}
				else if(shape.equals("Circle"))
				{
					g.fillOval((int)getX(), (int)y, width, height);

				}
			}
			else
			{
				// Bosses on levels 10 and 20 are mirrored when direction is true, and all other
				// enemies when it is false. Drawing from the right edge with a negative width
				// mirrors the image.
				if(this instanceof BossEnemy&&(levelNum == 20||levelNum==10))
				{
					if(direction)
						g.drawImage(sprite, ((int)getX()+width), (int)y+3, -width, height, null, null);
					else
					{
						g.drawImage(sprite, ((int)getX()), (int)y+3, width, height, null, null);
					}
				}
				else
				{
					if(!direction)
						g.drawImage(sprite, ((int)getX()+width), (int)y+3, -width, height, null, null);
					else
					{
						g.drawImage(sprite, ((int)getX()), (int)y+3, width, height, null, null);
					}
				}

			}
			// Only the outline of the health bar is drawn.
			g.setColor(Color.yellow);
			g.drawRect((int)healthBar.getX(), (int)healthBar.getY(), (int)healthBar.getWidth(), (int)healthBar.getHeight());
		}
	}
	
	/**
	 * assigns sprite for Enemy.  Overridden by subclasses that load sprites
	 */
	protected void assignSprite()
	{

	}
	/**
	 * Used to update the correct values inside the dy & dx values.  To be read in {@link #update(Player, ArrayList)} request to update dy & dx for x & y position and also {@link #collision(ArrayList)} in order to compute dy & dx when it collides with a block.
	 * @param p - Requires the Player in order to update accordingly
	 * @param blocks - Used here for computing collision movement depending on {@link #leftIsClear(ArrayList)}, {@link #rightIsClear(ArrayList)}, {@link #topIsClear(ArrayList)}, and {@link #bottomIsClear(ArrayList)}
	 */
	protected void movementBehavior(Player p,ArrayList<Block>blocks)
	{
		// dx is only recomputed on the ground, so an airborne enemy keeps its last horizontal
		// speed.
		if(!hit && !falling)
		{
			if(p.x<getX())
			{
				dx = -speed;
				direction = false;
			}
			else if(p.x>getX())
			{
				dx = speed;
				direction = true;
			}
			else
			{
				dx=0;
			}
		}
		
		if(!hit)
		{
			// A wall on either side makes the enemy hop. A jumper also hops whenever its bottom
			// touches a block.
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
			// When boxed in on both sides and above, the enemy is lifted 125 pixels.
			if(!rightIsClear(blocks)&&!leftIsClear(blocks)&&!topIsClear(blocks))
			{
				y = y-125;
				
			}
		}
	}
	/**
	 * The enemy checks and achieves the necessary movements once it has collided with a {@link Block}.
	 * @param blocks - The blocks to check for collisions
	 */
	public void collision(ArrayList<Block>blocks)
	{
		for(int i=0;i<blocks.size();i++)
		{
			Block b = blocks.get(i);
			// Broken blocks are ignored.
			if(!b.hit)
			{
				if(topHitBox.intersects(b.bottomhitBox))
				{
					// A FatEnemy breaks brick blocks on contact instead of being pushed back.
					if(this instanceof FatEnemy&&b instanceof BrickBlock)
					{
						b.hit = true;
					}
					else
					{
						// After touching a ceiling, the enemy is pushed down one pixel and starts
						// moving down.
						dy = .5;
						y++;
					}
				}
				if(bottomHitBox.intersects(b.topHitBox))
				{
					if(this instanceof FatEnemy&&b instanceof BrickBlock)
					{
						b.hit = true;
					}
					else
					{
						dy = -.1;
						y--;
						// This is the only place falling is cleared, which enables chasing and
						// frame changes.
						falling = false;
					}
				}
				if(leftHitBox.intersects(b.leftHitBox))
				{
					if(this instanceof FatEnemy&&b instanceof BrickBlock)
					{
						b.hit = true;
					}
					else
					{
						dx = -.5;
						x--;
					}

				}
				if(rightHitBox.intersects(b.rightHitBox))
				{
					if(this instanceof FatEnemy&&b instanceof BrickBlock)
					{
						b.hit = true;
					}
					else
					{
						dx = .5;
						x++;
					}
				}
			}
		}
	}
	
	/**
	 * Checks the blocks in the blocks ArrayList for the first one that overlaps the new rectangle.  If an intersection is detected then the program will check whether that block has been broken.<br>
	 * If the block has not been broken then the program returns false, otherwise it returns true.
	 * @param blocks - blocks ArrayList passed in that is being currently used
	 * @return If no intersection is detected or the first intersecting block has been hit, then it will return true.
	 */
	protected boolean leftIsClear(ArrayList<Block>blocks)
	{
		for(int i=0;i<blocks.size();i++)
		{
			Block b = blocks.get(i);
			Rectangle newRight = new Rectangle();
			// The probe is the block's leftHitBox moved one pixel left. Only the first
			// intersecting block in list order decides, so a broken block listed earlier hides an
			// unbroken one after it.
			newRight.setBounds((int)b.leftHitBox.getX()-1, (int)b.leftHitBox.getY(), (int)b.leftHitBox.getWidth(), (int)b.leftHitBox.getHeight());
			if(leftHitBox.intersects(newRight))
			{
				if(!b.hit)
				{
					return false;
				}
				else
				{
					return true;
				}
			}
		}
		return true;
	}
	/**
	 * Checks the blocks in the blocks ArrayList for the first one that overlaps the new rectangle.  If an intersection is detected then the program will check whether that block has been broken.<br>
	 * If the block has not been broken then the program returns false, otherwise it returns true.
	 * @param blocks - blocks ArrayList passed in that is being currently used
	 * @return If no intersection is detected or the first intersecting block has been hit, then it will return true.
	 */
	protected boolean rightIsClear(ArrayList<Block>blocks)
	{
		for(int i=0;i<blocks.size();i++)
		{
			Block b = blocks.get(i);
			Rectangle newLeft = new Rectangle();
			// The probe is the block's rightHitBox moved one pixel right. As above, the first
			// intersecting block decides.
			newLeft.setBounds((int)b.rightHitBox.getX()+1, (int)b.rightHitBox.getY(), (int)b.rightHitBox.getWidth(), (int)b.rightHitBox.getHeight());
			if(rightHitBox.intersects(newLeft))
			{
				if(!b.hit)
				{
					return false;
				}
				else
				{
					return true;
				}
			}
		}
		return true;
	}
	/**
	 * Checks the blocks in the blocks ArrayList for the first one that overlaps the new rectangle.  If an intersection is detected then the program will check whether that block has been broken.<br>
	 * If the block has not been broken then the program returns false, otherwise it returns true.
	 * @param blocks - blocks ArrayList passed in that is being currently used
	 * @return If no intersection is detected or the first intersecting block has been hit, then it will return true.
	 */
	protected boolean topIsClear(ArrayList<Block>blocks)
	{
		for(int i=0;i<blocks.size();i++)
		{
			Block b = blocks.get(i);
			Rectangle newBottom = new Rectangle();
			// The probe is the block's bottom box moved one pixel down.
			newBottom.setBounds((int)b.bottomhitBox.getX(), (int)b.bottomhitBox.getY()+1, (int)b.bottomhitBox.getWidth(), (int)b.bottomhitBox.getHeight());
			if(topHitBox.intersects(newBottom))
			{
				if(!b.hit)
				{
					return false;
				}
				else
				{
					return true;
				}
			}
		}
		return true;
	}
	/**
	 * Checks the blocks in the blocks ArrayList for the first one that overlaps the new rectangle.  If an intersection is detected then the program will check whether that block has been broken.<br>
	 * If the block has not been broken then the program returns false, otherwise it returns true.
	 * @param blocks - blocks ArrayList passed in that is being currently used
	 * @return If no intersection is detected or the first intersecting block has been hit, then it will return true.
	 */
	protected boolean bottomIsClear(ArrayList<Block>blocks)
	{
		for(int i=0;i<blocks.size();i++)
		{
			Block b = blocks.get(i);
			Rectangle newTop = new Rectangle();
			newTop.setBounds((int)b.rightHitBox.getX(), (int)b.rightHitBox.getY()-3, (int)b.rightHitBox.getWidth(), (int)b.rightHitBox.getHeight());
			if(bottomHitBox.intersects(newTop))
			{
				if(!b.hit)
				{
					return false;
				}
				else
				{
					return true;
				}
			}
		}
		return true;
	}
	
	/**
	 * Will check bullets intersection with the {@link #wholeHitBox} rectangle, removing health depending on how much damage each intersecting bullet did.<br>
	 * If health becomes less then or equal to {@code 0}, then it will create gibs and place them inside {@code gibList}.
	 * @param bullets - the player's bullets to check
	 */
	public void hit(ArrayList<BulletSuperClass> bullets)
	{
		try {
			for(int i=0;i<bullets.size();i++)
			{
				// Once gib is set, bullets no longer hit this enemy.
				if(!gib&&bullets.get(i).hitbox.intersects(wholeHitBox))
				{
					// Health is only reduced while positive.
					if(health>0)
					{
						health-=bullets.get(i).getDamage();
					}
					if(health<=0)
					{
						// gib is still false for the killing bullet, so this method counts each
						// kill once.
						Player.enemiesKilled++;
						if(!gib)
						{
							for(int k=0;k<gibList.length;k++)
							{
								gibList[k] = new Gib((int)getX(),(int)y,spriteColor,spriteColor.darker(),5);
								gib = true;
							}
						}
					}
					// Every intersecting bullet is told it hit, including the killing one.
					bullets.get(i).hit();
					
				}
			}
		} catch (NullPointerException e) 
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Will subtract health by the damage sent to the method.<br>
	 * If health becomes less then or equal to {@code 0}, then it will create gibs and place them inside {@code gibList}.
	 * @param damage - the damage to subtract from health
	 */
	public void hitD(int damage)
	{
		health -= damage;
		if(health<=0)
		{
			Player.enemiesKilled++;
			if(!gib)
			{
				// Gibs are created only once, guarded by the gib flag.
				for(int k=0;k<gibList.length;k++)
				{
					gibList[k] = new Gib((int)getX(),(int)y,spriteColor,spriteColor.darker(),5);
					gib = true;
				}
			}
		}
	}
	/**
	 * Will set health to the value sent to the method.<br>
	 * If health becomes less then or equal to {@code 0}, then it will create gibs and place them inside {@code gibList}.
	 * @param health - the new health value
	 */
	public void hitH(int health)
	{
		// Sets health outright rather than subtracting from it.
		this.health = health;
		if(this.health<=0)
		{
			Player.enemiesKilled++;
			if(!gib)
			{
				for(int k=0;k<gibList.length;k++)
				{
					gibList[k] = new Gib((int)getX(),(int)y,spriteColor,spriteColor.darker(),5);
					gib = true;
				}
			}
		}
	}
	/**
	 * Returns {@link #hit}
	 */
	public boolean getHit()
	{
		return hit;
	}
	/**
	 * Returns {@link #x} as a double 
	 * @return double of {@link #x}
	 */
	public double getX()
	{
		return x;
	}
	/**
	 * Returns {@link #y} as a double
	 * @return double of {@link #y}
	 */
	public double getY()
	{
		return y;
	}
}
