/*
 * Models the player in a side-view platform game: it loads sprite frames, turns key events into
 * movement, jump and fire flags, and on each update moves the body, runs bullets and block
 * collisions, then draws the character and a health HUD. update drives the flow: it rebuilds the
 * edge hitboxes from the current position, asks the check*Collision methods whether each side is
 * clear, then moves, while hit feeds both damage and healing into health. Health, gun, gravity,
 * fire rate, color and the cheat flags are static, so every Player shares them, and a new Player
 * resets them unless a cheat flag protects them.
 */
package com.lorrorio.player;

import com.lorrorio.enemy.EnemySuperClass;
import com.lorrorio.enviornment.Block;
import com.lorrorio.fx.HealthGib;
import com.lorrorio.fx.Tinter;
import com.lorrorio.main.GamePanel;
import com.lorrorio.terrain.Rectangle;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import javax.imageio.ImageIO;

public class Player {

	/**
	 * Minimum ticks between shots; shoot fires only once fireCounter exceeds it, so 15 gives one
	 * shot every 16 ticks.
	 */
	public static int FIREING_RATE;
	public static double health;
	public static double GRAVITY;
	public static boolean cheated;
	/**
	 * Each flag stops the constructor (and setGun, for the gun) from overwriting the matching
	 * static value; cheatedGrav also turns on the S key and the W/S release stop in the key
	 * handlers.
	 */
	public static boolean cheatedHealth;
	public static boolean cheatedGun;
	public static boolean cheatedGrav;
	public static boolean cheatedEnemies;
	public static int shotsFired;
	public static int enemiesKilled;
	public static String gun;

	private static Random r = new Random();
	private static final double MAX_VELOCITY = 5;

	public double x = 0, y = 650;
	public double dx, dy;
	public int width = 25, height = 35;
	public static Color color;
	/**
	 * Hitbox variables
	 */
	public Rectangle topHitBox = new Rectangle();
	public Rectangle leftHitBox = new Rectangle();
	public Rectangle rightHitBox = new Rectangle();
	public Rectangle bottomHitBox = new Rectangle();
	private Rectangle healthRect = new Rectangle();
	private Rectangle healthRectOutline = new Rectangle();
	private Color healthColor = new Color(0, 255, 0);
	public boolean dead = false;
	/**
	 * Movement variables
	 */
	public boolean falling = true;
	public boolean jumping = false;
	public boolean facingLeft = false;
	private ArrayList<BulletSuperClass> bullets = new ArrayList<BulletSuperClass>();
	private int fireCounter = 0;
	private Rectangle wholeHitBox = new Rectangle();
	/**
	 * Vertical offset of the outer shotgun pellets, drawn once per Player as 2, 3 or 4 pixels.
	 */
	private final int shotgunDiff;

	private Image sprite;
	private Image[] sprites = new Image[8];
	private Image[] spriteJumping = new Image[3];
	/**
	 * Advances 0.25 per tick, so each of the eight walking frames shows for four ticks.
	 */
	private double spriteTicker = 0;
	/**
	 * Set only after every frame of a known skin loads; while false, draw uses the triangle
	 * fallback.
	 */
	private boolean didImageWork = false;
	private boolean moving = false;
	private boolean movingLeft = false;
	private boolean movingRight = false;
	private boolean shooting = false;
	/**
	 * Airborne flag used to choose jump frames; cleared once the bottom hitbox touches a block.
	 */
	private boolean jumped = false;
	/**
	 * Ticks spent with hit set; past 60 the player is marked dead.
	 */
	private int hitCount = 0;
	public boolean hit = false;
	private String skin;
	private Rectangle healthBar = new Rectangle();
	/**
	 * Health at construction, used as the denominator of the overhead bar.
	 */
	protected double startHealth;
	protected double healthBarMax;

	public Player(String g, String skin) {
		if (g == null) {
			g = "Pistol";
		}

		if (skin == null) {
			skin = "Default";
		}

		this.skin = skin;

		shotgunDiff = r.nextInt(3) + 2;
		if (!cheatedHealth) {
			health = 100;
		}
		if (!cheatedGrav) {
			GRAVITY = .2;
		}
		if (!cheatedGun) {
			gun = g;

			if (gun.equals("Pistol")) {
				FIREING_RATE = 15;
			} else if (gun.equals("Shotgun")) {
				FIREING_RATE = 10;
			} else if (gun.equals("Sniper")) {
				FIREING_RATE = 10;
			} else if (gun.equals("Rocket Launcher")) {
				FIREING_RATE = 30;
			}
		}

		// The outline starts one pixel left and up of the fill and is two pixels wider, so the
		// fill sits inside a one-pixel border.
		healthRectOutline.setBounds(2, 20, (int) health + 2, 11);
		healthRect.setBounds(3, 21, (int) health, 9);
		// The color is static, so each new Player replaces it for all Players; it is used only by
		// the triangle fallback.
		color = new Color(r.nextInt(255), r.nextInt(255), r.nextInt(255));
		loadSprites();

		startHealth = health;
		healthBarMax = 20;
	}

	/**
	 * Loads sprite0–sprite7 as walking frames and three jump frames; the non-default skins tint
	 * the same files with Tinter. An unknown skin name loads nothing, and any read failure leaves
	 * didImageWork false.
	 */
	private void loadSprites() {
		if (skin.equals("Default")) {
			try {
				for (int i = 0; i < sprites.length; i++) {
					sprites[i] = ImageIO.read(new File("./sprites/sprite" + i + ".png"));
				}
				for (int i = 0; i < spriteJumping.length; i++) {
					// Jump files are numbered from 3, so i = 0..2 reads jumpingSprite3 to
					// jumpingSprite5.
					spriteJumping[i] = ImageIO.read(new File("./sprites/jumpingSprite" + (i + 3) + ".png"));
				}

				sprite = sprites[0];
				didImageWork = true;
			} catch (FileNotFoundException e) {
				System.out.println("File Not Found Player");
			} catch (IOException e) {
				System.out.println("IO Exception Player");
			}
		} else if (skin.equals("Energy")) {
			try {
				for (int i = 0; i < sprites.length; i++) {
					sprites[i] = Tinter.colorImage(ImageIO.read(new File("./sprites/sprite" + i + ".png")), new Color(155, 0, 0));
				}
				for (int i = 0; i < spriteJumping.length; i++) {
					spriteJumping[i] = Tinter.colorImage(ImageIO.read(new File("./sprites/jumpingSprite" + (i + 3) + ".png")), new Color(155, 0, 0));
				}

				sprite = sprites[0];
				didImageWork = true;
			} catch (FileNotFoundException e) {
				System.out.println("File Not Found Player");
			} catch (IOException e) {
				System.out.println("IO Exception Player");
			}
		} else if (skin.equals("Growth")) {
			try {
				for (int i = 0; i < sprites.length; i++) {
					sprites[i] = Tinter.colorImage(ImageIO.read(new File("./sprites/sprite" + i + ".png")), new Color(0, 125, 0));
				}
				for (int i = 0; i < spriteJumping.length; i++) {
					spriteJumping[i] = Tinter.colorImage(ImageIO.read(new File("./sprites/jumpingSprite" + (i + 3) + ".png")), new Color(0, 125, 0));
				}

				sprite = sprites[0];
				didImageWork = true;
			} catch (FileNotFoundException e) {
				System.out.println("File Not Found Player");
			} catch (IOException e) {
				System.out.println("IO Exception Player");
			}
		} else if (skin.equals("Loyal")) {
			try {
				for (int i = 0; i < sprites.length; i++) {
					sprites[i] = Tinter.colorImage(ImageIO.read(new File("./sprites/sprite" + i + ".png")), new Color(0, 0, 155));
				}
				for (int i = 0; i < spriteJumping.length; i++) {
					spriteJumping[i] = Tinter.colorImage(ImageIO.read(new File("./sprites/jumpingSprite" + (i + 3) + ".png")), new Color(0, 0, 155));
				}

				sprite = sprites[0];
				didImageWork = true;
			} catch (FileNotFoundException e) {
				System.out.println("File Not Found Player");
			} catch (IOException e) {
				System.out.println("IO Exception Player");
			}
		}
	}

	public ArrayList<BulletSuperClass> getBullets() {
		return bullets;
	}

	/**
	 * Runs one game tick. Movement, physics and animation run only while the player is alive; the
	 * health pickup check after that block runs every tick.
	 */
	public void update(ArrayList<Block> blocks, ArrayList<EnemySuperClass> enemies, HealthGib hgib) {
		if (isHit()) {
			hitCount++;
		}
		// Gives 60 ticks of the loss screen after health runs out before dead is set.
		if (hitCount > 60) {
			dead = true;
		}

		if (!isHit()) {
			checkCollision(blocks);
			checkEnemyCollision(enemies);
			fireCounter++;
			falling = true;
			// Below the panel the player loses 1 health per tick, so from 100 health it takes
			// about 100 ticks to die.
			if (y > GamePanel.HEIGHT) {
				hit(1);
			}

			// Hitboxes are thin strips just outside each edge, built from the position at the
			// start of the tick; the bottom strip is inset 3 pixels per side so wall contact does
			// not count as floor.
			topHitBox.setBounds((int) x, (int) y - 3, width, 3);
			bottomHitBox.setBounds((int) x + 3, (int) y + height, width - 6, 3);
			leftHitBox.setBounds((int) x, (int) y + 1, 3, height - 2);
			rightHitBox.setBounds((int) x + width - 3, (int) y + 1, 3, height - 2);
			wholeHitBox.setBounds((int) x, (int) y, width, height);

			// Bar width scales with remaining health: at 50 of 100, 20 * 0.5 gives 10 pixels.
			healthBar.setBounds((int) x, (int) y - 2, (int) healthBarMax * (health / startHealth), 2);

			for (int i = 0; i < bullets.size(); i++) {
				bullets.get(i).update();
				if (bullets.get(i).reached) {
					// Stepping i back after removal keeps the element that shifted into slot i
					// from being skipped.
					bullets.remove(i);
					i--;
				}
			}

			moving = movingRight || movingLeft || movingRight && movingLeft;

			spriteTicker += 0.25;
			// Resets once the ticker hits 8, so spriteNum stays in 0–7.75 and its int cast indexes
			// the eight walking frames.
			if (spriteTicker % 10 >= 8) {
				spriteTicker = 0;
			}

			if (shooting) {
				shoot(facingLeft);
			}

			// Each check returns true when that side is clear, so moves happen only away from
			// blocks; left wins if both keys are held.
			if (movingLeft && checkLeftCollision(blocks)) {
				x -= 3;
			} else if (movingRight && checkRightCollision(blocks)) {
				x += 3;
			}

			if (falling) {
				dy += GRAVITY;
			}

			// Caps fall speed at 5 pixels per tick.
			if (dy > MAX_VELOCITY) {
				dy = MAX_VELOCITY;
			}

			if (!checkBottomCollision(blocks) && jumped) {
				jumped = false;
			}

			// Checks for jumping, hitting ceiling or head, bumping against top
			// of platform, and hitting the floor
			if (jumping) {
				dy = -6;
				jumped = true;
			}

			// A blocked head cancels upward motion: dy becomes 1 and the jump ends.
			if (!checkTopCollision(blocks)) {
				dy = 1;
				falling = true;
				jumping = false;
			}

			// With a clear floor y advances by dy; on contact, checkBottomCollision instead snaps
			// y to the block top.
			if (checkBottomCollision(blocks)) {
				y += dy;
				falling = false;
			}

			// Applies the first upward step of a jump started while standing on a block.
			if (!checkBottomCollision(blocks) && jumping) {
				y += dy;
				jumping = false;
			}

			double spriteNum = spriteTicker % 10;

			if (moving && !jumped) {
				sprite = sprites[(int) spriteNum];
			} else if (!moving && !jumped) {
				sprite = sprites[0];
			} else if (jumped && dy > 2) {
				sprite = spriteJumping[2];
			} else if (jumped && dy < -2) {
				sprite = spriteJumping[0];
			} else if (jumped) {
				sprite = spriteJumping[1];
			}

			dx = 0;
		}

		if (wholeHitBox.getRect().intersects(hgib.getHitBox()) && !hgib.isCollected()) {
			hgib.collect();

			// Healing is hit with negative damage; a pickup touched above 90 health is used up
			// with no heal, so 90 + 10 is the most it reaches.
			if (health <= 90) {
				hit(-10);
			}
		}
	}

	public void draw(Graphics2D g) {

		if (!isHit()) {

			if (!didImageWork) {

				int[] xPoints = new int[3];
				int[] yPoints = new int[3];

				// Fallback triangle: apex at top center, base along the bottom edge.
				xPoints[1] = (int) x + width / 2;
				xPoints[0] = (int) x;
				xPoints[2] = (int) x + width;

				yPoints[1] = (int) y;
				yPoints[0] = (int) y + height;
				yPoints[2] = (int) y + height;

				int numPoints = 3;

				g.setColor(color);
				g.fillPolygon(xPoints, yPoints, numPoints);

				g.setColor(Color.GRAY);

				if (!facingLeft) {
					g.fillRect((int) x + width - 5, (int) y + height / 2, 12, 2);
				} else {
					g.fillRect((int) x - 12 + 5, (int) y + height / 2, 12, 2);
				}
			} else {
				// A negative width mirrors the image to face left; while falling fast the jump
				// frame is drawn 8 pixels wider on each side.
				if (facingLeft) {
					if (jumped && dy > 2) {
						g.drawImage(sprite, (int) x + width + 8, (int) y, -width - 16, height, null, null);
					} else {
						g.drawImage(sprite, (int) x + width, (int) y, -width, height, null, null);
					}
				} else {
					if (jumped && dy > 2) {
						g.drawImage(sprite, (int) x - 8, (int) y, width + 16, height, null, null);
					} else {
						g.drawImage(sprite, (int) x, (int) y, width, height, null, null);
					}
				}
			}

			try {
				for (int i = 0; i < bullets.size(); i++) {
					bullets.get(i).draw(g);
				}
			} catch (NullPointerException e) {
				e.printStackTrace();
			}

			g.setColor(Color.white);
			g.draw(healthBar.getRect());
		}

		// The HUD and gun label draw even after death so the health readout stays visible.
		g.setColor(Color.yellow);
		if (isHit()) {
			g.setFont(new Font("Cochin", Font.BOLD, 30));
			g.drawString("YOU LOST FEEL BAD", 200, 300);
		}
		g.setFont(new Font("Cochin", 10, 15));
		g.drawString("Player Health:", (int) healthRectOutline.getX() + 5, (int) healthRectOutline.getY() - 5);
		// The outline is filled yellow first and the green-to-red health fill is painted over it.
		g.fill(healthRectOutline.getRect());
		g.setColor(healthColor);
		g.fill(healthRect.getRect());

		g.setColor(Color.yellow);
		g.drawString(gun + " " + skin, 200, 20);
	}

	public void setSkin(String skin) {
		this.skin = skin;
		loadSprites();
	}

	public void checkEnemyCollision(ArrayList<EnemySuperClass> enemies) {
		for (int i = 0; i < enemies.size(); i++) {
			EnemySuperClass e = enemies.get(i);
			// Enemies with gib set deal no contact damage; damage repeats every tick of overlap.
			if (wholeHitBox.intersects(e.wholeHitBox) && !e.gib) {
				hit(e.damage);
			}
		}
	}

	public void checkCollision(ArrayList<Block> blocks) {
		for (int i = 0; i < bullets.size(); i++) {
			bullets.get(i).checkCollision(blocks);
		}
	}

	/**
	 * Returns false as soon as any block not flagged hit touches the given edge; the clear path
	 * also rechecks bullets against blocks.
	 */
	public boolean checkTopCollision(ArrayList<Block> blocks) {
		for (int i = 0; i < blocks.size(); i++) {
			Block b = blocks.get(i);
			if (!b.hit && topHitBox.intersects(b.bottomhitBox)) {
				return false;
			}
		}
		checkCollision(blocks);
		return true;
	}

	public boolean checkBottomCollision(ArrayList<Block> blocks) {
		for (int i = 0; i < blocks.size(); i++) {
			Block b = blocks.get(i);
			if (!b.hit && bottomHitBox.intersects(b.topHitBox)) {
				// Snaps the player onto the block top so the feet rest on it.
				y = b.getY() - height;
				return false;
			}
		}
		checkCollision(blocks);
		return true;
	}

	public boolean checkLeftCollision(ArrayList<Block> blocks) {
		for (int i = 0; i < blocks.size(); i++) {
			Block b = blocks.get(i);
			if (!b.hit && leftHitBox.intersects(b.rightHitBox)) {
				return false;
			}
		}
		checkCollision(blocks);
		return true;
	}

	public boolean checkRightCollision(ArrayList<Block> blocks) {
		for (int i = 0; i < blocks.size(); i++) {
			Block b = blocks.get(i);
			if (!b.hit && rightHitBox.intersects(b.leftHitBox)) {
				return false;
			}
		}
		checkCollision(blocks);
		return true;
	}

	public void shoot(boolean left) {
		// fireCounter counts up in update and resets here, so firing is throttled no matter how
		// long the key is held.
		if (fireCounter > FIREING_RATE) {
			if (gun.equalsIgnoreCase("Pistol")) {
				bullets.add(new Bullet((int) x + width / 2, (int) y + height / 2, left, 2, 500));
			} else if (gun.equalsIgnoreCase("Shotgun")) {
				// Three pellets: the middle one passes 4 and the outer two pass 2, spaced
				// shotgunDiff above and below center.
				bullets.add(new Bullet((int) x + width / 2, (int) y + height / 2 + shotgunDiff, left, 2, 500));
				bullets.add(new Bullet((int) x + width / 2, (int) y + height / 2, left, 4, 500));
				bullets.add(new Bullet((int) x + width / 2, (int) y + height / 2 - shotgunDiff, left, 2, 500));
			} else if (gun.equalsIgnoreCase("Sniper")) {
				bullets.add(new PiercerBullet((int) x + width / 2, (int) y + height / 2, left, 30, 500));
			} else if (gun.equalsIgnoreCase("Rocket Launcher")) {
				bullets.add(new ExplodingBullet((int) x + width / 2, (int) y + height / 2 + 1, left, 50, 500));
			}
			fireCounter = 0;
			shotsFired++;
		}
	}

	public void setGun(String gunName) {
		if (!cheatedGun) {
			gun = gunName;
		}
	}

	public String getGun() {
		return gun;
	}

	/**
	 * Health is clamped at 0, and any value below 1 puts the player in the hit state, which
	 * freezes update and shows the loss text.
	 */
	public void hit(double damage) {
		if (health - damage >= 0) {
			health -= damage;
		} else {
			health = 0;
		}
		if (!cheated) {
			// Red rises and green falls as health drops: at 100 the color is (55, 200, 0), at 50
			// it is (155, 100, 0).
			healthColor = new Color(255 - (int) health * 2, (int) health * 2, 0);
		}
		// The fill width equals health in pixels, matching the 100-pixel bar set in the
		// constructor.
		healthRect.setSize(health, 9);
		if (health < 1) {
			setHit(true);
		}
	}

	public void keyPressed(int key) {
		if (key == KeyEvent.VK_A) {
			movingLeft = true;
		}
		if (key == KeyEvent.VK_D) {
			movingRight = true;
		}
		if (key == KeyEvent.VK_W) {
			// A jump starts only if none is in progress and falling is set.
			if (!jumping && falling) {
				falling = false;
				jumping = true;
				jumped = true;
			}
		}
		// With gravity cheats, S forces a fast descent, and releasing W or S below stops vertical
		// motion.
		if (key == KeyEvent.VK_S && cheatedGrav) {
			dy = 6;
			falling = true;
			jumping = false;
		}

		if (key == KeyEvent.VK_RIGHT) {
			facingLeft = false;
			shooting = true;
		} else if (key == KeyEvent.VK_LEFT) {
			facingLeft = true;
			shooting = true;
		}
	}

	public void keyReleased(int key) {
		if (key == KeyEvent.VK_A) {
			movingLeft = false;
		}
		if (key == KeyEvent.VK_D) {
			movingRight = false;
		}

		if (key == KeyEvent.VK_LEFT || key == KeyEvent.VK_RIGHT) {
			shooting = false;
		}

		if ((key == KeyEvent.VK_W || key == KeyEvent.VK_S) && cheatedGrav) {
			falling = false;
			jumping = false;
			dy = 0;
		}
	}

	public boolean isHit() {
		return hit;
	}

	public void setHit(boolean hit) {
		this.hit = hit;
	}
}
