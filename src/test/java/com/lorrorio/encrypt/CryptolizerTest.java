/*
 * Checks the save files Cryptolizer keeps under ./info. The level file stores each number in
 * encrypted form and reads back 1 when no file exists. The finish marker holds only for the
 * MenuState.name it was written under.
 */
package com.lorrorio.encrypt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorrorio.gamestate.MenuState;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CryptolizerTest {

	@BeforeEach
	void emptyInfo() {
		// mkdirs comes first so listFiles has a directory to list, since listFiles returns null
		// for a missing one. Clearing the files keeps saves from earlier tests out of each run.
		File info = new File("./info");
		info.mkdirs();
		for (File f : info.listFiles()) {
			f.delete();
		}
	}

	@Test
	void levelFileIsEncryptedAndReadBack() throws IOException {
		// With the directory emptied, the read falls back to level 1.
		assertEquals(1, Cryptolizer.readFromLevelFile());

		Cryptolizer.writeToLevelFile("5");
		Cryptolizer.writeToLevelFile("23");

		// The file holds the second value alone, so each write replaces the file rather than
		// appending, and the stored text is the encrypted form rather than the digits.
		assertEquals("( < ", Files.readString(Paths.get("./info/levelNumber.cfg")));
		assertEquals(23, Cryptolizer.readFromLevelFile());
	}

	@Test
	void finishFileMatchesOnlyTheNameItWasWrittenFor() {
		MenuState.name = "Ann";
		assertFalse(Cryptolizer.checkFinishedFile());
		Cryptolizer.writeToFinishFile();
		assertTrue(Cryptolizer.checkFinishedFile());

		MenuState.name = "Bob";
		// The check compares against the current name, so the marker written for the first name
		// fails for another.
		assertFalse(Cryptolizer.checkFinishedFile());

		MenuState.name = "Ann";
		Cryptolizer.deleteFinishedFile();
		assertFalse(Cryptolizer.checkFinishedFile());
	}
}
