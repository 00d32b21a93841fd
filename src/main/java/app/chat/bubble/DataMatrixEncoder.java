/*
 * Serves several unrelated roles. As an item linker, it chooses the short-video binder by message
 * type. As a component factory, it wraps the container's CommonInitializer provider. As a barcode
 * writer, it turns a string into a Data Matrix bitmap. encode runs in stages: a mode-switching set
 * of encoders turns the characters into codewords; padding fills the chosen symbol's data
 * capacity; error-correction codewords are appended, interleaved when the symbol has several
 * blocks; codeword bits are laid into the grid by a diagonal walk; each data region is framed with
 * border rows and columns; and bitBuilder scales the result into a centered bitmap at least 200
 * pixels on each side.
 */
package app.chat.bubble;

import androidx.activity.MiscHelpers;

import api.request.MessageType;

import app.bitset.BitMatrix;

import app.list.ItemClassLinker;

import app.message.IndexedMessage;

import helpers.GiftPayChecker;
import app.remote.RequestHelper;

import app.startup.CommonInitializer;

import barcode.BarcodeFormat;
import barcode.BarcodeWriter;
import barcode.Dimension;
import barcode.EncodeHint;

import barcode.datamatrix.Encoder;
import barcode.datamatrix.EncoderContext;
import barcode.datamatrix.ErrorCorrection;
import barcode.datamatrix.Placement;
import barcode.datamatrix.SymbolInfo;
import barcode.datamatrix.SymbolShape;
import barcode.datamatrix.TextEncoder;
import barcode.datamatrix.X12Encoder;

import chat.item.ReceiverVideoDelegate;
import chat.item.SendVideoDelegate;

import com.bumptech.glide.manager.g_2;

import di.components.ComponentFactory;
import di.components.StreamCloser;

import livechat.request.RequestBuilder;

import matrix.ByteMatrix;

import mlkit.remotemodel.RemoteModelRegistry;

import java.util.EnumMap;

public final class DataMatrixEncoder implements ItemClassLinker, g_2, BarcodeWriter, ComponentFactory {

    public static DataMatrixEncoder instance;

    public static final DataMatrixEncoder INSTANCE = new DataMatrixEncoder();

    public DataMatrixEncoder() {
    }

    public DataMatrixEncoder(Object ignored) {
    }

    @Override
    public void d() {
    }

    /**
     * Each call wraps the container's provider for CommonInitializer in a new ModelEntry, without
     * resolving the provider.
     */
    @Override
    public Object create(StreamCloser container) {
        RemoteModelRegistry.ModelEntry modelProvider =
                new RemoteModelRegistry.ModelEntry(container.getProvider(CommonInitializer.class));
        return modelProvider;
    }

    @Override
    public Class link(Object item) {
        IndexedMessage iChatMessage = (IndexedMessage) item;
        return iChatMessage.type == MessageType.SentShortVideo
                ? SendVideoDelegate.class
                : ReceiverVideoDelegate.class;
    }

    @Override
    public BitMatrix encode(
            String contents,
            BarcodeFormat format,
            EnumMap hints) {
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        } else if (format != BarcodeFormat.DATA_MATRIX) {
            throw new IllegalArgumentException("Can only encode DATA_MATRIX, but got " + format);
        } else {
            // Shape defaults to FORCE_NONE when there is no DATA_MATRIX_SHAPE hint. MIN_SIZE and
            // MAX_SIZE stay null when absent and are passed unchanged to the context and to
            // SymbolInfo.lookup.
            SymbolShape shape = SymbolShape.FORCE_NONE;
            SymbolShape shapeHint = (SymbolShape) hints.get(EncodeHint.DATA_MATRIX_SHAPE);
            if (shapeHint != null) {
                shape = shapeHint;
            }

            Dimension minSize = (Dimension) hints.get(EncodeHint.MIN_SIZE);
            if (minSize == null) {
                minSize = null;
            }

            Dimension maxSize = (Dimension) hints.get(EncodeHint.MAX_SIZE);
            if (maxSize == null) {
                maxSize = null;
            }

            // Encoders are chosen by index. Encoding starts at index 0 and moves to whatever index
            // an encoder writes to context.newEncoding, so the array order must match the indices
            // the encoders write; index 2 is TextEncoder and index 3 is X12Encoder.
            Encoder[] commonEncoders = {
                    new RequestBuilder(0),
                    new GiftPayChecker(),
                    new TextEncoder(),
                    new X12Encoder(),
                    new RequestHelper(),
                    new MiscHelpers()
            };

            EncoderContext context = new EncoderContext(contents);
            context.shape = shape;
            context.minSize = minSize;
            context.maxSize = maxSize;

            if (contents.startsWith("") && contents.endsWith("")) {
                context.writeCodeword('\u00ec');
                context.skipAtEnd = 2;
                context.pos += 7;
            } else if (contents.startsWith("") && contents.endsWith("")) {
                context.writeCodeword('\u00ed');
                context.skipAtEnd = 2;
                context.pos += 7;
            }

            int currentEncoderMode = 0;
            // On each pass the current encoder consumes input. A pending switch is then applied
            // and newEncoding is reset to -1, so each request takes effect once.
            while (context.hasMoreCharacters()) {
                commonEncoders[currentEncoderMode].encode(context);
                if (context.newEncoding >= 0) {
                    currentEncoderMode = context.newEncoding;
                    context.newEncoding = -1;
                }
            }

            // capacity is the codeword count before any closing codeword. updateSymbolInfo picks a
            // symbol for that count, and its dataCapacity becomes the target for padding.
            int capacity = context.getCodewordCount();
            context.updateSymbolInfo(context.getCodewordCount());
            SymbolInfo symbolInfo = context.symbolInfo;
            int dataCodewords = symbolInfo.dataCapacity;
            if (capacity < dataCodewords) {
                // A codeword of value 254 is added only when room remains and the last mode index
                // is not 0, 4 or 5.
                if (currentEncoderMode != 0 && currentEncoderMode != 5 && currentEncoderMode != 4) {
                    context.writeCodeword('\u00fe');
                }
            }

            StringBuilder codewords = context.codewords;
            // The first pad codeword is always 129; only the ones after it use the position-based
            // formula below.
            if (codewords.length() < dataCodewords) {
                codewords.append('\u0081');
            }

            // fill the remaining capacity with pseudo-random pad codewords
            while (codewords.length() < dataCodewords) {
                // Example: with 3 codewords present, (4*149)%253 = 90, and 90+130 = 220 is
                // appended. With 9 present, (10*149)%253 = 225, and 225+130 = 355 exceeds 254, so
                // 101 is appended. Results always fall in 1..128 or 130..254.
                int pad = (codewords.length() + 1) * 149 % 253 + 1 + 128 + 1;
                if (pad > 254) {
                    pad -= 254;
                }

                codewords.append((char) pad);
            }

            String codewordsString = codewords.toString();

            // The symbol is looked up again from the final length, using the same shape and size
            // bounds. Its data capacity must equal that length exactly, or encoding fails with
            // IllegalArgumentException.
            symbolInfo = SymbolInfo.lookup(codewordsString.length(),
                    shape,
                    minSize,
                    maxSize);

            int symbolDataCodewords = symbolInfo.dataCapacity;

            int[] blockCodewordCounts = ErrorCorrection.CODEWORD_COUNTS;

            if (codewordsString.length() != symbolDataCodewords) {
                throw new IllegalArgumentException("The number of codewords does not match the selected symbol");
            }

            int errorCodewords = symbolInfo.errorCodewords;
            StringBuilder codewordsBuilder
                    = new StringBuilder(symbolDataCodewords + errorCodewords);
            codewordsBuilder.append(codewordsString);
            int blockCount = symbolInfo.getInterleavedBlockCount();

            // With one block, the error codewords are computed over the whole data string and
            // simply appended after it.
            if (blockCount == 1) {
                String errorCodewordsStr = ErrorCorrection.createErrorCodewords(errorCodewords, codewordsString);
                codewordsBuilder.append(errorCodewordsStr);
            } else {
                // The builder's capacity still equals data plus error codewords, because it was
                // sized for that and only the data was appended. setLength therefore fills the
                // error area with NUL characters, which setCharAt overwrites below.
                codewordsBuilder.setLength(codewordsBuilder.capacity());
                int[] dataSizes = new int[blockCount];
                int[] errorSizes = new int[blockCount];
                int[] startPos = new int[blockCount];

                // Each block's data length comes from SymbolInfo, and every block uses the same
                // rsBlockError count of error codewords.
                for (int i = 0; i < blockCount; ++i) {
                    dataSizes[i] = symbolInfo.getDataLengthForInterleavedBlock(i + 1);
                    errorSizes[i] = symbolInfo.rsBlockError;
                    startPos[i] = 0;
                    if (i > 0) {
                        startPos[i] = startPos[i - 1] + dataSizes[i];
                    }
                }

                for (int i = 0; i < blockCount; ++i) {
                    StringBuilder temp = new StringBuilder(dataSizes[i]);
                    int currentIndex = i;

                    // Block i takes every blockCount-th data codeword starting at i. Example: with
                    // 2 blocks and 8 data codewords, block 0 gets 0,2,4,6 and block 1 gets
                    // 1,3,5,7.
                    while (currentIndex < symbolDataCodewords) {
                        temp.append(codewordsString.charAt(currentIndex));
                        currentIndex += blockCount;
                    }

                    String ecc = ErrorCorrection.createErrorCodewords(errorSizes[i], temp.toString());
                    int currEccIndex;
                    int currCodewordsIndex = i;

                    // The error codewords interleave the same way after the data. Example: with 2
                    // blocks and rsBlockError 3, block 0 fills offsets 0,2,4 past the data and
                    // block 1 fills offsets 1,3,5.
                    for (currEccIndex = 0; currCodewordsIndex < errorSizes[i] * blockCount; currEccIndex++) {
                        codewordsBuilder.setCharAt(symbolDataCodewords + currCodewordsIndex, ecc.charAt(currEccIndex));
                        currCodewordsIndex += blockCount;
                    }
                }
            }

            String outCodewords = codewordsBuilder.toString();
            int dataRegionWidth
                    = symbolInfo.matrixWidth;
            int dataRegionHeight
                    = symbolInfo.matrixHeight;

            // The placement grid covers all data regions without their borders: horizontal regions
            // times matrixWidth columns, by vertical regions times matrixHeight rows.
            Placement placement = new Placement(outCodewords,
                    symbolInfo.getHorizontalDataRegions() * dataRegionWidth,
                    symbolInfo.getVerticalDataRegions() * dataRegionHeight);
            // The diagonal walk starts at row 4, column 0. codewordIndex counts the codewords
            // placed so far and names the next codeword to place.
            int placementRow = 4;
            int placementCol = 0;
            int codewordIndex = 0;

            int numColumns, numRows;
            byte[] matrix;
            do {
                numColumns = placement.numCols;
                numRows = placement.numRows;
                // Each of the four corner cases fires when the walk reaches one start point for
                // certain grid sizes. It places the eight bits of one codeword, numbered 1 to 8,
                // at fixed modules split between the left or bottom edge and the top-right corner.
                if (placementRow == numRows && placementCol == 0) {
                    placement.placeModule(numRows - 1, 0, codewordIndex, 1);
                    placement.placeModule(numRows - 1, 1, codewordIndex, 2);
                    placement.placeModule(numRows - 1, 2, codewordIndex, 3);
                    placement.placeModule(0, numColumns - 2, codewordIndex, 4);
                    placement.placeModule(0, numColumns - 1, codewordIndex, 5);
                    placement.placeModule(1, numColumns - 1, codewordIndex, 6);
                    placement.placeModule(2, numColumns - 1, codewordIndex, 7);
                    placement.placeModule(3, numColumns - 1, codewordIndex, 8);
                    ++codewordIndex;
                }

                if (placementRow == numRows - 2 && placementCol == 0 && numColumns % 4 != 0) {
                    placement.placeModule(numRows - 3, 0, codewordIndex, 1);
                    placement.placeModule(numRows - 2, 0, codewordIndex, 2);
                    placement.placeModule(numRows - 1, 0, codewordIndex, 3);
                    placement.placeModule(0, numColumns - 4, codewordIndex, 4);
                    placement.placeModule(0, numColumns - 3, codewordIndex, 5);
                    placement.placeModule(0, numColumns - 2, codewordIndex, 6);
                    placement.placeModule(0, numColumns - 1, codewordIndex, 7);
                    placement.placeModule(1, numColumns - 1, codewordIndex, 8);
                    ++codewordIndex;
                }

                if (placementRow == numRows - 2 && placementCol == 0 && numColumns % 8 == 4) {
                    placement.placeModule(numRows - 3, 0, codewordIndex, 1);
                    placement.placeModule(numRows - 2, 0, codewordIndex, 2);
                    placement.placeModule(numRows - 1, 0, codewordIndex, 3);
                    placement.placeModule(0, numColumns - 2, codewordIndex, 4);
                    placement.placeModule(0, numColumns - 1, codewordIndex, 5);
                    placement.placeModule(1, numColumns - 1, codewordIndex, 6);
                    placement.placeModule(2, numColumns - 1, codewordIndex, 7);
                    placement.placeModule(3, numColumns - 1, codewordIndex, 8);
                    ++codewordIndex;
                }

                if (placementRow == numRows + 4 && placementCol == 2 && numColumns % 8 == 0) {
                    placement.placeModule(numRows - 1, 0, codewordIndex, 1);
                    placement.placeModule(numRows - 1, numColumns - 1, codewordIndex, 2);
                    placement.placeModule(0, numColumns - 3, codewordIndex, 3);
                    placement.placeModule(0, numColumns - 2, codewordIndex, 4);
                    placement.placeModule(0, numColumns - 1, codewordIndex, 5);
                    placement.placeModule(1, numColumns - 3, codewordIndex, 6);
                    placement.placeModule(1, numColumns - 2, codewordIndex, 7);
                    placement.placeModule(1, numColumns - 1, codewordIndex, 8);
                    ++codewordIndex;
                }

                // sweep diagonally up and to the right
                do {
                    matrix = placement.bits;
                    // A module value below zero means the module is not yet filled. The bounds
                    // checks skip steps where the sweep lies outside the grid.
                    if (placementRow < numRows && placementCol >= 0 && matrix[placementRow * numColumns + placementCol] < 0) {
                        placement.placeCodeword(placementRow, placementCol, codewordIndex);
                        ++codewordIndex;
                    }

                    placementRow -= 2;
                    placementCol += 2;
                } while (placementRow >= 0 && placementCol < numColumns);

                // Moves one row down and three columns right to start the next sweep, which runs
                // down and to the left.
                ++placementRow;
                placementCol += 3;

                // sweep diagonally down and to the left
                do {
                    if (placementRow >= 0 && placementCol < numColumns && matrix[placementRow * numColumns + placementCol] < 0) {
                        placement.placeCodeword(placementRow, placementCol, codewordIndex);
                        ++codewordIndex;
                    }

                    placementRow += 2;
                    placementCol -= 2;
                } while (placementRow < numRows && placementCol >= 0);

                // Moves three rows down and one column right before the next upward sweep. The
                // walk ends only once both the row and the column are past the grid.
                placementRow += 3;
                ++placementCol;
            } while (placementRow < numRows || placementCol < numColumns);

            // If the walk left the bottom-right module empty, that module and the one at row
            // numRows-2, column numColumns-2 are set to 1. The other two modules of that 2x2
            // corner stay unfilled and later read as not 1.
            if (matrix[numRows * numColumns - 1] < 0) {
                matrix[numRows * numColumns - 1] = 1;
                matrix[numRows * numColumns - 1 - numColumns - 1] = 1;
            }

            int symbolDataWidth = symbolInfo.getHorizontalDataRegions() * dataRegionWidth;
            int symbolDataHeight = symbolInfo.getVerticalDataRegions() * dataRegionHeight;
            // The height is the data rows plus two border rows for each vertical region; for
            // example, one region of height 10 gives 12 rows.
            ByteMatrix placement2 = new ByteMatrix(symbolInfo.getSymbolWidth(),
                    symbolInfo.getVerticalDataRegions() * dataRegionHeight + (symbolInfo.getVerticalDataRegions() << 1));
            int matrixY = 0;

            for (int y = 0; y < symbolDataHeight; ++y) {
                int matrixX;
                // Before each region's first data row, a row that is set on even x is written
                // across the full symbol width.
                if (y % dataRegionHeight == 0) {
                    matrixX = 0;

                    for (int x = 0; x < symbolInfo.getSymbolWidth(); ++x) {
                        placement2.set(matrixX, matrixY, x % 2 == 0);
                        ++matrixX;
                    }

                    ++matrixY;
                }

                matrixX = 0;

                for (int x = 0; x < symbolDataWidth; ++x) {
                    // Each region's data columns are framed by a fully set column on the left and,
                    // on the right, a column that is set on even y.
                    if (x % dataRegionWidth == 0) {
                        placement2.set(matrixX, matrixY, true);
                        ++matrixX;
                    }

                    placement2.set(matrixX, matrixY, matrix[numColumns * y + x] == 1);
                    ++matrixX;
                    if (x % dataRegionWidth == dataRegionWidth - 1) {
                        placement2.set(matrixX, matrixY, y % 2 == 0);
                        ++matrixX;
                    }
                }

                ++matrixY;
                // After each region's last data row, a fully set row closes that region.
                if (y % dataRegionHeight == dataRegionHeight - 1) {
                    matrixX = 0;

                    for (int x = 0; x < symbolInfo.getSymbolWidth(); ++x) {
                        placement2.set(matrixX, matrixY, true);
                        ++matrixX;
                    }

                    ++matrixY;
                }
            }

            ByteMatrix byteMatrix = placement2;
            return bitBuilder(byteMatrix);
        }
    }

    /**
     * Scales each module to a square block and centers the result. Example: for a 14x14 input the
     * multiple is 200/14 = 14, the drawn area is 196, and the padding is (200-196)/2 = 2, so
     * module (x,y) covers pixels starting at (2+14x, 2+14y).
     */
    private BitMatrix bitBuilder(ByteMatrix input) {
        int margin = 0;
        int width = input.width;
        int height = input.height;
        int outputWidth = Math.max(200, width);
        int outputHeight = Math.max(200, height);
        int multiple = Math.min(outputWidth / width, outputHeight / height);
        int leftPadding = (outputWidth - width * multiple) / 2;
        int topPadding = (outputHeight - height * multiple) / 2;

        BitMatrix output;
        // When either side is larger than 200, the computed multiple is 1, so the symbol is copied
        // one pixel per module at the origin with no padding.
        if (200 < height || 200 < width) {
            output = new BitMatrix(width, height);
            leftPadding = margin;
            topPadding = margin;
        } else {
            output = new BitMatrix(200, 200);
        }

        // Clears every word of the output's bit array before any module is drawn.
        int[] array = output.bits;
        for (int j = 0; j < array.length; j++) {
            array[j] = 0;
        }

        for (int y = 0, outputY = topPadding; y < height; y++, outputY += multiple) {
            for (int x = 0, outputX = leftPadding; x < width; x++, outputX += multiple) {
                if (input.get(x, y) == 1) {
                    output.setRegion(outputX, outputY, multiple, multiple);
                }
            }
        }
        return output;
    }
}
