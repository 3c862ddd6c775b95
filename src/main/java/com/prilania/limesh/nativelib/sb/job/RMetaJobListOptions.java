package com.prilania.limesh.nativelib.sb.job;

/** Where an RMetaJobList keeps its jobs. */
public class RMetaJobListOptions {
    public String sourceId;
    public String databaseFileName;
    public String jobListTableName;
    public String metaTableName;
}
