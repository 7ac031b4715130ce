package com.lorrorio.sprites;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

public class HttpDownloadUtility {

	// reads the file at the URL and saves its bytes at savePath
	public static void downloadFile(String fileURL, String savePath) throws IOException {
		try (InputStream in = new URL(fileURL).openStream()) {
			Files.copy(in, Paths.get(savePath), StandardCopyOption.REPLACE_EXISTING);
		}
	}
}
