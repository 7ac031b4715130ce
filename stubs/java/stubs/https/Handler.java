/*
 * Stand-in for the web hosts the game downloads its art and sound from: https URLs are answered as http ones are,
 * from the files stored under stubs/hosts/ (see stubs.http.Handler).
 */
package stubs.https;

public class Handler extends stubs.http.Handler {
}
