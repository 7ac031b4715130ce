/*
 * Stand-in for the web hosts the game downloads its art and sound from (DownloadFromNet, GamePanel.checkSounds).
 * Started with -Djava.protocol.handler.pkgs=stubs, the JVM opens every http URL through this class, which answers
 * the bytes of the file stored under stubs/hosts/<host><path> (on the class path as hosts/...), and fails with an
 * IOException, as an unreachable host does, where no file is stored.
 */
package stubs.http;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

public class Handler extends URLStreamHandler {

	@Override
	protected URLConnection openConnection(URL url) throws IOException {
		URL stored = Handler.class.getResource("/hosts/" + url.getHost() + url.getPath());
		if (stored == null) {
			throw new IOException("no stand-in file for " + url);
		}
		return stored.openConnection();
	}
}
