package com.lorrorio.terrain;

/**
 * Hit box of blocks, players, bullets, enemies and projectiles: a java.awt.Rectangle that also takes double bounds
 */
public class Rectangle extends java.awt.Rectangle {

	private static final long serialVersionUID = 1L;

	public Rectangle() {
		super();
	}

	public Rectangle(int width, int height) {
		super(width, height);
	}

	public Rectangle(int x, int y, int width, int height) {
		super(x, y, width, height);
	}

	public void setBounds(double x, double y, double width, double height) {
		setBounds((int) x, (int) y, (int) width, (int) height);
	}

	public void setSize(double width, double height) {
		setSize((int) width, (int) height);
	}

	// the plain java.awt.Rectangle to draw or to test against one
	public java.awt.Rectangle getRect() {
		return this;
	}
}
