package com.prilania.limesh.nativelib.sb.vss;

import com.prilania.limesh.nativelib.sb.TimezoneProvider;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.jetbrains.annotations.NotNull;

/** Used when creating an instance of map. */
public class RVSSMapOptions {
    /** The source's ID. */
    public String sourceId;
    /** The table name that is used for saving. */
    public String tableName;
    /** The database file name being saved into. */
    public String databaseFileName;
    /** The specification's content from reading from a project's spec files. */
    public String specContent;
    /** Provides the instance's time zone. */
    public TimezoneProvider timezoneProvider;
    /** Whether to clear the sources data before setup. */
    public boolean clearSourcesData = false;

    
    /**
     * Reads the whole file into memory. No charset is given, so the platform default decodes it,
     * and a non-ASCII spec file may decode differently on another platform.
     */
    public void setSpecContentWithFile(@NotNull String sourceFile) throws IOException {
        byte[] fileContent = Files.readAllBytes(Paths.get(sourceFile));
        // Not reached if the read throws IOException, so specContent keeps its previous value.
        specContent = new String(fileContent);
    }
}
