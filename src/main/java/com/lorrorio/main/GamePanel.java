/*
 * Hosts the game in a Swing panel and runs a fixed-rate loop on its own thread. Each tick updates
 * the GameStateManager, has it draw into an offscreen image, then copies that image onto the
 * panel. Key presses and releases go to the same manager as key codes. The static check methods
 * prepare local files. checkFolders creates ./sprites, ./info and ./sounds, which checkName,
 * checkSounds and checkSprites write into, so it has to run before them.
 */
package com.lorrorio.main;

import com.lorrorio.gamestate.GameStateManager;
import com.lorrorio.sprites.DivideUpSpriteSheet;
import com.lorrorio.sprites.DownloadFromNet;
import com.lorrorio.sprites.HttpDownloadUtility;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class GamePanel extends JPanel implements Runnable, KeyListener {
	private static final long serialVersionUID = 1L;

	// DIMENSIONS
	public static final int SCALE = 1;
	public static final int WIDTH = 960;
	public static final int HEIGHT = 720;

	// THREAD
	private Thread thread;
	private boolean running;
	private int FPS = 60;
	/**
	 * Integer division: 1000 / 60 gives a 16 ms frame budget.
	 */
	private long targetTime = 1000 / FPS;

	// IMAGE
	private BufferedImage image;
	private Graphics2D g;

	public static int fps;

	// GAME STATE MANAGER
	private GameStateManager gsm = new GameStateManager();
	private static FileWriter nameWriter;

	public GamePanel() {
		super();
		setPreferredSize(new Dimension(WIDTH, HEIGHT));
		setFocusable(true);
		requestFocus();

	}

	/**
	 * Swing calls this once the panel joins a displayable hierarchy, so the loop starts only when
	 * there is something to draw on; the null check keeps a repeat call from starting a second
	 * thread.
	 */
	public void addNotify() {
		super.addNotify();

		// START THE GAME LOOP ONLY ONCE
		if (thread == null) {
			thread = new Thread(this);

			addKeyListener(this);
			thread.start();
		}
	}

	private void init() {
		image = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
		g = (Graphics2D) image.getGraphics();
		running = true;

	}

	public void run() {
		// init() runs on the loop thread before the first frame, because draw() needs the image
		// and the g that it creates.
		init();
		long start;
		long elapsed;
		long wait;

		while (running) {
			start = System.nanoTime();
			update();
			draw();
			drawToScreen();

			elapsed = (System.nanoTime() - start);
			// elapsed is in nanoseconds and is turned into ms, so a 4 ms tick sleeps 16 - 4 = 12
			// ms; a tick over budget still sleeps 5 ms instead of a negative time, which
			// Thread.sleep rejects.
			wait = targetTime - elapsed / 1000000;
			if (wait < 0)
				wait = 5;

			try {

				Thread.sleep(wait);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private void update() {
		gsm.update();
	}

	private void draw() {
		// The whole image is cleared each frame so no earlier frame shows through what the states
		// draw.
		g.setColor(new Color(50, 50, 50));
		g.fillRect(0, 0, WIDTH, HEIGHT);
		g.setFont(new Font("Cochin", 10, 25));
		gsm.draw(g);
	}

	private void drawToScreen() {
		// A fresh Graphics is fetched for each frame and disposed right after the copy.
		Graphics g2 = getGraphics();
		g2.drawImage(image, 0, 0, WIDTH, HEIGHT, null);
		g2.dispose();
	}

	@Override
	public void keyTyped(KeyEvent key) {
	}

	public void keyPressed(KeyEvent key) {
		gsm.keyPressed(key.getKeyCode());
	}

	public void keyReleased(KeyEvent key) {
		gsm.keyReleased(key.getKeyCode());

	}

	public static void checkName() {
		File nameFile = new File("./info/name.cfg");

		// The prompt shows only when name.cfg is missing, so a saved name is never asked for
		// again.
		if (!nameFile.exists()) {
			try {
				nameFile.setReadOnly();

				String name = JOptionPane
						.showInputDialog("Welcome to the game of ATTACK OF THE PINK PEOPLE \nWhat is your name?");

				// a closed or cancelled dialog saves no name, so it is asked again on the next start
				if (name != null) {
					// false overwrites instead of appending, and the finally closes the writer
					// even if the write fails.
					nameWriter = new FileWriter(nameFile, false);
					try {
						nameWriter.write(name);
					} finally {
						nameWriter.close();
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	}

	public static void checkFolders() {
		File spriteDir = new File("./sprites");
		if (!spriteDir.exists()) {
			spriteDir.mkdir();
		}
		File nameDir = new File("./info");
		if (!nameDir.exists()) {
			nameDir.mkdir();
		}

		File soundDir = new File("./sounds");
		if (!soundDir.exists()) {
			soundDir.mkdir();
		}

	}

	public static void checkSounds() {
		try {
			// Downloads the sound on every call without checking for an existing file; an
			// IOException is printed and startup goes on.
			HttpDownloadUtility.downloadFile(
					"http://www.wavsource.com/snds_2016-10-30_1570758759693582/sfx/ahem_x.wav", "./sounds/ahem.wav");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void checkSprites() {

		File playerImageFile = new File("./sprites/player.png");

		File enemyImageFile = new File("./sprites/enemy.png");
		File grassImageFile = new File("./sprites/grass.png");
		File brickImageFile = new File("./sprites/brick.png");
		File dirtImageFile = new File("./sprites/dirt.png");
		File redEnemyImageFile = new File("./sprites/redEnemy.png");
		File playerSpriteSheet = new File("./sprites/playerSpriteSheet.png");
		// Get the images if any of them are not on the computer
		if (!playerImageFile.isFile() || !enemyImageFile.isFile() || !brickImageFile.isFile()
				|| !grassImageFile.isFile() || !dirtImageFile.isFile() || !redEnemyImageFile.isFile()
				|| !playerSpriteSheet.isFile()) {
			try {
				DownloadFromNet.downloadAndSaveImage();
			} catch (Exception e) {
			} // DOES NOT NEED TO BREAK FLOW
		}

		boolean foundPlayer = true;
		boolean foundBoss = true;
		boolean foundBoss2 = true;
		boolean foundBossProj = true;

		// CHECK FOR BOSS SPRITE
		for (int i = 0; i < 5; i++) {
			// Each group below is checked frame by frame, and a single missing frame clears its
			// group's flag.
			File bossSprite = new File("./sprites/bossSprite" + i + ".png");
			if (!bossSprite.exists())
				foundBoss = false;
		}

		// CHECK FOR ENEMY SPRITE
		for (int i = 0; i < 8; i++) {
			File enemySprite = new File("./sprites/enemySprite" + i + ".png");
			if (!enemySprite.exists())
				foundPlayer = false;
		}

		// CHECK FOR PLAYER SPRITE
		for (int i = 0; i < 8; i++) {
			File playerSprite = new File("./sprites/sprite" + i + ".png");
			if (!playerSprite.exists())
				foundPlayer = false;
		}

		// CHECK FOR BOSS SPRITE 2
		for (int i = 0; i < 8; i++) {
			// The name joins "bossSprite2" and i, so this looks for bossSprite20 to bossSprite27.
			File bossSprite2 = new File("./sprites/bossSprite2" + i + ".png");
			if (!bossSprite2.exists())
				foundBoss2 = false;
		}

		// CHECK FOR BOSS PROJECTILE
		for (int i = 0; i < 16; i++) {
			File bossProjSprite = new File("./sprites/bossProjectile" + i + ".png");
			if (!bossProjSprite.exists())
				foundBossProj = false;
		}

		// CHECK FOR BOSS3 SPRITES
		boolean foundBoss3 = true;
		for (int i = 0; i < 3; i++) {
			File bossSprite3 = new File("./sprites/bossSprite3" + i + ".png");
			if (!bossSprite3.exists())
				foundBoss3 = false;
		}

		// CHECK FOR BOSS4 SPRITES
		boolean foundBoss4 = true;
		for (int i = 0; i < 3; i++) {
			File bossSprite4 = new File("./sprites/bossSprite4" + i + ".png");
			if (!bossSprite4.exists())
				foundBoss4 = false;
		}

		// Each missing group runs the download again and splits its own sheet into frames; these
		// calls have no try, so anything they throw reaches the caller.
		if (!foundBossProj) {

			DownloadFromNet.downloadAndSaveImage();
			DivideUpSpriteSheet.readAndDivide("./sprites/enemyProjectile.png");
		}
		if (!foundPlayer) {

			DownloadFromNet.downloadAndSaveImage();
			DivideUpSpriteSheet.readAndDivide("./sprites/playerSpriteSheet.png");
		}
		if (!foundBoss) {

			DownloadFromNet.downloadAndSaveImage();
			DivideUpSpriteSheet.readAndDivide("./sprites/bossSpriteSheet.png");
		}
		if (!foundBoss2) {

			DownloadFromNet.downloadAndSaveImage();
			DivideUpSpriteSheet.readAndDivide("./sprites/bossSpriteSheet2.png");
		}
		// Boss 3 and boss 4 frames come from one shared sheet, so either group missing splits it.
		if (!foundBoss3 || !foundBoss4) {

			DownloadFromNet.downloadAndSaveImage();
			DivideUpSpriteSheet.readAndDivide("./sprites/bossSpriteSheet345.png");
		}

	}
}
