/*
 * Computes a CRC-64 checksum of a file by reading it in 1024-byte chunks through a buffered stream
 * and feeding each chunk to Crc64. It returns the final value as a decimal string, or null after
 * printing the stack trace when opening or reading fails.
 */
package app.checksum;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class FileChecksum {	
		
	public static String checksumFile(String address) {
        byte[] buffer = new byte[1024];
        
        FileInputStream fileInputStream = null;
        BufferedInputStream bufferedInputStream;
        int bytesRead;
        
        Crc64 crc64 = new Crc64();        
        try {
        	fileInputStream = new FileInputStream(address);
			bufferedInputStream = new BufferedInputStream(fileInputStream);
			// read returns -1 at end of stream, so the loop ends there, and each pass hashes only
			// the bytesRead bytes actually filled, not the whole buffer.
			while((bytesRead = bufferedInputStream.read(buffer)) > 0) {
				crc64.update(buffer, 0, bytesRead);
			}
			fileInputStream.close();
			bufferedInputStream.close();
			// String.valueOf on a long gives signed decimal, so a checksum with the top bit set
			// comes out as a negative number.
			return String.valueOf(crc64.getValue());
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (fileInputStream != null) {
				try {
					fileInputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
     
        return null;
	}
}
