/*
 * Shows a loadout screen where the player picks a weapon and a skin from two fixed, index-aligned
 * name tables, limited to the entries unlocked so far. init loads four skin images and reads the
 * saved unlock names through Cryptolizer. Each saved name unlocks its own entry and every earlier
 * one, and the static selectedSkin and selectedWeapon are turned back into indexes. keyPressed
 * moves the index of the focused column, update copies both indexes back into those static names,
 * and draw renders the two columns, the chosen skin image, a text-art weapon and a back box.
 * Because the selections are static, they survive leaving and re-creating this state.
 */
package com.lorrorio.gamestate;

import com.lorrorio.encrypt.Cryptolizer;
import com.lorrorio.fx.Tinter;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.imageio.ImageIO;

public class LoadoutState extends GameState {

	//For weapon index
	private int weaponIndex;
	
	//For skin index
	private int skinIndex;
	
	//For selecting index
	private int selectionIndex;	
	
	/**
	 * Holds the indexes 0 to 3; its length bounds the DOWN key and sizes weaponUnlock, so it must
	 * keep the same length as weaponNames.
	 */
	private int[] weaponList = {0, 1, 2, 3};
	/**
	 * Public so other code can match selectedWeapon against it; the order here is also the unlock
	 * order, since unlocking a saved entry unlocks every earlier one.
	 */
	public static final String[] weaponNames = {"Pistol", "Shotgun", "Sniper", "Rocket Launcher"};
	
	private int[] skinList = {0, 1, 2, 3};
	public static final String[] skinNames = {"Default", "Energy", "Growth", "Loyal"};
	/**
	 * Filled by downloadSkins at the same indexes as skinNames; an entry stays null if loading
	 * stops before reaching it.
	 */
	private Image[] skins;
	
	//Weapon explaination message
	private String weaponMsg;
	
	//Skin explaination message
	private String skinMsg;
	
	//For back button
	private Rectangle back;
	private String backStr;
	
	//Pistol coords
	private int pistolX = 50;
	private int pistolY = 150;
	
	//Shotgun coords
	private int shotGunX = 50;
	private int shotGunY = 150;
	
	//Sniper coords
	private int sniperX = 50;
	private int sniperY = 150;
	
	//RPG 
	private int rpgX = 50;
	private int rpgY = 150;
	
	/**
	 * Entry i is true when entry i may be chosen; readUnlocks and unlockAll only ever set a run of
	 * entries starting at index 0.
	 */
	private boolean[] skinUnlock;
	private boolean[] weaponUnlock;
	
	private String directions;
	
	/**
	 * Static, so the last choice outlives this instance; init falls back to the first name only
	 * while a field is still null.
	 */
	public static String selectedSkin;
	public static String selectedWeapon;
	
	public LoadoutState(GameStateManager gsm) {
		this.gsm = gsm;
		init();
	}
	
	@Override
	public void init() {
		
		if(selectedSkin == null) {
			selectedSkin = skinNames[0];
		}
		
		if(selectedWeapon == null) {
			selectedWeapon = weaponNames[0];
		}
		
		backStr = "Back to Menu";
		
		// Only drawn, never focused: Enter returns to the menu from any position.
		back = new Rectangle(230, 510, 500, 100);
		
		// Fresh arrays start all false, and readUnlocks fills them afterwards, so init must call
		// it after this allocation.
		skinUnlock = new boolean[skinList.length];
		weaponUnlock = new boolean[weaponList.length];
		
		//Initializing skin images
		skins = new Image[skinNames.length];
		
		//Initializing weapon message
		weaponMsg = "Choose your weapon";
		
		//Initializing skin message
		skinMsg = "Choose your skin";
		
		//Initializing direction message
		directions = "Use left, right, up, and down arrow keys to select your choice of weapon and skin to use";
		
		//Loading skins
		downloadSkins();
		
		//Reading unlocked skins and weapons
		readUnlocks();
	}
	
	/**
	 * Gets the highest unlocked skin and weapon names from Cryptolizer and turns each into a run
	 * of true flags: a stored "Growth" at index 2 sets skinUnlock[0] through [2] and leaves [3]
	 * false. The same pass turns the static selected names back into indexes; a name that matches
	 * no entry leaves that index unchanged.
	 */
	private void readUnlocks() {
		String currentSkin = Cryptolizer.readUnlockSkinFile();
		String currentWeapon = Cryptolizer.readUnlockWeaponFile();
		
		for(int i = 0; i < skinNames.length; i++) {
			if(selectedSkin.equals(skinNames[i])) {
				skinIndex = i;
			}
			
			if(currentSkin.equals(skinNames[i])) {
				// Walks down from the match so that every earlier entry is unlocked too.
				for(int j = i; j >= 0; j--) {
					skinUnlock[j] = true;
				}
			}
		}
		
		for(int i = 0; i < weaponNames.length; i++) {
			if(selectedWeapon.equals(weaponNames[i])) {
				weaponIndex = i;
			}
			
			if(currentWeapon.equals(weaponNames[i])) {
				for(int j = i; j >= 0; j--) {
					weaponUnlock[j] = true;
				}
			}
			
		}
	}
	
	private void unlockAll() {
		for(int i = 0; i < skinUnlock.length; i++) {
			skinUnlock[i] = true;
		}
		
		for(int i = 0; i < weaponUnlock.length; i++) {
			weaponUnlock[i] = true;
		}
	}
	
	/**
	 * Publishes the chosen indexes as names on each tick, so other code reads the selection
	 * through the static fields and not through this instance.
	 */
	@Override
	public void update() {
		
		//Setting weapon
		selectedWeapon = weaponNames[weaponIndex];
		
		//Setting skin
		selectedSkin = skinNames[skinIndex];
	}
	
	@Override
	public void draw(Graphics2D g) {
		
		//Rendering Weapon message
		if(selectionIndex == 0) {
			g.setColor(Color.yellow);
		} else {
			g.setColor(Color.white);
		}
		
		g.drawString(weaponMsg, 30, 70);
		
		//Rendering Skin message
		if(selectionIndex == 1) {
			g.setColor(Color.yellow);
		} else {
			g.setColor(Color.white);
		}
		
		g.drawString(skinMsg, 730, 70);
		
		g.setColor(Color.white);
		
		//Rendering weapon name
		g.drawString(weaponNames[weaponIndex], 30, 120);
		
		//Rendering Skin name
		g.drawString(skinNames[skinIndex], 730, 120);
		
		//Rendering skin image
		g.drawImage(skins[skinIndex], 730, 150, null, null);
		
		//Rendering gun looks
		if(weaponIndex == 0) {
			drawPistol(g);
		} else if(weaponIndex == 1) {
			drawShotgun(g);
		} else if(weaponIndex == 2) {
			drawSniper(g);
		} else if(weaponIndex == 3) {
			drawRPG(g);
		}
		
		//Drawing back button
		g.setColor(Color.yellow);
		
		// The label x is back.x plus the label length plus 50: 230 + 12 + 50 = 292.
		g.drawString(backStr, back.x + (backStr.length() + 50), back.y + 80);
		
		g.draw(back);
		
		//Drawing directions
		g.setColor(Color.white);
		// This font stays set on g after draw returns.
		g.setFont(new Font("Cochin", 10, 15));
		g.drawString(directions, 10, 20);
	}

	@Override
	public void keyPressed(int k) {
		
		//Back to menu
		if(k == KeyEvent.VK_ENTER) {
			// Enter leaves at once, whatever column is focused; update has already stored the
			// selection.
			gsm.setState(GameStateManager.MENUSTATE);
	
		} else if(k == KeyEvent.VK_DOWN) {
			//Changing weapons and skins depending on selection index
			
			//For weapon
			if(selectionIndex == 0) {
				
				//Makes sure that it can't loop 
				if((weaponIndex <weaponList.length - 1) && weaponUnlock[weaponIndex+ 1]) {
					weaponIndex++;
				} 
			} else {
				//For skin
				
				if((skinIndex < skinList.length - 1) && skinUnlock[skinIndex + 1]) {
					skinIndex++;
				} 
			}
		} else if(k == KeyEvent.VK_UP) {
			//Changing weapons and skins depending on selection index
			
			//For weapon
			if(selectionIndex == 0) {
				
				//Makes sure that it can't loop 
				if(weaponIndex > 0 && weaponUnlock[weaponIndex - 1]) {
					weaponIndex--;
				}
			} else {
				//For skin
				
				if(skinIndex > 0 && skinUnlock[skinIndex - 1]) {
					skinIndex--;
				}
			}
		} else if(k == KeyEvent.VK_LEFT) {
			//Setting selectionIndex to allow for weapon selection
			selectionIndex = 0;
		} else if(k == KeyEvent.VK_RIGHT) {
			//Setting selectionIndex to allow for skin selection
			selectionIndex = 1;
		}
	}

	@Override
	public void keyReleased(int k) {
				
	}
	
	/**
	 * Loads the same base sprite four times. Index 0 is kept as read and the others are tinted
	 * red, green and blue, so the image order matches skinNames. A failed read stops the method
	 * there, prints a message and leaves that entry and later ones null. FileNotFoundException
	 * must be caught before IOException because it is a subclass, and the later catch would
	 * otherwise be unreachable.
	 */
	private void downloadSkins() {
		try {
			//Getting default sprite
			skins[0] = ImageIO.read(new File("./sprites/sprite0.png"));
			
			//Getting red tinted sprite
			skins[1] = Tinter.colorImage(ImageIO.read(new File("./sprites/sprite0.png")), new Color(155, 0, 0));
			
			//Getting green tinted sprite
			skins[2] = Tinter.colorImage(ImageIO.read(new File("./sprites/sprite0.png")), new Color(0, 125, 0));
			
			//Getting blue tinted sprite
			skins[3] = Tinter.colorImage(ImageIO.read(new File("./sprites/sprite0.png")), new Color(0, 0, 155));
		} catch (FileNotFoundException e) {
			System.out.println("File Not Found LOADOUT");
		} catch (IOException e) {
			System.out.println("IO Exception LOADOUT");
		}
	}
	
	/**
	 * Draws the text art as rows 10 pixels apart to suit the 10-point font, placed from pistolX
	 * and pistolY, then sets a 25-point font.
	 */
	private void drawPistol(Graphics2D g) {
		g.setFont(new Font("Cochin", 10, 10));
		
		g.drawString("____." , pistolX + 10, pistolY);
		g.drawString("~(_]----'", pistolX, pistolY + 10);
		g.drawString("/_( ", pistolX, pistolY + 20);
		
		g.setFont(new Font("Cochin", 10, 25));
		
	}
	
	/**
	 * Six rows with growing x offsets keep the text-art columns lined up; like the others, this
	 * ends by setting a 25-point font.
	 */
	private void drawShotgun(Graphics2D g) {
		g.setFont(new Font("Cochin", 10, 10));
		
		g.drawString( " ,______________________________", shotGunX, shotGunY);
		g.drawString("|_________________,----------._ [____]  \"\"-,__  __....-----=====", shotGunX, shotGunY + 10);
		g.drawString(" (_(||||||||||||)___________/   \"\"                |", shotGunX + 90, shotGunY + 20);
		g.drawString(" `-----------'------------------[ ))\"-,                   |", shotGunX + 103, shotGunY + 30);
		g.drawString(" \"\"    `,  _,--....___    |", shotGunX + 185, shotGunY + 40);
		g.drawString("        `/           \"\"\"\"", shotGunX + 200 , shotGunY + 50);
		
		g.setFont(new Font("Cochin", 10, 25));
		
	}
	
	/**
	 * Eight rows 10 pixels apart, each shifted in x so the text art lines up, placed from sniperX
	 * and sniperY.
	 */
	private void drawSniper(Graphics2D g) {
		g.setFont(new Font("Cochin", 10, 10));
		
		g.drawString("___________,", sniperX + 173, sniperY);
		g.drawString("__                                                  \\__________||", sniperX + 11, sniperY + 10);
		g.drawString(") |           _____________________/o(____)o(__                _", sniperX + 11, sniperY + 20);
		g.drawString("_/_|_____/  ,_____________._____________Y_....-----====//", sniperX + 2, sniperY + 30);
		g.drawString("|==========\\    ,   ,   ,  ,  ,  ,  , \\_____________ --(   \\ (   \\ (   \\ ((", sniperX, sniperY + 40);
		g.drawString("  `--------------------------|________|[ )) ad_\\__)  \\    \\\\   \\\\\\ ", sniperX + 60, sniperY + 50);
		g.drawString("           |            |  \"\" \\.    __-'`  \".\\__)\\_)\\\\", sniperX + 120, sniperY + 60);
		g.drawString("           |______|            `\"\"        ```\"\"\"=,))", sniperX + 120, sniperY + 70);
		
		g.setFont(new Font("Cochin", 10, 25));
	}
	
	/**
	 * Draws the same five-row figure twice, the second copy 70 pixels to the right.
	 */
	private void drawRPG(Graphics2D g) {
		g.setFont(new Font("Cochin", 10, 10));
		
		g.drawString("         ,----.!,", rpgX, rpgY);
		g.drawString("   __ /     -*-", rpgX, rpgY + 10);
		g.drawString(",d08b.    `|`", rpgX, rpgY + 20);
		g.drawString("0088N", rpgX, rpgY + 30);
		g.drawString("`9MM'", rpgX, rpgY + 40);
		
		g.drawString("         ,----.!,", rpgX + 70, rpgY);
		g.drawString("   __ /     -*-", rpgX + 70, rpgY + 10);
		g.drawString(",d08b.    `|`", rpgX + 70, rpgY + 20);
		g.drawString("0088N", rpgX + 70, rpgY + 30);
		g.drawString("`9MM'", rpgX + 70, rpgY + 40);
		
		g.setFont(new Font("Cochin", 10, 25));
	}
}
