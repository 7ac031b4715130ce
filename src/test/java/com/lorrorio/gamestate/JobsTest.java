/*
 * Drives the whole game without a window through GameStateManager, calling update and then draw
 * once a frame on an offscreen image, and sending key presses between frames. Each test first
 * calls start, which rebuilds the working directory and builds a fresh manager, then runs the
 * frames the loading state needs before the menu shows. Helpers read the current state by
 * reflection and run frames until a condition holds, so assertions can look at levels, players and
 * the save files Cryptolizer writes. Static fields such as the LoadoutState choices and the Player
 * cheat flags outlive a test, so start clears them.
 */
package com.lorrorio.gamestate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorrorio.encrypt.Cryptolizer;
import com.lorrorio.enemy.BossEnemy;
import com.lorrorio.enemy.EnemySuperClass;
import com.lorrorio.enemy.FatEnemy;
import com.lorrorio.gamestate.levels.BossLevel;
import com.lorrorio.gamestate.levels.RecursiveLevelState;
import com.lorrorio.player.PiercerBullet;
import com.lorrorio.player.Player;

import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.Permission;
import java.util.Comparator;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

/**
 * One test a job of the game, driven through GameStateManager as GamePanel drives it
 */
class JobsTest {

	/**
	 * Replaced by each start call and by the loading test, and every helper acts on whichever
	 * manager it holds then.
	 */
	private GameStateManager gsm;
	private final Graphics2D g = new BufferedImage(960, 720, BufferedImage.TYPE_INT_RGB).createGraphics();

	// a fresh working directory holding ./info/name.cfg and copies of the info files the game ships with, and a fresh start of the game showing its menu
	private void start(String... shippedInfo) throws IOException {
		// Removes sprites, sounds and info left by earlier runs, so each test downloads and saves
		// from scratch. Walking in reverse order deletes a directory's files before the directory
		// itself, because File.delete fails on a directory that isn't empty.
		for (String dir : new String[] {"sprites", "sounds", "info"}) {
			if (Files.exists(Paths.get(dir))) {
				try (Stream<Path> files = Files.walk(Paths.get(dir))) {
					files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
				}
			}
		}
		Files.createDirectories(Paths.get("info"));
		// The menu greets the player with this name, as the menu test checks.
		Files.writeString(Paths.get("info/name.cfg"), "Tester");
		for (String file : shippedInfo) {
			Files.copy(Paths.get(System.getProperty("repository"), "info", file), Paths.get("info", file));
		}
		// These statics survive from one test to the next in the same JVM, so the loadout choice
		// and every cheat flag are cleared before the manager is built.
		LoadoutState.selectedWeapon = null;
		LoadoutState.selectedSkin = null;
		Player.cheated = Player.cheatedHealth = Player.cheatedGun = Player.cheatedGrav = Player.cheatedEnemies = false;
		gsm = new GameStateManager();
		// The game stays in the loading state for 100 frames and shows the menu on the 101st, as
		// the loading test checks.
		frames(101);
	}

	private void frames(int n) {
		for (int i = 0; i < n; i++) {
			gsm.update();
			gsm.draw(g);
		}
	}

	/**
	 * Each key is pressed, held for one frame, then released, so the state sees it for a single
	 * update and the listed keys act once each, in order.
	 */
	private void key(int... keys) {
		for (int k : keys) {
			gsm.keyPressed(k);
			frames(1);
			gsm.keyReleased(k);
		}
	}

	private void keys(int k, int times) {
		for (int i = 0; i < times; i++) {
			key(k);
		}
	}

	private GameState state() {
		// gameStates is private, so the array is read by reflection and indexed by currentState.
		return ((GameState[]) field(gsm, GameStateManager.class, "gameStates"))[gsm.currentState];
	}

	private static Object field(Object o, Class<?> type, String name) {
		try {
			Field f = type.getDeclaredField(name);
			f.setAccessible(true);
			return f.get(o);
		} catch (ReflectiveOperationException e) {
			// A renamed or missing field becomes a test failure instead of a checked exception the
			// callers would have to declare.
			throw new AssertionError(e);
		}
	}

	// from the menu, through the level select, as far as the saved level allows
	private LevelSuperClass startLevel(int level) {
		// Writing the saved level first opens that level in the select. Enter opens the select on
		// level 1, and each Right moves one level along, so level 10 needs 9 presses.
		Cryptolizer.writeToLevelFile(String.valueOf(level));
		key(KeyEvent.VK_ENTER);
		keys(KeyEvent.VK_RIGHT, level - 1);
		key(KeyEvent.VK_ENTER);
		LevelSuperClass started = (LevelSuperClass) state();
		assertEquals(level, started.levelNum);
		return started;
	}

	// runs frames until the condition holds, at most the given number of them
	private boolean until(int most, BooleanSupplier done) {
		// The condition is checked before each frame, so one that already holds costs no frames,
		// and the final check tells whether it held within the limit.
		for (int i = 0; i < most && !done.getAsBoolean(); i++) {
			frames(1);
		}
		return done.getAsBoolean();
	}

	// holds a key down until the condition holds, at most the given number of frames
	private boolean hold(int k, int most, BooleanSupplier done) {
		// Unlike key, which releases after one frame, the key stays pressed for every frame that
		// until runs.
		gsm.keyPressed(k);
		boolean held = until(most, done);
		gsm.keyReleased(k);
		return held;
	}

	@Test
	void loadingFetchesAndCutsTheArtThenShowsTheMenu() throws IOException, URISyntaxException {
		start();
		assertEquals(GameStateManager.MENUSTATE, gsm.currentState);

		// Each pair gives a sheet name and the number of numbered frames cut from it, e.g. 8 for
		// sprite gives sprite0.png to sprite7.png.
		String[][] cut = {{"sprite", "8"}, {"enemySprite", "8"}, {"jumpingSprite", "6"}, {"bossSprite", "5"},
				{"bossSprite2", "6"}, {"bossSprite3", "3"}, {"bossSprite4", "3"}, {"bossProjectile", "16"}};
		for (String[] sheet : cut) {
			for (int i = 0; i < Integer.parseInt(sheet[1]); i++) {
				assertTrue(new File("./sprites/" + sheet[0] + i + ".png").isFile(), sheet[0] + i);
			}
		}
		for (String file : new String[] {"sprites/grass.png", "sprites/brick.png", "sprites/dirt.png", "sounds/ahem.wav"}) {
			assertTrue(new File(file).isFile(), file);
		}

		// With the files already present, a second manager still spends 100 frames in loading and
		// shows the menu on the 101st.
		gsm = new GameStateManager();
		frames(100);
		assertEquals(GameStateManager.LOADING, gsm.currentState);
		frames(1);
		assertEquals(GameStateManager.MENUSTATE, gsm.currentState);

		// the host of the player's sprite sheet unreachable: the rest is fetched and cut, and the menu shows
		Path sheet = Paths.get(JobsTest.class.getResource("/hosts/art.example/robot_player_sprite.png").toURI());
		Path away = sheet.resolveSibling("away.png");
		Files.move(sheet, away);
		try {
			start();
		} finally {
			// Put back in finally so later tests still find the sheet even if start fails.
			Files.move(away, sheet);
		}
		assertEquals(GameStateManager.MENUSTATE, gsm.currentState);
		// Only the sheet that couldn't be fetched is missing; the others, such as the boss sheets,
		// are still cut.
		assertFalse(new File("./sprites/sprite0.png").exists());
		assertTrue(new File("./sprites/bossSprite0.png").isFile());
	}

	@Test
	void menuGreetsThePlayerAndMovesBetweenItsChoices() throws IOException {
		start();
		assertEquals("Tester", MenuState.name);

		// victory is hidden before the game is finished: Down stops at loadout
		keys(KeyEvent.VK_DOWN, 5);
		// Down has stopped on row 3, the loadout, so one Up lands on row 2, help.
		key(KeyEvent.VK_UP, KeyEvent.VK_ENTER);
		assertEquals(GameStateManager.HELPSTATE, gsm.currentState);
	}

	@Test
	void helpReturnsToTheMenu() throws IOException {
		start();
		key(KeyEvent.VK_DOWN, KeyEvent.VK_DOWN, KeyEvent.VK_ENTER);
		assertEquals(GameStateManager.HELPSTATE, gsm.currentState);
		frames(50);
		key(KeyEvent.VK_ENTER);
		assertEquals(GameStateManager.MENUSTATE, gsm.currentState);
	}

	@Test
	void loadoutOffersWhatIsUnlockedAndArmsTheNextLevel() throws IOException {
		// The shipped unlock files give the loadout its starting lists.
		start("skinUnlocks.cfg", "weaponUnlocks.cfg");
		keys(KeyEvent.VK_DOWN, 3);
		key(KeyEvent.VK_ENTER);
		assertInstanceOf(LoadoutState.class, state());
		key(KeyEvent.VK_DOWN, KeyEvent.VK_RIGHT, KeyEvent.VK_DOWN);
		// The choices are static, so they are read straight from LoadoutState after the keys.
		assertEquals("Pistol", LoadoutState.selectedWeapon);
		assertEquals("Default", LoadoutState.selectedSkin);
		key(KeyEvent.VK_ENTER);
		assertEquals(GameStateManager.MENUSTATE, gsm.currentState);

		// hitH(0) on the level-10 boss followed by 60 frames unlocks Shotgun and Energy, as the
		// boss test checks, before Escape returns to the menu.
		startLevel(10).enemies.get(0).hitH(0);
		frames(60);
		key(KeyEvent.VK_ESCAPE);
		keys(KeyEvent.VK_DOWN, 3);
		// Enter opens the loadout, and the extra Down and Right presses now reach the new Shotgun
		// and Energy entries.
		key(KeyEvent.VK_ENTER, KeyEvent.VK_DOWN, KeyEvent.VK_DOWN, KeyEvent.VK_RIGHT, KeyEvent.VK_DOWN, KeyEvent.VK_DOWN);
		assertEquals("Shotgun", LoadoutState.selectedWeapon);
		assertEquals("Energy", LoadoutState.selectedSkin);
		key(KeyEvent.VK_ENTER);
		assertEquals(GameStateManager.MENUSTATE, gsm.currentState);

		Player p = startLevel(1).p;
		// skin is private, so it is read by reflection to show the level's player took the loadout
		// skin.
		assertEquals("Energy", field(p, Player.class, "skin"));
		hold(KeyEvent.VK_RIGHT, 20, () -> !p.getBullets().isEmpty());
		// The shotgun chosen in the loadout puts out three bullets with its first shot.
		assertEquals(3, p.getBullets().size());
	}

	@Test
	void levelSelectOpensTheSavedLevelsAndGoesBack() throws IOException {
		start();
		// A saved level of 12 opens rows up to level 12.
		Cryptolizer.writeToLevelFile("12");
		key(KeyEvent.VK_ENTER);
		assertEquals(GameStateManager.LEVEL_SELECT, gsm.currentState);

		// Down past the open rows selects Back to Menu
		key(KeyEvent.VK_DOWN, KeyEvent.VK_DOWN, KeyEvent.VK_ENTER);
		assertEquals(GameStateManager.MENUSTATE, gsm.currentState);

		key(KeyEvent.VK_ENTER);
		// Twenty Right presses stop at the highest open level, 12, and go no further.
		keys(KeyEvent.VK_RIGHT, 20);
		key(KeyEvent.VK_ENTER);
		assertInstanceOf(RecursiveLevelState.class, state());
		assertEquals(12, ((LevelSuperClass) state()).levelNum);
	}

	@Test
	void levelIsPlayedShotClearAndLeftToTheNext() throws IOException {
		start();
		LevelSuperClass level = startLevel(1);
		Player p = level.p;

		// Holding D for 10 frames moves the player 30, i.e. 3 a frame, and holding A walks the
		// same distance back.
		hold(KeyEvent.VK_D, 10, () -> false);
		assertEquals(30, p.x);
		hold(KeyEvent.VK_A, 10, () -> false);
		assertEquals(0, p.x);
		double ground = p.y;
		// y grows downward, so a smaller y means the jump lifted the player.
		hold(KeyEvent.VK_W, 5, () -> false);
		assertTrue(p.y < ground);

		int killed = Player.enemiesKilled;
		// Right fires at the enemies, and the level counts as cleared once the save file moves on
		// to 2, by which time all five enemies have spawned.
		assertTrue(hold(KeyEvent.VK_RIGHT, 10000, () -> Cryptolizer.readFromLevelFile() == 2));
		assertEquals(5, level.numSpawned);
		assertTrue(Player.enemiesKilled > killed);
		// p.hit staying false shows the player lived through the level.
		assertFalse(p.hit);

		// Walking right with D leaves the cleared level, and the manager then holds a new level
		// state numbered 2.
		assertTrue(hold(KeyEvent.VK_D, 1000, () -> state() != level));
		assertEquals(2, ((LevelSuperClass) state()).levelNum);

		key(KeyEvent.VK_ESCAPE);
		assertEquals(GameStateManager.MENUSTATE, gsm.currentState);
	}

	@Test
	void leavingLevel19StartsBossLevel20() throws IOException {
		start();
		// moveUpLevel is called directly, with no level played, to test only the step from 19 to
		// 20.
		startLevel(19).moveUpLevel();
		assertInstanceOf(BossLevel.class, state());
		assertEquals(20, ((BossLevel) state()).levelNumber);
	}

	@Test
	void dyingShowsTheLossAndReturnsToTheMenu() throws IOException {
		start();
		Player p = startLevel(1).p;
		// Standing still, the player is killed before long, and 61 frames later the loss screen
		// has gone back to the menu.
		assertTrue(until(10000, () -> p.hit));
		frames(61);
		assertEquals(GameStateManager.MENUSTATE, gsm.currentState);

		// worn down to 5 health, the touch of the boss of level 10 (damage 10) kills
		Player worn = startLevel(10).p;
		worn.hit(95);
		assertTrue(until(10000, () -> worn.hit));
	}

	@Test
	void beatingBossLevel10UnlocksTheNextWeaponAndSkin() throws IOException {
		start();
		LevelSuperClass level = startLevel(10);
		assertInstanceOf(BossLevel.class, level);
		assertEquals(1, level.enemies.size());
		assertInstanceOf(BossEnemy.class, level.enemies.get(0));

		level.enemies.get(0).hitH(0);
		frames(60);
		// The unlock files now name the next weapon and skin.
		assertEquals("Shotgun", Cryptolizer.readUnlockWeaponFile());
		assertEquals("Energy", Cryptolizer.readUnlockSkinFile());
	}

	@Test
	void bossesOfTheLaterTiers() throws IOException {
		start();
		LevelSuperClass level = startLevel(20);
		BossEnemy iceFire = (BossEnemy) level.enemies.get(0);
		// 100 frames give the level-20 boss time to fire; its bullets list is private to BossEnemy
		// and is read by reflection.
		frames(100);
		assertFalse(((List<?>) field(iceFire, BossEnemy.class, "bullets")).isEmpty());

		// Escape returns to the menu, where startLevel can begin again.
		key(KeyEvent.VK_ESCAPE);
		level = startLevel(40);
		// Level 40 holds the boss at index 0 and five FatEnemy guards at indexes 1 to 5.
		assertEquals(6, level.enemies.size());
		assertInstanceOf(BossEnemy.class, level.enemies.get(0));
		for (EnemySuperClass guard : level.enemies.subList(1, 6)) {
			assertInstanceOf(FatEnemy.class, guard);
		}

		key(KeyEvent.VK_ESCAPE);
		level = startLevel(50);
		assertEquals(4, level.enemies.size());
		for (EnemySuperClass boss : level.enemies) {
			assertInstanceOf(BossEnemy.class, boss);
		}
	}

	@Test
	void leavingLevel50FinishesTheGame() throws IOException {
		start();
		LevelSuperClass level = startLevel(50);
		for (EnemySuperClass boss : level.enemies) {
			boss.hitH(0);
		}
		// With all four bosses down, walking right leaves level 50 for the menu instead of a next
		// level, and the finish file is written for this name.
		assertTrue(hold(KeyEvent.VK_D, 2000, () -> gsm.currentState == GameStateManager.MENUSTATE));
		assertTrue(Cryptolizer.checkFinishedFile());

		// Once the game is finished the menu has a fifth row, victory, four Downs from the top.
		keys(KeyEvent.VK_DOWN, 4);
		key(KeyEvent.VK_ENTER);
		assertEquals(GameStateManager.VICTORY, gsm.currentState);
	}

	// the menu shows victory once this player has finished the game
	private void toVictory() {
		// Writes the finish file, then goes into help and back to the menu before the four Downs
		// that reach the victory row.
		Cryptolizer.writeToFinishFile();
		key(KeyEvent.VK_DOWN, KeyEvent.VK_DOWN, KeyEvent.VK_ENTER, KeyEvent.VK_ENTER);
		keys(KeyEvent.VK_DOWN, 4);
		key(KeyEvent.VK_ENTER);
		assertEquals(GameStateManager.VICTORY, gsm.currentState);
		// One more frame lets the victory state update once before its keys are sent.
		frames(1);
	}

	@Test
	void victoryCheatsResetTheSaveAndGoBack() throws IOException {
		start();
		toVictory();
		// Raises the save above its defaults so the reset below can be seen.
		Cryptolizer.writeToLevelFile("30");
		Cryptolizer.writeToUnlockFileWeapon("Rocket Launcher");

		// MORGAN LEE goes straight to boss level 10
		keys(KeyEvent.VK_DOWN, 9);
		key(KeyEvent.VK_ENTER);
		// The cheat skips the level select and opens the boss level straight away.
		assertEquals(10, ((BossLevel) state()).levelNumber);
		key(KeyEvent.VK_ESCAPE);

		toVictory();
		// Ten Downs reach the reset row, which sets the level back to 1, the unlocks back to
		// Pistol and Default, and deletes the finish file.
		keys(KeyEvent.VK_DOWN, 10);
		key(KeyEvent.VK_ENTER);
		assertEquals(1, Cryptolizer.readFromLevelFile());
		assertEquals("Pistol", Cryptolizer.readUnlockWeaponFile());
		assertEquals("Default", Cryptolizer.readUnlockSkinFile());
		assertFalse(Cryptolizer.checkFinishedFile());

		// The cursor stays on the reset row, so one Down reaches the row that leads back to the
		// menu.
		key(KeyEvent.VK_DOWN, KeyEvent.VK_ENTER);
		assertEquals(GameStateManager.MENUSTATE, gsm.currentState);
	}

	@Test
	void gunCheatArmsThePlayerOfTheNextLevel() throws IOException {
		start();
		toVictory();
		// ROACH TENANT, the first cheat: a sniper that fires every frame
		key(KeyEvent.VK_ENTER);
		// This cheat opens the level select, and the flag it sets arms the next level's player.
		assertEquals(GameStateManager.LEVEL_SELECT, gsm.currentState);

		Player p = startLevel(1).p;
		hold(KeyEvent.VK_RIGHT, 2, () -> false);
		// Two frames with Right held are enough for a shot, and its round is a PiercerBullet.
		assertInstanceOf(PiercerBullet.class, p.getBullets().get(0));
	}

	@Test
	@SuppressWarnings("removal")
	void quitEndsTheProgram() throws IOException {
		start();
		// Allowing every permission except exit turns System.exit into a SecurityException the
		// test can catch, so the JVM keeps running.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			key(KeyEvent.VK_DOWN);
			// Down selects quit; the exit happens in update rather than in keyPressed, so update
			// is called directly inside assertThrows.
			gsm.keyPressed(KeyEvent.VK_ENTER);
			assertThrows(SecurityException.class, gsm::update);
		} finally {
			// Cleared in finally so later tests run with no security manager.
			System.setSecurityManager(null);
		}
	}
}
