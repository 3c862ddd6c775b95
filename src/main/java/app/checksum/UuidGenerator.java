package app.checksum;

import java.util.UUID;

public class UuidGenerator {
	
	//Generate UUID by UUID.randomUUID() 
	public static final String generate() {		
		// Random UUID in its 36-character hyphenated form, with letters uppercased.
		return UUID.randomUUID().toString().toUpperCase();
	}
	
}
