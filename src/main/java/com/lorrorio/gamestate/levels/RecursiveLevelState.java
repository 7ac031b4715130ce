/*
 * Runs a standard level whose quota is levelNum * 5 enemies, added one at a time at random x
 * positions along the top. Each spawn chance grows as more enemies spawn. update() advances once
 * the quota is spawned and every enemy is gone. The constructor builds random terrain and applies
 * the loadout's skin and gun, falling back to Default and Pistol.
 */
package com.lorrorio.gamestate.levels;

import com.lorrorio.encrypt.Cryptolizer;
import com.lorrorio.enemy.BasicEnemy;
import com.lorrorio.enemy.FastEnemy;
import com.lorrorio.enemy.FatEnemy;
import com.lorrorio.gamestate.GameStateManager;
import com.lorrorio.gamestate.LevelSuperClass;
import com.lorrorio.gamestate.LoadoutState;
import com.lorrorio.gamestate.MenuState;
import com.lorrorio.main.GamePanel;
import com.lorrorio.player.Player;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.Random;

public class RecursiveLevelState extends LevelSuperClass {

	/**
	 * A double, so levelNum / hardnessDecrease keeps fractions; level 12 gives 2.4.
	 */
	private double hardnessDecrease = 5;

	public RecursiveLevelState(GameStateManager gsm, int levelNumber) {
		super(gsm, levelNumber);

		generateTerrainRandom(levelNumber);
		int readLevel = Cryptolizer.readFromLevelFile();
		// Only level 1 is written here, and only if the saved level is lower.
		if (readLevel < levelNumber && levelNumber == 1) {
			Cryptolizer.writeToLevelFile(String.valueOf(levelNumber));
		}
		this.levelNum = levelNumber;
		currentGameState = "Level : " + levelNumber;

		if (LoadoutState.selectedWeapon == null) {
			LoadoutState.selectedWeapon = "Pistol";
		}
		if (LoadoutState.selectedSkin == null) {
			LoadoutState.selectedSkin = "Default";
		}
		p.setSkin(LoadoutState.selectedSkin);
		p.setGun(LoadoutState.selectedWeapon);

	}

	public void update() {
		super.update();
		// Go to next level if all enemies shot
		if (enemies.size() == 0 && numSpawned >= (levelNum * 5)) {
			super.advanceLevel();
		}
	}

	public void draw(Graphics2D g) {

		super.draw(g);
		g.setColor(Color.YELLOW);
		g.drawString("Player : " + MenuState.name, 0, 75);
		// Counts enemies still to spawn, not those alive on screen.
		g.drawString("Enemies left : " + ((levelNum * 5) - numSpawned), 0, 50);
	}

	public void spawnEnemies() {

		Random r;
		int enemyX = 0;
		if (!Player.cheatedEnemies) {
			r = new Random();
			// Spawn chance per call with levelNum 2: nextInt(1000) / 2 < 10 + numSpawned passes
			// for raw values 0 to 19 at first, which is 2%, and rises as numSpawned grows.
			if ((r.nextInt(500 * levelNum) / 2) < ((levelNum * 5) + numSpawned) && numSpawned < (levelNum * 5)) {

				enemyX = r.nextInt(GamePanel.WIDTH);
				// Keep enemies from spawning right on top of the player
				if (enemyX > p.x + 50 || enemyX < p.x - 50) {

					if (levelNum >= 20) {
						// At level 20 and up, 0 or 2 gives FastEnemy (2 in 6), 1 gives FatEnemy (1
						// in 6), and 3 to 5 give BasicEnemy.
						int ran = r.nextInt(6);
						if (ran == 0 || ran == 2) {
							enemies.add(new FastEnemy(enemyX, 0, 0, levelNum / hardnessDecrease, levelNum));
						} else if (ran == 1) {
							enemies.add(new FatEnemy(enemyX, 0, 0, levelNum / hardnessDecrease, levelNum));
						} else {
							enemies.add(new BasicEnemy(enemyX, 0, 0, levelNum / hardnessDecrease, levelNum));
						}

					} else if (levelNum >= 10) {
						// Levels 10 to 19 give FastEnemy 1 time in 6 and BasicEnemy otherwise.
						int ran = r.nextInt(6);
						if (ran == 0) {
							enemies.add(new FastEnemy(enemyX, 0, 0, levelNum / hardnessDecrease, levelNum));
						} else {
							enemies.add(new BasicEnemy(enemyX, 0, 0, levelNum / hardnessDecrease, levelNum));
						}
					} else {
						enemies.add(new BasicEnemy(enemyX, 0, 0, levelNum / hardnessDecrease, levelNum));

					}
					numSpawned++;
				}
			}
		}
	}
}
