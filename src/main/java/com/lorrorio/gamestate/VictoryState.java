/*
 * Shows an end screen with a thank-you text, a list of cheat codes and a back box. The arrow keys
 * move a selector through the list and, past its last entry, onto the back box. update highlights
 * the selected code and copies its text into cheatCode. Enter returns to the menu when the back
 * box has focus; otherwise checkCheats applies the code, most of which change static Player fields
 * and move to level select, while one asks for a special level and one rewrites the saved
 * progress.
 */
package com.lorrorio.gamestate;

import com.lorrorio.encrypt.Cryptolizer;
import com.lorrorio.player.Player;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;

public class VictoryState extends GameState{

	private Rectangle back;
	private String backStr = "Back to Menu";
	
	private String[] msg = {"Thank you very much for playing my game.", 
			"Here are a list of cheat codes that you might find fun to play around with:"};
	
	/**
	 * The order sets both the screen order and the selector index; checkCheats matches entries by
	 * their exact text.
	 */
	private String[] cheatMsg = {"ROACH TENANT", "SAM RIVERS", "DANA PRICE",
								"NO GRAV", "MAX HEALTH", "CHRIS B HALE", "JORDAN", "ROBIN IS COOL",
								"NO ENEMIES", "MORGAN LEE", "RESET"};
	/**
	 * Sized to cheatMsg so that entry i colours line i.
	 */
	private Color[] msgColor;
	
	/**
	 * The text of the selected entry, copied by update on each tick and compared in checkCheats.
	 */
	private String cheatCode;
	private int cheatSelector;
	
	/**
	 * Also serves as the focus flag for the back box: it is only ever set to the constants
	 * Color.white and Color.yellow, which is why the == checks against Color.yellow work.
	 */
	private Color backColor;
	
	public VictoryState(GameStateManager gsm) {
		this.gsm = gsm;
		init();
	}

	@Override
	public void init() {
		back = new Rectangle(230, 510, 500, 100);
		
		cheatCode = "";
		cheatSelector = 0;
		
		msgColor = new Color[cheatMsg.length];
		
		backColor = Color.white;
	}

	@Override
	public void update() {
		// Resets every line to white before marking the one selected entry yellow.
		for(int i = 0; i < msgColor.length; i++) {
			msgColor[i] = Color.white;
		}
		
		msgColor[cheatSelector] = Color.yellow;
		
		cheatCode = cheatMsg[cheatSelector];
	}

	@Override
	public void draw(Graphics2D g) {
		
		//Drawing messages
		g.setColor(Color.white);
		g.setFont(new Font("Cochin", 10, 20));
		
		for(int i = 0; i < msg.length; i++) {
			// Rows are 25 pixels apart from y 100, and the cheats continue below: with two message
			// lines the first cheat sits at 100 + 25 * 2 = 150 and the eleventh at 400.
			g.drawString(msg[i], 100, 100 + (25 * i));
		}
		
		//Drawing cheats
		g.setFont(new Font("Cochin", 10, 15));
		for(int i = 0; i < cheatMsg.length; i++) {
			
			g.setColor(msgColor[i]);
			
			// While the back box has focus, no cheat line is highlighted.
			if(backColor == Color.yellow) {
				g.setColor(Color.white);
			}
			
			g.drawString(cheatMsg[i], 100, 100 + (25 * (msg.length + i)));
		}
		
		//Drawing back button
		g.setFont(new Font("Cochin", 10, 20));
		g.setColor(backColor);
		g.draw(back);
		// The label x is 230 + 12 + 50 = 292.
		g.drawString(backStr, back.x + (backStr.length() + 50), back.y + 80);
	}

	@Override
	public void keyPressed(int k) {
		
		//Back to menu
		if(k == KeyEvent.VK_ENTER) {
			//When pressing enter
			if(backColor != Color.yellow) {
				checkCheats();
			} else {
				gsm.setState(GameStateManager.MENUSTATE);
			}
		} else if(k == KeyEvent.VK_DOWN) {
			// On the last code, DOWN keeps the selector there and moves focus to the back box
			// instead.
			if(cheatSelector < cheatMsg.length - 1) {
				cheatSelector++;
			} else {
				backColor = Color.yellow;
			}
		} else if(k == KeyEvent.VK_UP) {
			// With the back box focused the selector is still on the last code, which is above 0,
			// so UP only hands focus back to the list.
			if(cheatSelector > 0 && backColor != Color.yellow) {
				cheatSelector--;
			} else if(cheatSelector > 0) {
				backColor = Color.white;
			}
		}

	}

	@Override
	public void keyReleased(int k) {
		
		
	}

	/**
	 * Applies the first code that matches cheatCode. The codes that change Player fields also set
	 * Player.cheated and a flag for the kind of change: gun, gravity, health or enemies.
	 */
	private void checkCheats() {
		if(cheatCode.equals("ROACH TENANT")) {
			//Marksman Cheat
			gsm.setState(GameStateManager.LEVEL_SELECT);
			
			// Every gun cheat sets a firing rate and a gun name together with the gun flag.
			Player.FIREING_RATE = 0;
			Player.gun = "sniper";
			
			Player.cheated = true;
			Player.cheatedGun = true;
		} else if(cheatCode.equals("SAM RIVERS")) {
			//Machine Gunner Cheat
			gsm.setState(GameStateManager.LEVEL_SELECT);
			
			Player.FIREING_RATE = 100;
			Player.gun = "pistol";
			
			Player.cheated = true;
			Player.cheatedGun = true;
		} else if(cheatCode.equals("DANA PRICE")) {
			//Shotgunner Cheat
			gsm.setState(GameStateManager.LEVEL_SELECT);
			
			Player.FIREING_RATE = 10;
			Player.gun = "shotgun";
			
			Player.cheated = true;
			Player.cheatedGun = true;
		} else if(cheatCode.equals("NO GRAV")) {
			//No Gravity Cheat
			gsm.setState(GameStateManager.LEVEL_SELECT);
			
			// Sets gravity to zero and also changes the gun, but flags only gravity.
			Player.GRAVITY = 0.0;
			Player.gun = "sniper";
			
			Player.cheated = true;
			Player.cheatedGrav = true;
		} else if(cheatCode.equals("MAX HEALTH")) {
			//Max health cheat
			gsm.setState(GameStateManager.LEVEL_SELECT);
			
			Player.health = 99999999;
			
			Player.cheated = true;
			Player.cheatedHealth = true;
		} else if(cheatCode.equals("CHRIS B HALE")) {
			//Super Mode cheat
			gsm.setState(GameStateManager.LEVEL_SELECT);
			
			Player.health = 1;
			Player.FIREING_RATE = 0;
			Player.gun = "sniper";
			
			Player.cheated = true;
			Player.cheatedHealth = true;
			Player.cheatedGun = true;
		} else if(cheatCode.equals("JORDAN")) {
			//Fire cheat lol
			gsm.setState(GameStateManager.LEVEL_SELECT);
			
			// Sets health, gun and gravity together and raises the gun, gravity and health flags.
			Player.health = 0;
			Player.FIREING_RATE = 0;
			Player.gun = "rocket launcher";
			Player.cheatedGun = true;
			
			Player.GRAVITY = 0.001;
			Player.cheatedGrav = true;
			
			Player.cheated = true;
			Player.cheatedHealth = true;
			Player.cheatedGun = true;
		} else if(cheatCode.equals("ROBIN IS COOL") || cheatCode.equals("WAAKY YAAKY")) {
			//Sans mode
			gsm.setState(GameStateManager.LEVEL_SELECT);
			
			Player.health = 0;
			Player.FIREING_RATE = 1000;
			Player.gun = "default";
			Player.cheatedGun = true;
			
			Player.cheated = true;
			Player.cheatedHealth = true;
			Player.cheatedGun = true;
		} else if(cheatCode.equals("NO ENEMIES")) {
			//No Enenmies
			gsm.setState(GameStateManager.LEVEL_SELECT);
			
			Player.cheated = true;
			Player.cheatedEnemies = true;
		} else if(cheatCode.equals("MORGAN LEE")) {
			// Asks gsm for special level 10 and leaves every Player field and flag unchanged.
			gsm.setSpecialLevel(10);
		} else if(cheatCode.equals("RESET")) {
			// Writes back the first skin and weapon names and level 1, so the next LoadoutState
			// unlocks only index 0 of each. It also deletes the finished marker, which hides the
			// victory box once MenuState runs init again.
			Cryptolizer.writeToUnlockFileSkin("Default");
			Cryptolizer.writeToUnlockFileWeapon("Pistol");
			Cryptolizer.writeToLevelFile("1");
			Cryptolizer.deleteFinishedFile();
			// Replaces the code text with a note; update copies the selected code back into
			// cheatCode on its next tick.
			cheatCode = "It has been done";
		}
	}
}
