/*
 * Brick tile that, once hit, shows five red-and-pink debris pieces from its center in a short
 * burst. It rebuilds them when the base class restores the brick.
 */
package com.lorrorio.enviornment;

import com.lorrorio.fx.Gib;

import java.awt.Color;
import java.awt.Graphics2D;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public class BrickBlock extends Block {

	private Gib[] gibList = new Gib[5];
	private int hitTimerGib;

	public BrickBlock(int x, int y) {
		super(x, y);

		for (int i = 0; i < gibList.length; i++) {
			gibList[i] = new Gib(x + 12, y + 12, Color.red, Color.pink, 3);
		}//for
		
		hitTimerGib = 0;
	}//Constructor 

	@Override
	public void readImage() {
		try {
			imageFile = new File("./sprites/brick.png");
			sprite = ImageIO.read(imageFile);
			imageDidWork = true;
		} catch (IOException e) {
		}//catch
	}//readImage

	@Override
	public void draw(Graphics2D g) {
				
		super.draw(g);
		
		if(hit){
			hitTimerGib++;
		}
		
		
		// hitTimerGib is raised before this test, so the debris plays for 29 draws and moves
		// freely, because no terrain is passed.
		if(hitTimerGib < 30 && hit){
			for(int i=0; i<gibList.length; i++){
				gibList[i].draw(g);
				gibList[i].update(null);
			}//for
		}//if1
		
		// hitTimer equals 500 on the draw where it reaches 500, one draw before super.draw clears
		// hit, so fresh gibs are ready for the next hit.
		if(hitTimer == 500){
			hitTimerGib = 0;
			for (int i = 0; i < gibList.length; i++) {
				gibList[i] = new Gib(x + 12, y + 12, Color.red, Color.pink, 3);
			}//for
		}//if1		
	}//draw
}//Class
