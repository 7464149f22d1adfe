/*
 * Checks hand-written protobuf wire bytes against two message types, one with a single bytes field
 * and one with a string-to-bytes map. Each message is parsed through its default instance's parser
 * and then compared field by field or byte by byte.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.protobuf.ByteString;

import org.junit.Test;

public class StoreMessagesTest {

    @Test
    public void aDataRequestWritesAndReadsItsBytes() throws Exception {
        DataRequest.DataRequestBuilder builder = DataRequest.newBuilder();
        builder.setData(ByteString.copyFrom(new byte[]{1, 2, 3}));
        byte[] wire = builder.build().toByteArray();
        // 0x0a is the tag for field 1 with wire type 2, length-delimited: (1 << 3) | 2 = 10. It is
        // followed by the length 3 and the three payload bytes.
        assertArrayEquals(new byte[]{0x0a, 3, 1, 2, 3}, wire);
        DataRequest read = DataRequest.DEFAULT_INSTANCE.getParserForType().parseFrom(wire);
        assertEquals(ByteString.copyFrom(new byte[]{1, 2, 3}), read.data_);
    }

    @Test
    public void aRequestMapReadsItsEntries() throws Exception {
        // Field 1, one map entry: key "k" (field 1), value 0x01 0x02 (field 2).
        byte[] wire = {0x0a, 7, 0x0a, 1, 'k', 0x12, 2, 1, 2};
        UniversalRequestMap read = UniversalRequestMap.DEFAULT_INSTANCE.getParserForType().parseFrom(wire);
        assertEquals(ByteString.copyFrom(new byte[]{1, 2}), read.universalRequestMap_.get("k"));
        // Serializing again gives the same nine bytes, so the map entry is written back with the
        // same tags and lengths.
        assertArrayEquals(wire, read.toByteArray());
    }
}
