/*
 * Looks for a tagged string appended to the end of the app's own APK file and keeps it for later
 * reads. The private constructor does a single scan, reached through getInstance, which caches the
 * instance; isFound and getComment then report the result. The trailer is read backwards: a
 * three-byte marker at the very end, a length byte before it, then a block that isWellFormed
 * checks before readComment copies the string out.
 */
package com.valrovan.sdk.core;

import android.content.Context;

import com.valrovan.sdk.util.DeviceUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class CommentManager {

    /**
     * Expected both as the last three bytes of the file and inside the block header checked by
     * isWellFormed.
     */
    public static final String MARKER = "@ln";
    private String comment;
    private boolean found;

    private static CommentManager instance;

    private static final String TAG = "CommentManager";

    private CommentManager(Context context) {
        this.found = false;
        this.comment = "";
        if (DeviceUtils.getApkPath(context)==null){
            return;
        }
        RandomAccessFile randomAccessFile = null;
        try {
            File apkFile = new File(DeviceUtils.getApkPath(context));
            randomAccessFile = new RandomAccessFile(apkFile, "r");
            byte[] byteArray = new byte[MARKER.length()];
            // Reads only the last MARKER.length() bytes; any IO error here, including a file
            // shorter than that, lands in the catch and leaves found false.
            randomAccessFile.seek(randomAccessFile.length() - byteArray.length);
            randomAccessFile.readFully(byteArray);
            String marker = new String(byteArray);
            if (!MARKER.equals(marker)) {
                this.found = false;
            } else {
                randomAccessFile.seek(randomAccessFile.length() - byteArray.length - 1);
                int commentLen = randomAccessFile.readByte();
                // The block holds a zero byte, "@ln{", the comment, '}', the length byte and the
                // trailing "@ln". For commentLen 4 that is 5+4+1+1+3 = 14 bytes, with '}' at index
                // 9 and the length byte at index 10.
                byte[] commentArray = new byte[5 + commentLen + 1 + 1 + MARKER.length()];
                randomAccessFile.seek(randomAccessFile.length() - commentArray.length);
                randomAccessFile.readFully(commentArray);

                // The byte two positions before the block must equal the block's total length, 14
                // in the example above; isWellFormed compares it against commentArray.length.
                randomAccessFile.seek(randomAccessFile.length() - commentArray.length-1-1);
                if (isWellFormed(commentArray, randomAccessFile.readByte())) {
                    this.comment = readComment(commentArray, commentLen);
                    this.found = true;
                } else {
                    this.found = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.found = false;
        } finally {
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException e2) {
                }
            }
        }
    }

    /**
     * Not synchronized; the first call's context decides which APK is scanned, and later contexts
     * are ignored.
     */
    public static CommentManager getInstance(Context context) {
        if (instance == null) {
            instance = new CommentManager(context);
        }
        return instance;
    }

    public boolean isFound() {
        return found;
    }

    private String readComment(byte[] commentArray, int commentLen) {
        byte[] commCont = new byte[commentLen];
        System.arraycopy(commentArray, 5, commCont, 0, commentLen);
        return new String(commCont);
    }

    public String getComment() {
        return this.comment;
    }

    private boolean isWellFormed(byte[] commentArray, int commentLen) {
        boolean wellFormed = true;
        wellFormed = wellFormed && commentArray.length == commentLen;
        wellFormed = wellFormed && commentArray[0] == 0;
        wellFormed = wellFormed && commentArray[1] == '@';
        wellFormed = wellFormed && commentArray[2] == 'l';
        wellFormed = wellFormed && commentArray[3] == 'n';
        wellFormed = wellFormed && commentArray[4] == '{';
        wellFormed = wellFormed && commentArray[commentArray.length-3-2] == '}';
        return wellFormed;
    }
}
