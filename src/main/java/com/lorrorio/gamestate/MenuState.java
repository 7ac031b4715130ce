/*
 * Runs the main menu: five stacked boxes for start, quit, help, loadout and an optional victory
 * entry, chosen with the arrow keys and Enter. init reads the player name from the first line of a
 * config file and asks Cryptolizer whether the finished marker exists, which decides whether the
 * victory box is shown and reachable. keyPressed moves a selected number within 1 to 5 and sets a
 * select flag on Enter. update recolours the boxes and acts on the selected box while that flag is
 * set, and keyReleased clears it.
 */
package com.lorrorio.gamestate;

import com.lorrorio.encrypt.Cryptolizer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.FileReader;

public class MenuState extends GameState{

	private Rectangle start;
	private Rectangle quit;
	private Rectangle help;
	private Rectangle loadout;
	
	private String startStr= "start";
	private String quitStr = "quit";
	private String helpStr = "help";
	private String loadoutStr = "loadout";
	
	private Color startColor;
	private Color quitColor;
	private Color helpColor;
	private Color loadoutColor;
	
	private String directions;
	
	/**
	 * 1 to 5 stand for start, quit, help, loadout and victory in that order; keyPressed clamps it
	 * into this range.
	 */
	private int selected = 1;
	
	/**
	 * True from an Enter press until its release, so update acts on every tick in between.
	 */
	private boolean select;
	
	private BufferedReader nameReader;
	
	/**
	 * Static so other code can show it; stays empty when the config file has no first line or
	 * cannot be read.
	 */
	public static String name = "";
	
	private Rectangle victoryRect;
	private String victoryStr = "victory";
	private Color victoryColor;
	
	private boolean displayVic;
	
	public MenuState(GameStateManager gsm){
		this.gsm = gsm;
		init();
	}
	
	@Override
	public void init() {
		
		try{
			// Any failure here, such as a missing file, is printed and leaves name unchanged.
			nameReader = new BufferedReader(new FileReader("./info/name.cfg"));
			
			String line = nameReader.readLine();
			if(line != null) {
				name = line;
			}
			nameReader.close();
		} catch(Exception e) {
			e.printStackTrace();
		}
		
		displayVic = Cryptolizer.checkFinishedFile();
		
		// Boxes are 100 high and placed 105 apart, leaving a 5-pixel gap between them.
		start = new Rectangle(230, 110, 500, 100);
		quit = new Rectangle(230, 215, 500, 100);
		help = new Rectangle(230, 320, 500, 100);
		loadout = new Rectangle(230, 425, 500, 100);
		victoryRect = new Rectangle(230, 530, 500, 100);
		
		startColor = new Color(255, 255, 255);
		quitColor = new Color(255, 255, 255);
		helpColor = new Color(255, 255, 255);
		loadoutColor = new Color(255, 255, 255);
		victoryColor = new Color(255, 255, 255);
		
		// Resetting here puts the highlight back on start each time init runs.
		selected = 1;
		
		select = false;
		
		directions = "Use the arrow keys to select which button you want to press. Then press enter";
	}

	@Override
	public void update() {
		
		//start button
		if(selected == 1) {
			startColor = Color.YELLOW;
			quitColor = Color.WHITE;
			
			if(select) {
				gsm.setState(GameStateManager.LEVEL_SELECT);
			}
		} else if(selected == 2) {
			//quit button
			
			//changing colors for buttions
			startColor = Color.white;
			quitColor = Color.YELLOW;
			helpColor = Color.white;
			
			if(select) {
				System.exit(0);
			}
		} else if(selected == 3) {
			//help button
			quitColor = Color.WHITE;
			helpColor = Color.yellow;
			loadoutColor = Color.white;
			
			if(select) {
				gsm.setState(GameStateManager.HELPSTATE);
			}
		} else if(selected == 4) {
			//loadout state
			helpColor = Color.white;
			loadoutColor = Color.yellow;
			victoryColor = Color.white;
			
			if(select) {
				gsm.setState(GameStateManager.LOADOUT);
			}
		} else if(selected == 5){
			//For displaying victory state
			loadoutColor = Color.white;
			victoryColor = Color.yellow;
			
			if(select) {
				gsm.setState(GameStateManager.VICTORY);
			}
		}
	}

	@Override
	public void draw(Graphics2D g) {
		//Drawing start button
		g.setColor(startColor);
		g.draw(start);
		// The label x grows with its length: "start" gives 230 + 5 * 45 = 455.
		g.drawString(startStr, start.x + (startStr.length() * 45), start.y + 75);
		
		//Drawing quit button
		g.setColor(quitColor);
		g.draw(quit);
		g.drawString(quitStr, quit.x + (quitStr.length() * 57), quit.y + 75);
		
		//Drawing help button
		g.setColor(helpColor);
		g.draw(help);
		g.drawString(helpStr, help.x + (helpStr.length() * 57), help.y + 75);
		
		//Drawing loadout button
		g.setColor(loadoutColor);
		g.draw(loadout);
		g.drawString(loadoutStr, loadout.x + (loadoutStr.length() * 30), loadout.y + 75);
		
		//Drawing victory button
		if(displayVic) {
			g.setColor(victoryColor);
			g.draw(victoryRect);
			g.drawString(victoryStr, victoryRect.x + (victoryStr.length() * 30), victoryRect.y + 75);
		}
		
		//Drawing directions
		g.setColor(Color.white);
		g.drawString(directions, 10, 20);
		
		//Drawing name
		g.drawString("Welcome", 10, 50);
		g.setColor(Color.YELLOW);
		g.drawString(name, 150, 50);
		
	}

	@Override
	public void keyPressed(int k) {
		if(k == KeyEvent.VK_UP) {
			// UP from 1 gives 0, which the clamp below raises back to 1.
			if(selected > 0 && selected < 6){
				selected--;
			}
		} else if (k == KeyEvent.VK_DOWN){
			if(selected > 0 && selected < 6){
				// DOWN from 4 reaches the victory box only when it is shown; DOWN from 5 gives 6,
				// which is clamped back to 5.
				if(displayVic && selected == 4) {
					selected++;
				} else if(!displayVic && selected == 4) {
					//Victory button is hidden, so stay on loadout
				} else
					selected++;
			}
		}
		
		if(k == KeyEvent.VK_ENTER) {
			select = true;
		}
		
		if(selected < 1) {
			selected = 1;
		}
		
		if(selected > 5){
			selected = 5;
		}
	}

	@Override
	public void keyReleased(int k) {
		if(k == KeyEvent.VK_ENTER) {
			select = false;
		}
	}

}
