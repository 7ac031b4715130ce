/*
 * Grass terrain tile that only supplies its own image; if reading it fails, imageDidWork stays
 * false and Block.draw fills the random color instead.
 */
package com.lorrorio.enviornment;

import java.awt.Graphics2D;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public class GrassBlock extends Block {

	public GrassBlock(int x, int y) {
		super(x, y);
	}//constructor

	@Override
	public void readImage() {
		try {
			imageFile = new File("./sprites/grass.png");
			sprite = ImageIO.read(imageFile);
			imageDidWork = true;
		} catch (IOException e) {
		}//catch
	}//readImage

	@Override
	public void draw(Graphics2D g) {
		super.draw(g);
	}//draw
}//Class
