/*
 * Builds a large, slow, hard-hitting enemy on top of EnemySuperClass with its own size, health,
 * damage, speed and fall cap. It loads eight blue-tinted frames and scales health by the full
 * level multiplier.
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

public class FatEnemy extends EnemySuperClass{
	
	public FatEnemy(double x, double y, double dy, double healthMult, int levelNum) {
		super(x,y, healthMult, levelNum);
		
		width = 40;
		height = 45;
		
		health = 30;
		damage = 1.5;
		this.dy = dy;
		speed = 0.6;
		MAX_FALL_SPEED = 7;
		
		sprites = new Image[8];
		
		assignSprite();
		this.healthMult = healthMult;
		// The full multiplier applies here, unlike FastEnemy: healthMult 1.5 turns 30 into 45,
		// which becomes startHealth.
		health *= healthMult;
		
		this.startHealth = health;
	}
	
	@Override
	public void assignSprite(){
		try{
			for(int i = 0; i < sprites.length; i++){
				sprites[i] = Tinter.colorImage(ImageIO.read(new File("./sprites/enemySprite" + i + ".png")), new Color(0,0, 155));
			}
			sprite = sprites[0];
			imageDidWork = true;
			}
		catch(IOException e){}
		
		spriteColor = new Color(15, 0, 91);
	}
	
	@Override
	public void movementBehavior(Player p, ArrayList<Block> terrain){
		super.movementBehavior(p, terrain);
	}
}
