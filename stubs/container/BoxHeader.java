package container;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;

/* Stand-in for the ads SDK's copy of a RIFF chunk header reader: peeks the id and little-endian size. */
public class BoxHeader {
    public final int type;
    public final long size;

    BoxHeader(int type, long size) {
        this.type = type;
        this.size = size;
    }

    public static BoxHeader peek(ExtractorInput input, ParsableByteArray scratch) throws IOException {
        input.peekFully(scratch.getData(), 0, 8);
        scratch.setPosition(0);
        return new BoxHeader(scratch.readInt(), scratch.readLittleEndianUnsignedInt());
    }
}
