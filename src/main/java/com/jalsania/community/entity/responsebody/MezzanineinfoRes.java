/*
 * Carries the description of one source media file as plain mutable state: its dimensions,
 * location, checksum, timing, status values and two stream lists. Every field is private and is
 * read and written only through a matching getter and setter pair. No method validates or derives
 * anything, so an instance returns exactly what was last set. Numeric quantities such as fps,
 * bitrate and duration are held as strings, so any arithmetic on them needs parsing by the caller.
 */
package com.jalsania.community.entity.responsebody;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable so instances can go through Java serialization. Strings and ints
 * serialize directly, so a whole instance serializes only if the lists it is given, and their
 * elements, do too.
 */
public class MezzanineinfoRes implements Serializable {

    /**
     * 视频分辨率高度
     */
    private int height;
    /**
     * 文件URL地址
     */
    private String fileURL;

    /**
     * 文件Crc64校验码
     */
    private String crc64;

    /**
     * 创建时间
     */
    private String creationTime;

    /**
     * 视频fps值
     */
    private String fps;

    /**
     * 文件码率
     */
    private String bitrate;

    /**
     * 文件时长
     */
    private String duration;

    /**
     * 文件状态
     */
    private String status;

    /**
     * 预处理状态
     */
    private String preprocessStatus;

    /**
     * 文件名称
     */
    private String fileName;
    /**
     * 文件大小
     */
    private int size;

    /**
     * 视频ID
     */
    private String videoId;

    /**
     * 视频分辨率宽度
     */
    private int width;
    /**
     * 输出类型
     */
    private String outputType;

    /**
     * 音频流
     */
    private List<?> audioStreamList;

    /**
     * 视频流
     */
    private List<?> videoStreamList;

    /**
     * Returns the stored list reference itself, or null if it was never set. Because the element
     * type is a wildcard, callers must cast elements before using them.
     */
    public List<?> getAudioStreamList() {
        return audioStreamList;
    }

    public String getBitrate() {
        return bitrate;
    }

    public String getCrc64() {
        return crc64;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public String getDuration() {
        return duration;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileURL() {
        return fileURL;
    }

    public String getFps() {
        return fps;
    }

    /**
     * Height, width and size are primitive ints, so an unset value reads as 0 rather than null and
     * cannot be told apart from an explicit zero.
     */
    public int getHeight() {
        return height;
    }

    public String getOutputType() {
        return outputType;
    }

    public String getPreprocessStatus() {
        return preprocessStatus;
    }

    /**
     * Being an int, the size ranges up to 2,147,483,647.
     */
    public int getSize() {
        return size;
    }

    public String getStatus() {
        return status;
    }

    public String getVideoId() {
        return videoId;
    }

    public List<?> getVideoStreamList() {
        return videoStreamList;
    }

    public int getWidth() {
        return width;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show through this
     * object and through getAudioStreamList.
     */
    public void setAudioStreamList(List<?> audioStreamList) {
        this.audioStreamList = audioStreamList;
    }

    public void setBitrate(String bitrate) {
        this.bitrate = bitrate;
    }

    public void setCrc64(String crc64) {
        this.crc64 = crc64;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileURL(String fileURL) {
        this.fileURL = fileURL;
    }

    public void setFps(String fps) {
        this.fps = fps;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setOutputType(String outputType) {
        this.outputType = outputType;
    }

    public void setPreprocessStatus(String preprocessStatus) {
        this.preprocessStatus = preprocessStatus;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoStreamList(List<?> videoStreamList) {
        this.videoStreamList = videoStreamList;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
