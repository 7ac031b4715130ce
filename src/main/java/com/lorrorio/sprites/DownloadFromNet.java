package com.lorrorio.sprites;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

public class DownloadFromNet {

	
	//downloads each sprite image from the web and saves it under ./sprites
	public static void downloadAndSaveImage() {
		// These paths match the ones readAndDivide checks. Each download stands alone, so one
		// failure skips only its own file.
		saveImage("./sprites/enemy.png", readFromNet("enemy"));
		saveImage("./sprites/player.png", readFromNet("player"));
		saveImage("./sprites/grass.png", readFromNet("grass"));
		saveImage("./sprites/brick.png", readFromNet("brick"));
		saveImage("./sprites/dirt.png", readFromNet("dirt"));
		saveImage("./sprites/playerSpriteSheet.png", readFromNet("player sprite sheet"));
		saveImage("./sprites/bossSpriteSheet.png", readFromNet("dat boi sprite sheet"));
		saveImage("./sprites/bossSpriteSheet2.png", readFromNet("beer spritesheet"));
		saveImage("./sprites/enemyProjectile.png", readFromNet("FIRE"));
		saveImage("./sprites/bossSpriteSheet345.png", readFromNet("LAST OF THEM"));
	}

	//reads the byte array when given a particular name of an image, or null when it can't be read whole
	private static byte[] readFromNet(String spriteName) {
		
		//this handles the various situations where the images are at different places in the web
		URL url = null;

		// Only these ten names set url; any other name leaves it null, so callers must pass one of
		// them.
		if (spriteName.equals("enemy")) {
			try {
				url = new URL("http://i.imgur.com/sPrJ6.png");
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
		} else if (spriteName.equals("player")) {
			try {
				url = new URL("http://avatars.example/users/player.jpg");
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
		} else if (spriteName.equals("grass")) {
			try {
				url = new URL("https://www.filterforge.com/filters/11635.jpg");
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
		} else if (spriteName.equals("brick")) {
			try {
				url = new URL("http://images.example/albums/brick.png");
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
		} else if (spriteName.equals("dirt")) {
			try {
				url = new URL("http://craftyminer.com/thumbnail/13989.png");
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
		} else if (spriteName.equals("player sprite sheet")) {
			try {
				url = new URL("http://art.example/robot_player_sprite.png");
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
		} else if (spriteName.equals("dat boi sprite sheet")) {
			try {
				url = new URL("http://media.example/boss_sprite_sheet.png");
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
		} else if (spriteName.equals("beer spritesheet")) {
			try {
				url = new URL("http://blog.example/spacemanspritewalking-160px.png");
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
		} else if (spriteName.equals("FIRE")) {
			try {
				url = new URL("http://gameblog.example/uploads/fire_transparent.png");
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
		}  else if (spriteName.equals("LAST OF THEM")) {
			try {
				url = new URL("http://i.imgur.com/MhnzTVe.png");
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
		}
		
		//allows it to read from the web
		BufferedInputStream in = null;
		
		// A failed connection returns null, so saveImage writes nothing for that sprite.
		try {
			in = new BufferedInputStream(url.openStream());
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}

		//saves the image in an array of byte data
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Copies in chunks of at most 1024 bytes; n keeps the count from the last read.
		byte[] buf = new byte[1024];
		int n = 0;
		try {
			while (-1 != (n = in.read(buf))) {
				out.write(buf, 0, n);
			}
		} catch (IOException e) {
			// After a read error n is not -1, so the partial bytes are dropped below.
			e.printStackTrace();
		}
		try {
			out.close();
			in.close();
		} catch (IOException e) {
			// A close failure is only printed; the result still depends on n alone.
			e.printStackTrace();
		}

		// n is -1 only once the whole image is read: a read cut short keeps nothing
		return n == -1 ? out.toByteArray() : null;
	}

	//saves the byte data to your local file system in the path given, unless nothing was read
	private static void saveImage(String path, byte[] response) {
		if (response == null) {
			return;
		}
		// Opening truncates any existing file, and fails with FileNotFoundException if the parent
		// directory does not exist.
		try (FileOutputStream imageOutput = new FileOutputStream(path)) {
			imageOutput.write(response);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
}
