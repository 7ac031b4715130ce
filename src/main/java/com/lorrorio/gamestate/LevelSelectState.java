/*
 * Lets the player pick a level from a ten by five grid, showing only levels unlocked in the saved
 * progress file. The selector is a zero-based level index: keys move it, update marks the matching
 * entry in color, and draw highlights that rectangle. Enter starts level selector+1 in the
 * manager's current slot, or returns to the menu when the back box is selected.
 */
package com.lorrorio.gamestate;

import com.lorrorio.encrypt.Cryptolizer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;

public class LevelSelectState extends GameState{
	private Rectangle back;
	private String backStr = "Back to Menu";
	/**
	 * First index is the column (0 to 9), second the row (0 to 4), matching x = r*88+55 and y =
	 * c*59+100.
	 */
	private Rectangle[][] levelRects;
	private static final int NUM_LEVELS = 50;
	private static final int WIDTH = 10;
	private static final int HEIGHT = 5;
	private static final int SIZE = 55;
	private int selector;
	private boolean[] color;
	private boolean selectBack;
	private boolean[] unlocked;
	/**
	 * Count of unlocked levels; movement keys keep the selector below it.
	 */
	private int lastUnlock;
	public LevelSelectState(GameStateManager gsm) {
		this.gsm = gsm;
		init();
	}
	@Override
	public void init() {
		selector = 0;
		back = new Rectangle(230,510,500,100);
		levelRects = new Rectangle[WIDTH][HEIGHT];
		color = new boolean[NUM_LEVELS];
		unlocked = new boolean[NUM_LEVELS];
		int i = 0;
		for(int r = 0; r<WIDTH;r++) {
			for(int c = 0;c<HEIGHT;c++) {
				levelRects[r][c] = new Rectangle(r*88+SIZE,c*59+100,SIZE,SIZE/2);
				color[i] = false;
				i++;
			}
		}
		for(int j = 0;j<unlocked.length;j++) {
			unlocked[j] = false;
		}
		 checkUnlocks();
	}
	
	private void unlockAll() {
		for(int i = 0; i<unlocked.length;i++) {
			unlocked[i] = true;
		}
		lastUnlock = unlocked.length;
	}
	
	private void checkUnlocks() {
		// The stored value is treated as a count: reading 7 unlocks indices 0 to 6, so levels 1 to
		// 7.
		int level = Cryptolizer.readFromLevelFile();
		for(int i = 0;i<level;i++) {
			unlocked[i] = true;
		}
		lastUnlock = level;
	}
	
	@Override
	public void update() {
		
		
		//Checks for current selected level.
		for(int i = 0;i<color.length;i++) {
			if(selector == i) {
				color[i] = true;
			}
			else {
				color[i] = false;
			}
		}
	}
	@Override
	public void draw(Graphics2D g) {
		if(selectBack) {
			g.setColor(Color.yellow);
			
		}
		else {
			g.setColor(Color.white);
		}
		g.drawString(backStr, back.x+(backStr.length()+50), back.y+80);
		g.draw(back);
		
		// Level numbers run along rows: column r, row c shows level c*10 + r + 1, so r=2, c=1 is
		// level 13 drawn at x 231, y 159.
		int i = 1;
		for(int c = 0; c<HEIGHT;c++) {
			for(int r = 0; r<WIDTH;r++) {
				g.setColor(Color.white);
				// Every tenth level, the boss levels, is outlined in red unless selected.
				if(i%10==0) {
					g.setColor(Color.red);
				}
				if(color[i-1] && !selectBack) {
					g.setColor(Color.yellow);
				}
				// Locked levels are skipped entirely, leaving gaps in the grid.
				if(unlocked[i-1]) {
					g.draw(levelRects[r][c]);
					g.drawString(i+"", r*88+SIZE, c*59+100);
				}
				i++;
			}
		}
	}
	@Override
	public void keyPressed(int k) {
		if(k == KeyEvent.VK_ENTER && selectBack) {
			gsm.setState(GameStateManager.MENUSTATE);
		}
		else if(k == KeyEvent.VK_ENTER) {
			gsm.setLevel(selector+1);
		}
		
		if(k == KeyEvent.VK_LEFT) {
			if(selector!=0) selector--;
		}
		if(k == KeyEvent.VK_RIGHT) {
			if(selector!=NUM_LEVELS-1) {
				// Right only reaches levels already unlocked: with lastUnlock 7 the selector stops
				// at index 6.
				if(selector+1<lastUnlock) selector++;
			}
		}
		if(k == KeyEvent.VK_UP) {
			if(selectBack) {
				selectBack = false;
			}
			else if(selector>=WIDTH) {
				selector-=WIDTH;
			}
		}
		
		if(k == KeyEvent.VK_DOWN) {
			// Down moves one row unless that row's level is locked or the selector is at 40 or
			// beyond; any other case jumps to the back box.
			if(selector!=40 && selector<=40 && selector+WIDTH<lastUnlock) {
				selector+=WIDTH;
			}
			else {
				selectBack = true;
			}
		}
	}

	@Override
	public void keyReleased(int k) {
		
	}

}
