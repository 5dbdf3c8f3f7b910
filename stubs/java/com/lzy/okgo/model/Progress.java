// Stand-in for OkGo 3.x Progress (com.lzy.okgo.model): how far a download has come.
package com.lzy.okgo.model;

public class Progress {
    /** Bytes written so far. */
    public long currentSize;
    /** Total bytes, or -1 when the server did not say. */
    public long totalSize;
    /** currentSize / totalSize, from 0 to 1 (0 while the total is unknown). */
    public float fraction;
    /** Path of the file being written. */
    public String filePath;
}
