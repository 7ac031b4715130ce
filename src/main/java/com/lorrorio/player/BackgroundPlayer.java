/*
 * Walking player figure drawn as scenery. It is built at a spot with a starting animation step,
 * advances through eight walk frames each tick, optionally slides 2 pixels right, and jumps back
 * to x = 0 after passing the panel width. Sprite images are read once in the constructor. If
 * reading throws, the object keeps a random color and draw falls back to a triangle with a small
 * gray bar.
 */
package com.lorrorio.player;

import com.lorrorio.main.GamePanel;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Random;

import javax.imageio.ImageIO;

public class BackgroundPlayer {

    //variables
    private double x, y;
    private double width = 25, height = 35;
    private Color color;
    private Random r;
    private Image[] sprites = new Image[8];
    private Image[] spriteJumping = new Image[3];
    private Image sprite;
    private boolean didImageWork = false;
    private boolean facingLeft;
    private int ticker;
    private boolean moving;

    /**
     * Constructor
     * @param x is the x location
     * @param y is the y location
     * @param num
     * @param moving is whether or not the player is moving
     */
    public BackgroundPlayer(double x, double y, int num, boolean moving) {
        this.x = x;
        this.y = y;
        // num sets the starting point in the 40-step cycle, so figures built with different values
        // animate out of step.
        ticker = num;
        this.moving = moving;

        r = new Random();
        color = new Color(r.nextInt(255), r.nextInt(255), r.nextInt(255));
        try {
            for (int i = 0; i < sprites.length; i++) {
                sprites[i] = ImageIO.read(new File("./sprites/sprite" + i + ".png"));
            }
            for (int i = 0; i < spriteJumping.length; i++) {
                // Reads jumpingSprite3 through jumpingSprite5 rather than the files named by
                // indexes 0 to 2.
                spriteJumping[i] = ImageIO.read(new File("./sprites/jumpingSprite" + (i + 3) + ".png"));
            }
            sprite = sprites[0];
            didImageWork = true;
        } catch (FileNotFoundException e) {
            System.out.println("File Not Found Player");
        } catch (IOException e) {
            System.out.println("IO Exception Player");
        }

    }

    /**
     * Updates x location
     */
    public void update() {
        ticker++;
        if (ticker >= 40) {
            ticker = 0;
        }
        sprite = sprites[ticker / 5];
        if (moving) {
            x += 2;
        }
        // Wrapping resets x to 0 rather than subtracting the width, so any overshoot past the edge
        // is dropped.
        if (x > GamePanel.WIDTH) {
            x = 0;
        }
    }

    /**
     * Renders image of the entity
     * @param g
     */
    public void draw(Graphics2D g) {
        if (!didImageWork) {

            int[] xPoints = new int[3];
            int[] yPoints = new int[3];
            int numPoints = 3;
            //Create Shape
            xPoints[1] = (int) ((int) x + width / 2);
            // Point 1 is the apex at top center; points 0 and 2 are the bottom corners.
            xPoints[0] = (int) x;
            xPoints[2] = (int) ((int) x + width);

            yPoints[1] = (int) y;
            yPoints[0] = (int) ((int) y + height);
            yPoints[2] = (int) ((int) y + height);


            g.setColor(color);
            g.fillPolygon(xPoints, yPoints, numPoints);
            g.setColor(Color.GRAY);

            // The 12 by 2 gray bar starts 5 pixels inside the right edge and sticks out 7 past it,
            // at half height.
            if (!facingLeft)
                g.fillRect((int) (x + width - 5), (int) (y + height / 2), 12, 2);
            else
                g.fillRect((int) (x - 12 + 5), (int) (y + height / 2), 12, 2);
        } else {
            // Both branches draw the image 3 pixels below y, while the triangle starts at y; a
            // negative width mirrors the left-facing image.
            if (facingLeft) {
                g.drawImage(sprite, (int) (x + width), (int) (y + 3), -(int) width, (int) height, null, null);
            } else
                g.drawImage(sprite, (int) x, (int) (y + 3), (int) width, (int) height, null, null);
        }
    }
}
