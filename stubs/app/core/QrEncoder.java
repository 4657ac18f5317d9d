// Stand-in for a renamed class of ZXing (core): QRCodeWriter.encode for byte-mode text, error correction level L.
package app.core;

import java.nio.charset.StandardCharsets;

/**
 * Encodes text as a QR code (byte mode, error correction level L, the best of the eight masks)
 * and renders it with a 4-module quiet zone, scaled by a whole factor and centred in the
 * requested size, as ZXing's QRCodeWriter does.
 */
public final class QrEncoder {

    private static final int QUIET_ZONE = 4;

    /** Error correction codewords per block, level L, by version. */
    private static final int[] ECC_PER_BLOCK = {-1, 7, 10, 15, 20, 26, 18, 20, 24, 30, 18, 20, 24, 26, 30, 22, 24, 28,
            30, 28, 28, 28, 28, 30, 30, 26, 28, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30};
    /** Number of error correction blocks, level L, by version. */
    private static final int[] NUM_BLOCKS = {-1, 1, 1, 1, 1, 1, 2, 2, 2, 2, 4, 4, 4, 4, 4, 6, 6, 6, 6, 7, 8, 8, 9, 9,
            10, 12, 12, 12, 13, 14, 15, 16, 17, 18, 19, 19, 20, 21, 22, 24, 25};
    /** Format bits of level L. */
    private static final int FORMAT_BITS_L = 1;

    private QrEncoder() {
    }

    /** The QR code of the contents drawn into a width x height matrix. */
    public static BitMatrixWrapper encode(int width, int height, String contents) throws QrWriterException {
        if (contents == null || contents.isEmpty()) {
            throw new QrWriterException("Found empty contents");
        }
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Requested dimensions are too small: " + width + 'x' + height);
        }
        boolean[][] code = new Symbol(contents.getBytes(StandardCharsets.UTF_8)).modules;
        int inputSize = code.length;
        int qrSize = inputSize + 2 * QUIET_ZONE;
        int outputWidth = Math.max(width, qrSize);
        int outputHeight = Math.max(height, qrSize);
        int multiple = Math.min(outputWidth / qrSize, outputHeight / qrSize);
        int leftPadding = (outputWidth - inputSize * multiple) / 2;
        int topPadding = (outputHeight - inputSize * multiple) / 2;
        BitMatrixWrapper output = new BitMatrixWrapper(outputWidth, outputHeight);
        for (int y = 0; y < inputSize; y++) {
            for (int x = 0; x < inputSize; x++) {
                if (code[y][x]) {
                    output.setRegion(leftPadding + x * multiple, topPadding + y * multiple, multiple, multiple);
                }
            }
        }
        return output;
    }

    /** One QR symbol: its modules (true is dark), indexed [y][x]. */
    private static final class Symbol {
        final int version;
        final int size;
        final boolean[][] modules;
        final boolean[][] isFunction;

        Symbol(byte[] data) throws QrWriterException {
            int ver = 1;
            int dataBits;
            while (true) {
                int capacityBits = dataCodewords(ver) * 8;
                dataBits = 4 + countBits(ver) + data.length * 8;
                if (dataBits <= capacityBits) {
                    break;
                }
                if (ver >= 40) {
                    throw new QrWriterException("Data too big");
                }
                ver++;
            }
            this.version = ver;
            this.size = ver * 4 + 17;
            this.modules = new boolean[size][size];
            this.isFunction = new boolean[size][size];

            byte[] codewords = addEccAndInterleave(dataCodewords(data));
            drawFunctionPatterns();
            drawCodewords(codewords);

            int bestMask = 0;
            int minPenalty = Integer.MAX_VALUE;
            for (int mask = 0; mask < 8; mask++) {
                applyMask(mask);
                drawFormatBits(mask);
                int penalty = penaltyScore();
                if (penalty < minPenalty) {
                    bestMask = mask;
                    minPenalty = penalty;
                }
                applyMask(mask);
            }
            applyMask(bestMask);
            drawFormatBits(bestMask);
        }

        private static int countBits(int ver) {
            return ver <= 9 ? 8 : 16;
        }

        private static int rawDataModules(int ver) {
            int result = (16 * ver + 128) * ver + 64;
            if (ver >= 2) {
                int numAlign = ver / 7 + 2;
                result -= (25 * numAlign - 10) * numAlign - 55;
                if (ver >= 7) {
                    result -= 36;
                }
            }
            return result;
        }

        private static int dataCodewords(int ver) {
            return rawDataModules(ver) / 8 - ECC_PER_BLOCK[ver] * NUM_BLOCKS[ver];
        }

        /** Mode, count, data, terminator and padding as the data codewords of this version. */
        private byte[] dataCodewords(byte[] data) {
            int capacity = dataCodewords(version);
            BitBuffer bb = new BitBuffer(capacity * 8);
            bb.append(0x4, 4);
            bb.append(data.length, countBits(version));
            for (byte b : data) {
                bb.append(b & 0xFF, 8);
            }
            int capacityBits = capacity * 8;
            bb.append(0, Math.min(4, capacityBits - bb.length));
            bb.append(0, (8 - bb.length % 8) % 8);
            for (int pad = 0xEC; bb.length < capacityBits; pad ^= 0xEC ^ 0x11) {
                bb.append(pad, 8);
            }
            return bb.toBytes();
        }

        private byte[] addEccAndInterleave(byte[] data) {
            int numBlocks = NUM_BLOCKS[version];
            int blockEccLen = ECC_PER_BLOCK[version];
            int rawCodewords = rawDataModules(version) / 8;
            int numShortBlocks = numBlocks - rawCodewords % numBlocks;
            int shortBlockLen = rawCodewords / numBlocks;

            byte[][] blocks = new byte[numBlocks][];
            byte[] divisor = reedSolomonDivisor(blockEccLen);
            for (int i = 0, k = 0; i < numBlocks; i++) {
                int datLen = shortBlockLen - blockEccLen + (i < numShortBlocks ? 0 : 1);
                byte[] dat = new byte[datLen];
                System.arraycopy(data, k, dat, 0, datLen);
                k += datLen;
                byte[] ecc = reedSolomonRemainder(dat, divisor);
                byte[] block = new byte[shortBlockLen + 1];
                System.arraycopy(dat, 0, block, 0, datLen);
                // Short blocks leave one unused slot before their error correction bytes.
                System.arraycopy(ecc, 0, block, block.length - blockEccLen, blockEccLen);
                blocks[i] = block;
            }

            byte[] result = new byte[rawCodewords];
            for (int i = 0, k = 0; i < blocks[0].length; i++) {
                for (int j = 0; j < blocks.length; j++) {
                    if (i != shortBlockLen - blockEccLen || j >= numShortBlocks) {
                        result[k++] = blocks[j][i];
                    }
                }
            }
            return result;
        }

        private static byte[] reedSolomonDivisor(int degree) {
            byte[] result = new byte[degree];
            result[degree - 1] = 1;
            int root = 1;
            for (int i = 0; i < degree; i++) {
                for (int j = 0; j < result.length; j++) {
                    result[j] = (byte) multiply(result[j] & 0xFF, root);
                    if (j + 1 < result.length) {
                        result[j] ^= result[j + 1];
                    }
                }
                root = multiply(root, 0x02);
            }
            return result;
        }

        private static byte[] reedSolomonRemainder(byte[] data, byte[] divisor) {
            byte[] result = new byte[divisor.length];
            for (byte b : data) {
                int factor = (b ^ result[0]) & 0xFF;
                System.arraycopy(result, 1, result, 0, result.length - 1);
                result[result.length - 1] = 0;
                for (int i = 0; i < result.length; i++) {
                    result[i] ^= (byte) multiply(divisor[i] & 0xFF, factor);
                }
            }
            return result;
        }

        /** Product in GF(2^8) modulo x^8 + x^4 + x^3 + x^2 + 1. */
        private static int multiply(int x, int y) {
            int z = 0;
            for (int i = 7; i >= 0; i--) {
                z = (z << 1) ^ ((z >>> 7) * 0x11D);
                z ^= ((y >>> i) & 1) * x;
            }
            return z;
        }

        private void setFunction(int x, int y, boolean dark) {
            modules[y][x] = dark;
            isFunction[y][x] = true;
        }

        private void drawFunctionPatterns() {
            for (int i = 0; i < size; i++) {
                setFunction(6, i, i % 2 == 0);
                setFunction(i, 6, i % 2 == 0);
            }
            drawFinder(3, 3);
            drawFinder(size - 4, 3);
            drawFinder(3, size - 4);

            int[] positions = alignmentPositions();
            int n = positions.length;
            for (int i = 0; i < n; i++) {
                for (int j = 0; j < n; j++) {
                    if (!(i == 0 && j == 0 || i == 0 && j == n - 1 || i == n - 1 && j == 0)) {
                        drawAlignment(positions[i], positions[j]);
                    }
                }
            }
            drawFormatBits(0);
            drawVersion();
        }

        private void drawFinder(int x, int y) {
            for (int dy = -4; dy <= 4; dy++) {
                for (int dx = -4; dx <= 4; dx++) {
                    int dist = Math.max(Math.abs(dx), Math.abs(dy));
                    int xx = x + dx;
                    int yy = y + dy;
                    if (0 <= xx && xx < size && 0 <= yy && yy < size) {
                        setFunction(xx, yy, dist != 2 && dist != 4);
                    }
                }
            }
        }

        private void drawAlignment(int x, int y) {
            for (int dy = -2; dy <= 2; dy++) {
                for (int dx = -2; dx <= 2; dx++) {
                    setFunction(x + dx, y + dy, Math.max(Math.abs(dx), Math.abs(dy)) != 1);
                }
            }
        }

        private int[] alignmentPositions() {
            if (version == 1) {
                return new int[0];
            }
            int numAlign = version / 7 + 2;
            int step = version == 32 ? 26 : (version * 4 + numAlign * 2 + 1) / (numAlign * 2 - 2) * 2;
            int[] result = new int[numAlign];
            result[0] = 6;
            for (int i = result.length - 1, pos = size - 7; i >= 1; i--, pos -= step) {
                result[i] = pos;
            }
            return result;
        }

        private void drawFormatBits(int mask) {
            int data = FORMAT_BITS_L << 3 | mask;
            int rem = data;
            for (int i = 0; i < 10; i++) {
                rem = (rem << 1) ^ ((rem >>> 9) * 0x537);
            }
            int bits = (data << 10 | rem) ^ 0x5412;

            for (int i = 0; i <= 5; i++) {
                setFunction(8, i, bit(bits, i));
            }
            setFunction(8, 7, bit(bits, 6));
            setFunction(8, 8, bit(bits, 7));
            setFunction(7, 8, bit(bits, 8));
            for (int i = 9; i < 15; i++) {
                setFunction(14 - i, 8, bit(bits, i));
            }
            for (int i = 0; i < 8; i++) {
                setFunction(size - 1 - i, 8, bit(bits, i));
            }
            for (int i = 8; i < 15; i++) {
                setFunction(8, size - 15 + i, bit(bits, i));
            }
            setFunction(8, size - 8, true);
        }

        private void drawVersion() {
            if (version < 7) {
                return;
            }
            int rem = version;
            for (int i = 0; i < 12; i++) {
                rem = (rem << 1) ^ ((rem >>> 11) * 0x1F25);
            }
            int bits = version << 12 | rem;
            for (int i = 0; i < 18; i++) {
                boolean dark = bit(bits, i);
                int a = size - 11 + i % 3;
                int b = i / 3;
                setFunction(a, b, dark);
                setFunction(b, a, dark);
            }
        }

        private static boolean bit(int x, int i) {
            return ((x >>> i) & 1) != 0;
        }

        private void drawCodewords(byte[] data) {
            int i = 0;
            for (int right = size - 1; right >= 1; right -= 2) {
                if (right == 6) {
                    right = 5;
                }
                for (int vert = 0; vert < size; vert++) {
                    for (int j = 0; j < 2; j++) {
                        int x = right - j;
                        boolean upward = ((right + 1) & 2) == 0;
                        int y = upward ? size - 1 - vert : vert;
                        if (!isFunction[y][x] && i < data.length * 8) {
                            modules[y][x] = bit(data[i >>> 3], 7 - (i & 7));
                            i++;
                        }
                    }
                }
            }
        }

        private void applyMask(int mask) {
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    boolean invert;
                    switch (mask) {
                        case 0: invert = (x + y) % 2 == 0; break;
                        case 1: invert = y % 2 == 0; break;
                        case 2: invert = x % 3 == 0; break;
                        case 3: invert = (x + y) % 3 == 0; break;
                        case 4: invert = (x / 3 + y / 2) % 2 == 0; break;
                        case 5: invert = x * y % 2 + x * y % 3 == 0; break;
                        case 6: invert = (x * y % 2 + x * y % 3) % 2 == 0; break;
                        default: invert = ((x + y) % 2 + x * y % 3) % 2 == 0; break;
                    }
                    if (invert && !isFunction[y][x]) {
                        modules[y][x] = !modules[y][x];
                    }
                }
            }
        }

        /** Penalty of rules 1 (runs), 2 (2x2 blocks) and 4 (dark/light balance). */
        private int penaltyScore() {
            int result = 0;
            for (int y = 0; y < size; y++) {
                result += runPenalty(y, true);
            }
            for (int x = 0; x < size; x++) {
                result += runPenalty(x, false);
            }
            for (int y = 0; y < size - 1; y++) {
                for (int x = 0; x < size - 1; x++) {
                    boolean c = modules[y][x];
                    if (c == modules[y][x + 1] && c == modules[y + 1][x] && c == modules[y + 1][x + 1]) {
                        result += 3;
                    }
                }
            }
            int dark = 0;
            for (boolean[] row : modules) {
                for (boolean m : row) {
                    if (m) {
                        dark++;
                    }
                }
            }
            int total = size * size;
            int k = (Math.abs(dark * 20 - total * 10) + total - 1) / total - 1;
            result += Math.max(k, 0) * 10;
            return result;
        }

        private int runPenalty(int line, boolean horizontal) {
            int penalty = 0;
            int run = 0;
            boolean last = false;
            for (int i = 0; i < size; i++) {
                boolean m = horizontal ? modules[line][i] : modules[i][line];
                if (i > 0 && m == last) {
                    run++;
                } else {
                    if (run >= 5) {
                        penalty += 3 + (run - 5);
                    }
                    run = 1;
                    last = m;
                }
            }
            if (run >= 5) {
                penalty += 3 + (run - 5);
            }
            return penalty;
        }
    }

    /** Appends bits, most significant first. */
    private static final class BitBuffer {
        final byte[] data;
        int length;

        BitBuffer(int capacityBits) {
            this.data = new byte[(capacityBits + 7) / 8];
        }

        void append(int value, int bits) {
            for (int i = bits - 1; i >= 0; i--) {
                if (((value >>> i) & 1) != 0) {
                    data[length >>> 3] |= (byte) (0x80 >>> (length & 7));
                }
                length++;
            }
        }

        byte[] toBytes() {
            return data;
        }
    }
}
