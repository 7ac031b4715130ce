package com.lorrorio.player;

import com.lorrorio.enviornment.Block;
import com.lorrorio.enviornment.BrickBlock;
import com.lorrorio.main.GamePanel;
import com.lorrorio.terrain.Rectangle;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.Random;

/**
 * Bullet Superclass (Parent to Other Bullets)
 */

public class BulletSuperClass {

    //Variables
    public double x, y;
    private int width, height;
    public Rectangle hitbox = new Rectangle(width, height);
    public boolean reached;

    public int BULLET_SPEED = 7;

    boolean left;

    protected Random r = new Random();
    /**
     * Color is picked once per bullet; subclasses may replace it.
     */
    protected Color color = new Color(r.nextInt(255), r.nextInt(255), r.nextInt(255));

    private int damage;

    private int range;

    /**
     * Constructor
     * @param x
     * @param y
     * @param left
     * @param damage
     * @param range
     */
    public BulletSuperClass(int x, int y, boolean left, int damage, int range) {

        this.x = x;
        this.y = y;
        width = 3;
        height = 3;
        reached = false;
        this.damage = damage;

        this.left = left;

        this.range = range;

    }
    public void draw(Graphics2D g) {
        //Draws the Rectangle that represents the bullet
        g.setColor(color);
        g.draw(hitbox);

    }

    /**
     * Checks collision for the bullet
     * @param blocks is the blocks of the platform
     */
    public void checkCollision(ArrayList<Block> blocks) {
        // Any exception during the scan is printed and ends the scan for this call.
        try {
            for (int i = 0; i < blocks.size(); i++) {
                //iterates through blocks
                Block b = blocks.get(i);
                //checks if bullet intersects with a block
                if (hitbox.intersects(b.block)) {
                    // Only an unhit BrickBlock takes damage; other unhit blocks just call hit();
                    // blocks already hit are passed through.
                    if (!b.hit && b instanceof BrickBlock) {
                        b.hit();
                        hit();
                        // An ExplodingBullet also hits the next block in list order; at the end of
                        // the list the missing neighbor is ignored.
                        if (this instanceof ExplodingBullet) {
                            b.hit();
                            try {
                                blocks.get(i + 1).hit();
                            } catch (IndexOutOfBoundsException e) {

                            }
                            this.hit();
                        }
                    } else if (!b.hit) {
                        this.hit();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called on a collision; does nothing here, subclasses decide how the bullet reacts
     */
    public void hit() {

    }

    public void update() {
        // Range drops by 7 per update regardless of BULLET_SPEED, e.g. range 70 ends after 10
        // updates.
        range -= 7;
        //Set Hitbox
        hitbox.setBounds((int) (x), (int) (y), width, height);
        //Move the bullet
        if (!left) {
            x += BULLET_SPEED;
        } else if (left) {
            x -= BULLET_SPEED;
        }

        // Leaving the panel on either side ends the bullet.
        if (x < 0 || x > GamePanel.WIDTH - width) {
            reached = true;
        }
        if (range <= 0) {
            reached = true;
        }

    }

    public int getDamage() {
        return damage;
    }
}
