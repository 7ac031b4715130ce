package com.lorrorio.sprites;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public class DivideUpSpriteSheet {

	static BufferedImage spriteSheet = null;

	/**
	 * Holds the frames of one sheet at a time; 20 slots cover the largest cut, the 16-frame
	 * projectile grid.
	 */
	static BufferedImage[] sprites = new BufferedImage[20];

	/**
	 * Loads the sheet at path and writes its frames as separate PNGs beside it. Every cut must lie
	 * inside the sheet, or getSubimage throws and the remaining cuts are skipped.
	 */
	public static void readAndDivide(String path) {
		spriteSheet = null;
		try {
			spriteSheet = ImageIO.read(new File(path));
		} catch (IOException e) {
			e.printStackTrace();
		}
		// a missing or unreadable sheet cuts no frames
		if (spriteSheet == null) {
			return;
		}

		// Slots are shared across sheets, and every save loop writes each non-null slot, so
		// leftovers from an earlier sheet would be saved again under the new names.
		clearSprites();

		// Matches the exact path string; any other path loads the sheet but cuts nothing.
		if (path.equals("./sprites/bossSpriteSheet.png")) {
			saveBossImages();
		}

		else if (path.equals("./sprites/playerSpriteSheet.png")) {
			saveImages();
			// Refills slots 0 to 7 only after the player frames there have been written.
			saveEnemyBasicImages();
			saveJumpingImages();
		}

		else if (path.equals("./sprites/bossSpriteSheet2.png")) {
			saveBossImages2();
		}

		else if (path.equals("./sprites/enemyProjectile.png")) {
			saveBossProjectile();
		}
		
		else if (path.equals("./sprites/bossSpriteSheet345.png")) {
			saveBossImages3();
			// Overwrites the three slots saveBossImages3 just wrote; both cut three frames, so no
			// clearing is needed.
			saveBossImages4();
		}

	}
	
	private static void saveBossImages3() {
		int i = 0;
		
		// three frames side by side, starting at x = 287
		for (int r = 0; r < 3; r++) {
				sprites[i] = spriteSheet.getSubimage(287 + (r*32), 175, 32, 35);
				i++;
		}
		
		for (i = 0; i < sprites.length; i++) {
			try {
				if (sprites[i] != null) {
					// The slot index is appended to the prefix, so frame 0 becomes
					// bossSprite30.png.
					ImageIO.write(sprites[i], "png", new File("./sprites/bossSprite3" + i + ".png"));
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	private static void saveBossImages4() {
		int i = 0;
		
		// three frames side by side, starting at x = 0
		for (int r = 0; r < 3; r++) {
				sprites[i] = spriteSheet.getSubimage(0 + (r*32), 175, 32, 35);
				i++;
		}
		
		for (i = 0; i < sprites.length; i++) {
			try {
				if (sprites[i] != null) {
					ImageIO.write(sprites[i], "png", new File("./sprites/bossSprite4" + i + ".png"));
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	private static void clearSprites() {
		
		for (int i = 0; i < sprites.length; i++) {
			sprites[i] = null;
		}
	}

	private static void saveBossProjectile() {
		int i = 0;
		
		for (int r = 0; r < 4; r++) { //row
			for (int c = 0; c < 4; c++) { //column
				// Frame i sits at column i % 4, row i / 4: frame 5 is cut at (64, 64).
				sprites[i] = spriteSheet.getSubimage(c*(64), r*(64), 64, 64);
				i++;
			}
		}
		
		for (i = 0; i < sprites.length; i++) {
			try {
				if (sprites[i] != null) {
					ImageIO.write(sprites[i], "png", new File("./sprites/bossProjectile" + i + ".png"));
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private static void saveBossImages2() {
		sprites[0] = spriteSheet.getSubimage(12, 29, 160, 160);
		sprites[1] = spriteSheet.getSubimage(185, 29, 160, 160);
		sprites[2] = spriteSheet.getSubimage(360, 29, 160, 160);
		sprites[3] = spriteSheet.getSubimage(533, 29, 160, 160);
		sprites[4] = spriteSheet.getSubimage(708, 29, 160, 160);
		// The last frame is 10 px wider than the others.
		sprites[5] = spriteSheet.getSubimage(886, 29, 170, 160);
		
		for (int i = 0; i < sprites.length; i++) {
			try {
				if (sprites[i] != null) {
					ImageIO.write(sprites[i], "png", new File("./sprites/bossSprite2" + i + ".png"));
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private static void saveImages() {
		sprites[0] = spriteSheet.getSubimage(10, 40, 22, 36);
		sprites[1] = spriteSheet.getSubimage(45, 40, 24, 36);
		sprites[2] = spriteSheet.getSubimage(80, 40, 32, 36);
		sprites[3] = spriteSheet.getSubimage(125, 40, 22, 36);
		sprites[4] = spriteSheet.getSubimage(160, 40, 24, 36);
		sprites[5] = spriteSheet.getSubimage(193, 40, 32, 36);
		sprites[6] = spriteSheet.getSubimage(240, 40, 22, 36);
		sprites[7] = spriteSheet.getSubimage(275, 40, 22, 36);

		for (int i = 0; i < sprites.length; i++) {
			try {
				if (sprites[i] != null) {
					ImageIO.write(sprites[i], "png", new File("./sprites/sprite" + i +".png"));
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private static void saveEnemyBasicImages() {
		sprites[0] = spriteSheet.getSubimage(10, 2, 22, 36);
		sprites[1] = spriteSheet.getSubimage(45, 2, 24, 36);
		sprites[2] = spriteSheet.getSubimage(80, 2, 32, 36);
		sprites[3] = spriteSheet.getSubimage(125, 2, 22, 36);
		sprites[4] = spriteSheet.getSubimage(160, 2, 24, 36);
		sprites[5] = spriteSheet.getSubimage(193, 2, 32, 36);
		sprites[6] = spriteSheet.getSubimage(240, 2, 22, 36);
		sprites[7] = spriteSheet.getSubimage(275, 2, 22, 36);

		for (int i = 0; i < sprites.length; i++) {
			try {
				if (sprites[i] != null) {
					ImageIO.write(sprites[i], "png", new File("./sprites/enemySprite" + i +".png"));
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private static void saveJumpingImages() {
		// Fills only six slots, so without this, enemy frames 6 and 7 would be saved as
		// jumpingSprite6 and jumpingSprite7.
		clearSprites();
		sprites[0] = spriteSheet.getSubimage(10, 78, 22, 36);
		sprites[1] = spriteSheet.getSubimage(45, 78, 24, 36);
		sprites[2] = spriteSheet.getSubimage(80, 78, 32, 36);
		sprites[3] = spriteSheet.getSubimage(125, 78, 22, 36);
		sprites[4] = spriteSheet.getSubimage(160, 78, 24, 36);
		sprites[5] = spriteSheet.getSubimage(193, 78, 32, 36);

		for (int i = 0; i < sprites.length; i++) {
			try {
				if (sprites[i] != null) {
					ImageIO.write(sprites[i], "png", new File("./sprites/jumpingSprite" + i +".png"));
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private static void saveBossImages() {
		sprites[0] = spriteSheet.getSubimage(0, 0, 100, 158);
		sprites[1] = spriteSheet.getSubimage(100, 0, 100, 158);
		sprites[2] = spriteSheet.getSubimage(200, 0, 100, 158);
		sprites[3] = spriteSheet.getSubimage(300, 0, 100, 158);
		sprites[4] = spriteSheet.getSubimage(400, 0, 100, 158);
		
		for (int i = 0; i < sprites.length; i++) {
			try {
				if (sprites[i] != null) {
					ImageIO.write(sprites[i], "png", new File("./sprites/bossSprite" + i +".png"));
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
