/*
 * Holds the active screen and routes each frame's update, draw and key events to it. Only the slot
 * for currentState is filled: setState clears the old slot, then builds a new instance of the
 * requested screen, so screens never keep their state between visits. The level setters instead
 * overwrite the current slot without changing currentState, swapping one level for another under
 * the same index. Starting at LOADING means the loading screen runs first.
 */
package com.lorrorio.gamestate;

import com.lorrorio.gamestate.levels.BossLevel;
import com.lorrorio.gamestate.levels.RecursiveLevelState;

import java.awt.Graphics2D;

public class GameStateManager {
	public int currentState = LOADING;
	public static final int NUMGAMESTATES = 7;
	/**
	 * Indexed by the state constants below, so NUMGAMESTATES must stay larger than the highest
	 * constant.
	 */
	private GameState[] gameStates = new GameState[NUMGAMESTATES];
	public static final int MENUSTATE = 0;
	public static final int RECUSIVE_LEVEL = 1;
	public static final int LOADING = 2;
	public static final int LOADOUT = 3;
	public static final int LEVEL_SELECT = 4;
	public static final int HELPSTATE = 5;
	public static final int VICTORY = 6;

	public GameStateManager() {
		loadState(currentState);
	}

	/**
	 * An index with no matching branch leaves the slot null, and the forwarding methods below then
	 * do nothing.
	 */
	private void loadState(int state) {

		if (state == MENUSTATE) {
			gameStates[state] = new MenuState(this);
		} else if (state == HELPSTATE) {
			gameStates[state] = new HelpState(this);
		} else if (state == RECUSIVE_LEVEL) {
			gameStates[state] = new RecursiveLevelState(this, 1);
		} else if (state == LOADING) {
			gameStates[state] = new LoadingState(this);
		} else if (state == LOADOUT) {
			gameStates[state] = new LoadoutState(this);
		} else if (state == LEVEL_SELECT) {
			gameStates[state] = new LevelSelectState(this);
		} else if (state == VICTORY) {
			gameStates[state] = new VictoryState(this);
		}

	}

	private void unloadState(int state) {
		gameStates[state] = null;
	}

	public void setState(int state) {
		unloadState(currentState);
		currentState = state;
		loadState(currentState);
	}

	/**
	 * Multiples of ten get a boss level: 20 builds BossLevel, 23 builds RecursiveLevelState.
	 */
	public void setLevel(int level) {
		if (level % 10 == 0) {
			gameStates[currentState] = new BossLevel(this, level);
		} else {
			gameStates[currentState] = new RecursiveLevelState(this, level);
		}
		System.out.println(level);

	}
	/**
	 * Only level 10 is handled; any other number leaves the current slot unchanged.
	 */
	public void setSpecialLevel(int level) {
		if(level == 10) {
			gameStates[currentState] = new BossLevel(this, level);
		}
	}
	public void setRecursiveLevel(int level) {
		gameStates[currentState] = new RecursiveLevelState(this, level);
	}

	/**
	 * A null current slot raises NullPointerException, which is swallowed so the frame simply
	 * skips this screen.
	 */
	public void update() {
		try {
			gameStates[currentState].update();
		} catch (NullPointerException e) {

		}
	}

	public void draw(Graphics2D g) {
		try {
			gameStates[currentState].draw(g);
		} catch (NullPointerException e) {

		}
	}

	public void keyPressed(int k) {
		try {
			gameStates[currentState].keyPressed(k);
		} catch (NullPointerException e) {

		}
	}

	public void keyReleased(int k) {
		try {
			gameStates[currentState].keyReleased(k);
		} catch (NullPointerException e) {

		}
	}
}
