// Stand-in for a renamed static helper of the ads SDK (play-services-ads): the rolling hash of word windows used to
// pick the content fingerprints of a page (hashes modulo 1073807359 with base 16785407).
package app.core;

import java.util.PriorityQueue;

public final class RollingHash {
    private static final long MODULUS = 1073807359L;
    private static final long BASE = 16785407L;

    private RollingHash() {
    }

    /** The hash of the first count words. */
    public static long initialHash(int count, String[] words) {
        long hash = (TextHashing.murmurHash3(words[0]) + 2147483647L) % MODULUS;
        for (int i = 1; i < count; i++) {
            hash = (((hash * BASE) % MODULUS) + ((TextHashing.murmurHash3(words[i]) + 2147483647L) % MODULUS)) % MODULUS;
        }
        return hash;
    }

    /** base raised to exponent, modulo the hash modulus. */
    public static long power(long base, int exponent) {
        if (exponent == 0) {
            return 1L;
        }
        if (exponent == 1) {
            return base;
        }
        long half = power((base * base) % MODULUS, exponent / 2) % MODULUS;
        return exponent % 2 == 0 ? half : (half * base) % MODULUS;
    }

    /** count words from start, joined by single spaces. */
    public static String join(String[] words, int start, int count) {
        int end = start + count;
        if (words.length < end) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = start; i < end - 1; i++) {
            sb.append(words[i]);
            sb.append(' ');
        }
        sb.append(words[end - 1]);
        return sb.toString();
    }

    /**
     * Offers a chunk to the queue of the best size chunks: it goes in when the queue is not full
     * or it ranks at least as high as the head, and it is not already there; the head is dropped
     * when the queue grows beyond size.
     */
    public static void offer(int size, long hash, String chunk, int wordCount, PriorityQueue<CacheKey2> queue) {
        CacheKey2 key = new CacheKey2(hash, chunk, wordCount);
        if ((queue.size() == size && (queue.peek().index > key.index || queue.peek().sequence > key.sequence))
                || queue.contains(key)) {
            return;
        }
        queue.add(key);
        if (queue.size() > size) {
            queue.poll();
        }
    }
}
