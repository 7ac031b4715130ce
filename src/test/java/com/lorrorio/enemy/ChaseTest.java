package com.lorrorio.enemy;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorrorio.enviornment.Block;
import com.lorrorio.player.Player;
import com.lorrorio.terrain.TerrainGenerator;

import java.util.ArrayList;

import org.junit.jupiter.api.Test;

class ChaseTest {

	// an enemy that jumps lands between its jumps, and so still walks to the player
	@Test
	void jumpingEnemiesChaseThePlayerToo() {
		Player player = new Player("Pistol", "Default");
		ArrayList<Block> ground = TerrainGenerator.genFlatTerrain();
		// Collision runs before update on every frame, for 600 frames. The test fails unless the
		// jumping enemy ends left of x 300, and the message reports where it stopped.
		BasicEnemy enemy = new BasicEnemy(600, 0, 0, 1, 1);
		enemy.jumper = true;
		for (int i = 0; i < 600; i++) {
			enemy.collision(ground);
			enemy.update(player, ground);
		}
		assertTrue(enemy.getX() < 300, "at " + enemy.getX());
	}
}
