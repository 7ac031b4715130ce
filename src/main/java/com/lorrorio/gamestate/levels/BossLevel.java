/*
 * Runs a boss stage. On its first spawn pass it places a boss, plus extra enemies on levels 40 and
 * 50. Once every enemy is gone it unlocks a skin and a weapon, waits 200 updates and advances. On
 * levels 40 and 50, update() also keeps the first enemy nearly unkillable until it is the only one
 * left, then lowers its health once.
 */
package com.lorrorio.gamestate.levels;

import com.lorrorio.encrypt.Cryptolizer;
import com.lorrorio.enemy.BossEnemy;
import com.lorrorio.enemy.FatEnemy;
import com.lorrorio.gamestate.GameStateManager;
import com.lorrorio.gamestate.LevelSuperClass;
import com.lorrorio.gamestate.LoadoutState;
import com.lorrorio.gamestate.MenuState;

import java.awt.Color;
import java.awt.Graphics2D;

public class BossLevel extends LevelSuperClass {

	public int levelNumber;
	private boolean winCon;
	private int winCount;
	private boolean bossed = false;

	public BossLevel(GameStateManager gsm, int levelNumber) {
		super(gsm, levelNumber);

		this.levelNumber = levelNumber;
		currentGameState = "Level : " + levelNumber;

		generateFlatTerrain();
		winCon = false;
		winCount = 0;
	}

	public void update() {
		super.update();

		// numSpawned >= 1 stops the level from counting as won before spawnEnemies has run, and
		// !winCon makes unlock() run only once.
		if (enemies.size() == 0 && numSpawned >= 1 && !winCon) {
			winCon = true;
			unlock();
		}

		if (winCon) {
			winCount++;
		}
		// winCount grows once per update after the win, so the unlock message stays up for 200
		// updates before the next level loads.
		if (winCount >= 200) {
			advanceLevel();
		}

		if (levelNum == 40 && enemies.size() > 1) {
			// Buff the first one to have more health
			enemies.get(0).health = 100000;
			enemies.get(0).startHealth = 100000;
		} else if (levelNum == 40 && enemies.size() == 1 && !bossed) // only the boss is left
		{
			// Runs once, when the first enemy is the last one alive: health drops from 100000 to
			// 1000, and bossed stops this reset from repeating and undoing later hits.
			enemies.get(0).health = 1000;
			enemies.get(0).startHealth = 1000;
			bossed = true;
		}

		if (levelNum == 50 && enemies.size() > 1) {
			// Buff the first one to have more health
			enemies.get(0).health = 100000;
			enemies.get(0).startHealth = 100000;
		} else if (levelNum == 50 && enemies.size() == 1 && !bossed) // only the boss is left
		{
			enemies.get(0).health = 1000;
			enemies.get(0).startHealth = 1000;
			bossed = true;
		}
	}

	private void unlock() {
		try {
			// levelNum / 10 picks the reward, so level 40 unlocks index 4 of each name array; a
			// level past either array's end is caught below and only logged.
			Cryptolizer.writeToUnlockFileSkin(LoadoutState.skinNames[levelNum / 10]);
			Cryptolizer.writeToUnlockFileWeapon(LoadoutState.weaponNames[levelNum / 10]);
		} catch (ArrayIndexOutOfBoundsException e) {
			System.out.println("Implement Skin or Weapon for level " + levelNum);
		}
	}

	public void draw(Graphics2D g) {
		super.draw(g);

		g.setColor(Color.YELLOW);
		g.drawString("BOSS LEVEL", 0, 100);
		g.drawString("Player : " + MenuState.name, 0, 75);
		g.drawString("Enemies left : 1", 0, 50);

		if (winCon)
			g.drawString("You unlocked a new weapon and a new skin!", 200, 100);

	}

	public void spawnEnemies() {
		// Enemies are added only while numSpawned is below 1; the increment at the end runs on
		// every call, so later calls just count up.
		if (numSpawned < 1) {
			if (levelNum == 40) {
				enemies.add(new BossEnemy(200, 620, -5, levelNum));

				for (int i = 0; i < 5; i++) {
					// Adds five FatEnemy at x 0, 200, 400, 600 and 800, each given levelNum / 5,
					// which is 8 on level 40.
					enemies.add(new FatEnemy(200 * i, 620, -5, levelNum / 5, levelNum));
				}

			} else if (levelNum == 50) {
				enemies.add(new BossEnemy(200, 620, -5, 40));
				for (int i = 0; i < 3; i++) {
					// Adds three more bosses at x 200, 400 and 600, with last arguments 40, 30 and
					// 20.
					enemies.add(new BossEnemy(200 * (i + 1), 620, -5, 40 - i * 10));
				}

			} else {
				enemies.add(new BossEnemy(200, 620, -5, levelNum));
			}
		}
		numSpawned++;

	}

}
