/*
 * Defines the shared contract every screen of the game implements, so the state manager can
 * forward updates, drawing and key events.
 */
package com.lorrorio.gamestate;

import java.awt.Graphics2D;

public abstract class GameState {
	protected GameStateManager gsm;
	
	//generic methods for GameStates
	public abstract void init();
	public abstract void update();
	public abstract void draw(Graphics2D g);
	public abstract void keyPressed(int k);
	public abstract void keyReleased(int k);
	/**
	 * Default does nothing; levels override it when they need to add enemies each update.
	 */
	public  void spawnEnemies() {
		
	}
}
