package com.ixvatro.host;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Map;
import java.util.TreeMap;

/**
 * The host's part of Fresco's native memory: on a device NativeMemoryChunk's native methods live in
 * the library libimagepipeline, which its static initializer loads; the JVM has no such library, so
 * here each chunk is a Java byte array and a "pointer" is a made-up address inside one of them.
 */
@Implements(className = "com.facebook.imagepipeline.memory.NativeMemoryChunk", isInAndroidSdk = false)
public class ShadowNativeMemoryChunk {

    private static final TreeMap<Long, byte[]> CHUNKS = new TreeMap<>();
    private static long next = 0x1000;

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static synchronized long nativeAllocate(int size) {
        long address = next;
        next += size + 0x1000;
        CHUNKS.put(address, new byte[size]);
        return address;
    }

    @Implementation
    protected static synchronized void nativeFree(long address) {
        CHUNKS.remove(address);
    }

    @Implementation
    protected static void nativeCopyToByteArray(long address, byte[] array, int offset, int count) {
        Map.Entry<Long, byte[]> chunk = chunkAt(address);
        System.arraycopy(chunk.getValue(), (int) (address - chunk.getKey()), array, offset, count);
    }

    @Implementation
    protected static void nativeCopyFromByteArray(long address, byte[] array, int offset, int count) {
        Map.Entry<Long, byte[]> chunk = chunkAt(address);
        System.arraycopy(array, offset, chunk.getValue(), (int) (address - chunk.getKey()), count);
    }

    @Implementation
    protected static void nativeMemcpy(long destination, long source, int count) {
        byte[] bytes = new byte[count];
        nativeCopyToByteArray(source, bytes, 0, count);
        nativeCopyFromByteArray(destination, bytes, 0, count);
    }

    @Implementation
    protected static byte nativeReadByte(long address) {
        Map.Entry<Long, byte[]> chunk = chunkAt(address);
        return chunk.getValue()[(int) (address - chunk.getKey())];
    }

    private static synchronized Map.Entry<Long, byte[]> chunkAt(long address) {
        return CHUNKS.floorEntry(address);
    }
}
