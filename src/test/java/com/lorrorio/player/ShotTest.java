/*
 * Checks how bullets act once moved by one update. On a BasicEnemy, shots take health until one
 * brings it down, which counts a kill and bursts it into gibs. On blocks, a plain bullet stops on
 * grass without breaking it, a piercer breaks only the brick it is in and flies on, and an
 * exploding bullet also breaks the brick beside it.
 */
package com.lorrorio.player;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorrorio.enemy.BasicEnemy;
import com.lorrorio.enviornment.Block;
import com.lorrorio.enviornment.BrickBlock;
import com.lorrorio.enviornment.GrassBlock;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ShotTest {

	private static BulletSuperClass fired(BulletSuperClass bullet) {
		// One update moves the bullet and places its hit box before any collision is tested.
		bullet.update();
		return bullet;
	}

	@Test
	void shotsTakeHealthThenBurstTheEnemyIntoGibs() {
		Player player = new Player("Pistol", "Default");
		BasicEnemy enemy = new BasicEnemy(100, 600, 0, 1, 1);
		ArrayList<Block> noBlocks = new ArrayList<Block>();
		enemy.update(player, noBlocks);
		int killed = Player.enemiesKilled;

		ArrayList<BulletSuperClass> shots = new ArrayList<BulletSuperClass>(List.of(fired(new Bullet(105, 605, false, 4, 500))));
		enemy.hit(shots);
		// The 4-damage shot leaves 6 health, so the 6-damage shot below brings it to 0, bursts the
		// enemy and counts one kill.
		assertEquals(6, enemy.health);
		assertFalse(enemy.gib);
		// reached marks the bullet as spent once it hits.
		assertTrue(shots.get(0).reached);
		assertEquals(killed, Player.enemiesKilled);

		enemy.hit(new ArrayList<BulletSuperClass>(List.of(fired(new Bullet(105, 605, false, 6, 500)))));
		assertTrue(enemy.gib);
		assertEquals(killed + 1, Player.enemiesKilled);

		// the gibs fly for 50 frames, then the level removes the enemy
		for (int i = 0; i < 51; i++) {
			enemy.update(player, noBlocks);
		}
		assertTrue(enemy.getHit());
	}

	@Test
	void shotsAtBlocks() {
		BrickBlock brick = new BrickBlock(200, 600);
		// Placed 25 to the right, right beside the first brick, so only an explosion reaches it.
		BrickBlock nextBrick = new BrickBlock(225, 600);
		GrassBlock grass = new GrassBlock(300, 600);
		ArrayList<Block> blocks = new ArrayList<Block>(List.of(brick, nextBrick, grass));

		BulletSuperClass toGrass = fired(new Bullet(305, 605, false, 2, 500));
		toGrass.checkCollision(blocks);
		assertTrue(toGrass.reached);
		assertFalse(grass.hit);

		BulletSuperClass sniper = fired(new PiercerBullet(205, 605, false, 30, 500));
		sniper.checkCollision(blocks);
		assertTrue(brick.hit);
		assertFalse(nextBrick.hit);
		// Not spent, so the piercer keeps flying after breaking a brick.
		assertFalse(sniper.reached);

		// Cleared so the rocket's own effect is what gets measured.
		brick.hit = false;
		BulletSuperClass rocket = fired(new ExplodingBullet(205, 605, false, 50, 500));
		rocket.checkCollision(blocks);
		assertTrue(rocket.reached);
		assertTrue(brick.hit);
		assertTrue(nextBrick.hit);

		// a broken brick comes back 500 frames later
		Graphics2D g = new BufferedImage(960, 720, BufferedImage.TYPE_INT_RGB).createGraphics();
		// The restore count advances in draw, so draw calls alone bring the brick back: after 500
		// it is still broken, and the 501st restores it.
		for (int i = 0; i < 500; i++) {
			brick.draw(g);
		}
		assertTrue(brick.hit);
		brick.draw(g);
		assertFalse(brick.hit);
	}
}
