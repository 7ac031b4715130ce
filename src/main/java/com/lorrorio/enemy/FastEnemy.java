/*
 * Builds a small, quick enemy on top of EnemySuperClass by overwriting the base size, health,
 * damage, speed and fall cap. It loads eight green-tinted animation frames, then scales health by
 * half the level multiplier.
 */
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

public class FastEnemy extends EnemySuperClass{


	public FastEnemy(double x, double y, double dy, double healthMult, int levelNum) {
		super(x,y, healthMult, levelNum);
		
		width = 21;
		height = 25;
		
		health = 7;
		damage = 0.5;
		this.dy = dy;
		
		speed = 4;
		
		MAX_FALL_SPEED = 5;
		
		// The array has to exist before assignSprite runs, because its loop runs up to
		// sprites.length.
		sprites = new Image[8];
		
		assignSprite();
		
		this.healthMult = healthMult;
		// Only half the multiplier applies: with healthMult 3, health becomes 7 * 1.5 = 10.5,
		// which startHealth then records.
		health *= healthMult/2;
		
		this.startHealth = health;
	}
	
	@Override
	public void assignSprite(){
		try{
			for(int i = 0; i < sprites.length; i++){
				sprites[i] = Tinter.colorImage(ImageIO.read(new File("./sprites/enemySprite" + i + ".png")), new Color(0,125,0));
			}
			sprite = sprites[0];
			imageDidWork = true;
			}
		catch(IOException e){}
		
		spriteColor = new Color(78, 255, 100);
	}
	
	@Override
	public void movementBehavior(Player p, ArrayList<Block> terrain){
		super.movementBehavior(p, terrain);
	}
}
