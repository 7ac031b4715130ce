/*
 * Builds a right-pointing arrow from open line strokes filling a 360 by 100 box with top-left
 * corner (x, y).
 */
package com.lorrorio.sprites;

import java.awt.geom.Path2D;

public class Arrow extends Path2D.Double {

	private static final long serialVersionUID = 1L;

	public Arrow(double x, double y) {
		moveTo (x,y + 50);
		lineTo (x+360, y + 50);

		// Head strokes run from x+200 at the top and bottom edges to the tip at mid-height.
		moveTo(x+360-160, y);
		lineTo(x+360,y+50);
		moveTo(x+360-160, y + 100);
		lineTo(x+360,y+50);
	}
}
