/*
 * Base level screen: it runs the player, terrain blocks, enemies and a health pickup each frame.
 * update moves the player, wraps it horizontally, updates enemies, and removes enemies that are
 * done. Subclasses call advanceLevel when a level is cleared, which saves progress and sets
 * finished; the player then walks off the right edge, and moveUpLevel replaces this level in the
 * manager's current slot with the next one. After level 50 the finish file is written and the menu
 * shown.
 */
package com.lorrorio.gamestate;

import com.lorrorio.encrypt.Cryptolizer;
import com.lorrorio.enemy.EnemySuperClass;
import com.lorrorio.enviornment.Block;
import com.lorrorio.fx.HealthGib;
import com.lorrorio.main.GamePanel;
import com.lorrorio.player.Player;
import com.lorrorio.sprites.Arrow;
import com.lorrorio.terrain.TerrainGenerator;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Random;

public class LevelSuperClass extends GameState {
	protected Player p;
	private ArrayList<Block> blocks = new ArrayList<Block>();
	protected ArrayList<EnemySuperClass> enemies = new ArrayList<EnemySuperClass>();

	protected String currentGameState;
	public int numSpawned;

	protected int levelNum;
	private int leveltype;
	private boolean finished = false;

	private HealthGib healthGib;
	private Random r;

	public LevelSuperClass(GameStateManager gsm, int levelNumber) {
		this.gsm = gsm;
		r = new Random();
		try {
			// Uses the weapon and skin chosen on the loadout screen; if construction fails, p
			// stays null.
			p = new Player(LoadoutState.selectedWeapon, LoadoutState.selectedSkin);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// init runs before levelNum is assigned, so the label it builds uses the manager's state
		// index.
		init();
		levelNum = levelNumber;
		healthGib = new HealthGib();
	}

	@Override
	public void init() {
		currentGameState = "Level " + gsm.currentState;
	}

	protected void generateTerrainRandom(int level) {
		// Higher levels allow more terrain kinds: level 3 picks 0 to 2, level 5 and beyond pick 0
		// to 4, where 0 and 4 both give flat terrain.
		switch (level) {
		case 1:
			leveltype = 0;
			break;
		case 2:
			leveltype = r.nextInt(2);
			break;
		case 3:
			leveltype = r.nextInt(3);
			break;
		case 4:
			leveltype = r.nextInt(4);
			break;
		default:
			leveltype = r.nextInt(5);
			break;
		}
		if (leveltype == 0 || leveltype == 4) {
			blocks = TerrainGenerator.genFlatTerrain();
		} else if (leveltype == 1) {
			blocks = TerrainGenerator.genFlatWithHouseTerrain();
		} else if (leveltype == 2) {
			blocks = TerrainGenerator.genFlatTownTerrain();
		} else if (leveltype == 3) {
			blocks = TerrainGenerator.genCity();
		}
	}

	protected void generateFlatTerrain() {
		blocks = TerrainGenerator.genFlatTerrain();
	}

	@Override
	public void update() {
		spawnEnemies();

		p.update(blocks, enemies, healthGib);
		// Death returns to the menu, but the rest of this update still runs on the old level
		// instance.
		if (p.dead)
			gsm.setState(GameStateManager.MENUSTATE);

		// wrap the player around the screen until the level is finished
		if (p.x < 0) {
			p.x = GamePanel.WIDTH - p.width;
		} else if (p.x > GamePanel.WIDTH - p.width && !finished) {
			p.x = 0;
		}

		if (finished && p.x > 959 - p.width && levelNum < 50) {
			moveUpLevel();
		} else if (finished && p.x > 959 - p.width) {
			Cryptolizer.writeToFinishFile();
			gsm.setState(GameStateManager.MENUSTATE);
		}

		// Removing an enemy decrements i so the next enemy, now at the same index, is not skipped.
		for (int i = 0; i < enemies.size(); i++) {
			enemies.get(i).collision(blocks);
			enemies.get(i).update(p, blocks);
			enemies.get(i).hit(p.getBullets());

			if (enemies.get(i).hit) {
				// A one in 25 chance to move the health pickup to the hit enemy, 5 pixels above
				// it, only when the previous pickup was collected and has regenerated.
				if (r.nextInt(25)==0 && healthGib.isCollected() && healthGib.isRegened()) {
					healthGib.setXY((int) enemies.get(i).getX(), (int) enemies.get(i).getY() - 5);
				}

			}
			if (p.hit) {
				try {
					enemies.get(i).hitH(0);
				} catch (IndexOutOfBoundsException e) {
				}
			}
			if (enemies.get(i).getHit()) {
				enemies.remove(i);
				i--;
			}
		}
		healthGib.update(blocks);
	}

	@Override
	public void spawnEnemies() {

	}

	protected void moveUpLevel() {
		// From level 9 this builds the boss for 10; levels below 9 build the next recursive level;
		// above 9, setLevel chooses a boss at every multiple of ten.
		if (levelNum + 1 == 10) {
			gsm.setSpecialLevel(10);
		} else if (levelNum <= 9) {
			gsm.setRecursiveLevel(levelNum + 1);
		} else {
			gsm.setLevel(levelNum + 1);
		}
	}

	protected void advanceLevel() {
		// Saves only forward progress: finishing level 7 with 5 stored writes 8, while a stored 12
		// is kept. Level 50 just sets finished.
		if (!finished && levelNum < 50) {
			int readLevel = Cryptolizer.readFromLevelFile();
			if (readLevel < levelNum + 1) {
				Cryptolizer.writeToLevelFile(String.valueOf(levelNum + 1));
			}
			finished = true;
		} else if (!finished) {
			finished = true;
		}
	}

	@Override
	public void draw(Graphics2D g) {

		// Drawn in layers: player, blocks, enemies, label, exit arrow, and the health pickup on
		// top.
		p.draw(g);
		int i;
		for (i = 0; i < blocks.size(); i++) {
			blocks.get(i).draw(g);
		}

		for (i = 0; i < enemies.size(); i++) {
			enemies.get(i).draw(g);
		}

		g.setColor(Color.yellow);
		g.drawString(currentGameState, 120, 20);
		if (finished) {
			g.setColor(Color.WHITE);
			g.draw(new Arrow(300, 400));
		}
		healthGib.draw(g);
	}

	@Override
	public void keyPressed(int k) {
		p.keyPressed(k);
		if (k == KeyEvent.VK_ESCAPE) {
			gsm.setState(GameStateManager.MENUSTATE);
		}
	}

	@Override
	public void keyReleased(int k) {
		p.keyReleased(k);
	}

}
