/*
 * Stores one int as four big-endian bytes at the start of a file named sync_state in the files
 * folder. A single instance is kept per file. getState and setState each synchronize on
 * SyncLock.class within the process and take an OS file lock across processes: a shared lock for
 * reading and an exclusive lock for writing. Any read problem yields 0.
 */
package app.core;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

/**
 * The user's type (UserInfoControl.getType()) kept in a file of the app's files folder, read and
 * written under a file lock, so the virtual app's process reads what the app wrote.
 */
public class SyncLock {
    private static SyncLock instance;

    private final File file;

    private SyncLock(File file) {
        this.file = file;
    }

    public static synchronized SyncLock getInstance(Context context) {
        File file = new File(context.getFilesDir(), "sync_state");
        // The cached instance is replaced when the resolved file differs from the one it holds.
        if (instance == null || !instance.file.equals(file)) {
            instance = new SyncLock(file);
        }
        return instance;
    }

    /**
     * The type last written, 0 when none was.
     */
    public int getState() {
        synchronized (SyncLock.class) {
            if (!file.exists()) {
                return 0;
            }
            // The shared lock over the whole range lets several readers in at once, while a
            // writer's exclusive lock keeps them out.
            try (RandomAccessFile raf = new RandomAccessFile(file, "rw");
                 FileChannel channel = raf.getChannel();
                 FileLock lock = channel.lock(0, Long.MAX_VALUE, true)) {
                ByteBuffer buffer = ByteBuffer.allocate(Integer.BYTES);
                // Fewer than four bytes, such as a file that exists but was never fully written,
                // reads as 0.
                if (channel.read(buffer, 0) < Integer.BYTES) {
                    return 0;
                }
                // flip resets the position to 0, so getInt reads the four bytes just read, in
                // big-endian order.
                buffer.flip();
                return buffer.getInt();
            } catch (IOException e) {
                e.printStackTrace();
                return 0;
            }
        }
    }

    public void setState(int state) {
        synchronized (SyncLock.class) {
            try (RandomAccessFile raf = new RandomAccessFile(file, "rw");
                 FileChannel channel = raf.getChannel();
                 FileLock lock = channel.lock()) {
                ByteBuffer buffer = ByteBuffer.allocate(Integer.BYTES);
                buffer.putInt(state);
                buffer.flip();
                channel.write(buffer, 0);
                // Truncating to four bytes drops any longer content left over, so the file holds
                // exactly the one int.
                channel.truncate(Integer.BYTES);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
