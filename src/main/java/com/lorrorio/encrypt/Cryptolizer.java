package com.lorrorio.encrypt;

import com.lorrorio.gamestate.MenuState;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.StringTokenizer;

/**
 * Encrypts/Decrypts the Levels and lets me read, write or access files containing these values.
 *
 */
public class Cryptolizer
{
	/**
	 * FileWriter to write to the encrypted file
	 */
	private static FileWriter writer;
	/**
	 * BufferedReader to read the encrypted file
	 */
	private static BufferedReader reader;
	/**
	 * String to hold the encrypted value
	 */
	private static String crypto = "&|(<$@*)>}";

	/**
	 * Creates a file called levelsCompleted.cfg when user completes the game
	 */
	public static void writeToFinishFile()
	{
		File finshed = new File("./info/levelsCompleted.cfg");
		try 
		{
			// The file is left read-only after every write, so it has to be made writable again
			// before FileWriter can truncate it.
			finshed.setWritable(true);
			writer = new FileWriter(finshed, false);
			// The marker is the player name with crypto on both sides. checkFinishedFile rebuilds
			// the same text, so a marker written under one name does not match another.
			writer.write(crypto+MenuState.name+crypto);
			writer.close();
			finshed.setWritable(false);
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}

	}

	/**
	 * Will check to see if the user has completed the game
	 * @return returns boolean of whether levelsCompleted.cfg holds the completion marker for the current name
	 */
	public static boolean checkFinishedFile()
	{
		File finshed = new File("./info/levelsCompleted.cfg");
		if(!finshed.exists())
		{
			return false;
		}
		else
		{
			String read;
			try 
			{
				reader = new BufferedReader(new FileReader(finshed));
				// Only the first line of the file is compared.
				read = reader.readLine();
				reader.close();
				return read.equals(crypto+MenuState.name+crypto);
			} 
			catch (IOException e) 
			{
				// Any read failure counts as not finished.
				return false;
			}
		}
	}
	/**
	 * Deletes levelsCompleted.cfg and prints whether the deletion succeeded
	 */
	public static void deleteFinishedFile()
	{
		File file = new File("./info/levelsCompleted.cfg");
		// delete returns false when the file is missing, and that result is what gets printed.
		System.out.println(file.delete());
	}


	/**
	 * Writes To the level number file.  The level number is encrypted before it is saved.  <em> This value must be a string of digits.</em>
	 * @param levelNum The new level the game will start from.
	 */
	public static void writeToLevelFile(String levelNum)
	{
		// Each character of levelNum goes through Integer.parseInt, so a non-digit throws
		// NumberFormatException out of this method.
		String newLevelNumber = Cryptolizer.encrypt(levelNum);
		File levelFile = new File("./info/levelNumber.cfg");
		try 
		{
			levelFile.setWritable(true);
			writer = new FileWriter(levelFile, false);
			writer.write(newLevelNumber);
			writer.close();
			levelFile.setWritable(false);
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
	}


	/** 
	 * Reads the level number from levelNumber.cfg
	 * @return returns the level number to begin from contained in the file.  If file cannot be read it will return 1 and begin a new game
	 */
	public static int readFromLevelFile()
	{
		File levelFile = new File("./info/levelNumber.cfg");
		String read;
		try 
		{

			reader = new BufferedReader(new FileReader(levelFile));
			read = Cryptolizer.decrypt(reader.readLine());
			reader.close();
			// A missing file is a FileNotFoundException, which is an IOException, so it also
			// starts from level 1.
			return Integer.parseInt(read);

		}  
		catch (IOException e) 
		{
			return 1;
		}
	}

	/**
	 * Reads from the weapon unlock file.
	 * @return returns the first line contained inside the file.  If exception it returns null
	 */
	public static String readUnlockWeaponFile()
	{
		File weaponFile = new File("./info/weaponUnlocks.cfg");
		String read;
		try 
		{
			reader = new BufferedReader(new FileReader(weaponFile));
			read = reader.readLine();
			reader.close();
			return read;

		} 
		catch (FileNotFoundException e) 
		{
			e.printStackTrace();
		}
		catch (IOException e) 
		{
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Reads from the skin values file.  
	 * @return returns the first line contained inside the file.  If exception it returns null
	 */
	
	public static String readUnlockSkinFile()
	{
		File skinFile = new File("./info/skinUnlocks.cfg");
		String read;
		try 
		{
			reader = new BufferedReader(new FileReader(skinFile));
			read = reader.readLine();
			reader.close();
			return read;

		} 
		catch (FileNotFoundException e) 
		{
			e.printStackTrace();
		}
		catch (IOException e) 
		{
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Writes to the Weapon unlock file
	 * @param weapon - the string to be written to the file.
	 */
	public static void writeToUnlockFileWeapon(String weapon)
	{
			File weaponFile = new File("./info/weaponUnlocks.cfg");

			try 
			{
				weaponFile.setWritable(true);
				writer = new FileWriter(weaponFile, false);
				writer.write(weapon);
				writer.close();
				weaponFile.setWritable(false);
			} 
			catch (IOException e) 
			{
				e.printStackTrace();
			}

		
	}
	/**
	 * Writes to the skin unlock file
	 * @param skin - the string to be written to the file.
	 */
	public static void writeToUnlockFileSkin(String skin)
	{
			File skinFile = new File("./info/skinUnlocks.cfg");

			try 
			{
				skinFile.setWritable(true);
				writer = new FileWriter(skinFile, false);
				writer.write(skin);
				writer.close();
				skinFile.setWritable(false);
			} 
			catch (IOException e) 
			{
				e.printStackTrace();
			}

		
	}

	/**
	 * Will read a file that contains only an encrypted string.  For example {@code Cryptolizer.readFromFile("./info/levelNumber.cfg");} will read from levelNumber.cfg 
	 * @param path - String for file to read.
	 * @return Returns an int for the decrypted value inside the read file, 1 if the file is missing.
	 */
	public static int readFromFile(String path)
	{
		String read;
		String returnVal;
		int returnIntVal = -1;
		try 
		{
			reader = new BufferedReader(new FileReader(path));
			read = reader.readLine();
			returnVal = Cryptolizer.decrypt(read);
			reader.close();
			returnIntVal = Integer.parseInt(returnVal);
			
		} 
		catch (FileNotFoundException e) 
		{
			// FileNotFoundException has to be caught before IOException because it is a subclass.
			// A missing file gives 1, and any other read error returns the initial -1.
			return 1;
		}

		catch (IOException e) 
		{
			e.printStackTrace();
		}
		return returnIntVal;
	}

	

	/**
	 * Encrypts a string of digits to the {@link Cryptolizer#crypto} String.
	 * @param digits - The string to encrypt
	 * @return returns the encrypted string of digits
	 */
	private static String encrypt(String digits)
	{
		int digitValue;
		String returnValue ="";
		for(int i=0;i<digits.length();i++)
		{
			// Each digit 0-9 indexes one of the ten characters in crypto. For example "12" becomes
			// the character at index 1, a space, the character at index 2 and a space.
			digitValue = Integer.parseInt(digits.substring(i, (i+1)));
			try
			{
				returnValue = returnValue + crypto.substring(digitValue, (digitValue+1))+" ";
			}
			catch(StringIndexOutOfBoundsException e)
			{

			}
		}
		// The trailing space is harmless because decrypt splits on whitespace.
		return returnValue;
	}
	/**
	 * Takes in an encryted string and adds its values to a {@link StringTokenizer}.  From there it will take each individual String token.  Will then match each token to values inside {@link Cryptolizer#crypto}. 
	 * @param encyptedStr - The String to be decrypted
	 * @return returns String of numeric digits
	 */
	private static String decrypt(String encyptedStr)
	{
		String token,character,decrypted = "";
		StringTokenizer tokenizer = new StringTokenizer(encyptedStr);
		while(tokenizer.hasMoreTokens()) 
		{
			token = tokenizer.nextToken();
			for(int i=0;i<token.length();i++)
			{
				// Each character found in crypto appends its index as a digit. Characters not
				// found add nothing.
				character = token.substring(i, (i + 1));
				for(int j=0;j<crypto.length();j++)
				{
					if(character.equals(crypto.substring(j, (j+1))))
					{
						decrypted = decrypted + j;
					}
				}
			}

		}
		// Passing through parseInt drops leading zeros, e.g. indices 0, 0, 7 give "7".
		return String.valueOf(Integer.parseInt(decrypted));
	}

}
