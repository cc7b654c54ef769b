/*
 * Checks NetworkPacketParser against hand-built byte layouts, running under Robolectric. The first
 * test walks every PacketTypes value: it builds a datagram from a sample payload and compares its
 * bytes with wire(type). For the types in READ_BY_THE_APP, it also parses those bytes back and
 * expects the signature, the decimal type code and each field as a string. The second test expects
 * parsePacket to give an empty list for a bad signature, an unknown type code or a cut-off length.
 */
package at.bravalia.remotemouse.util;

import static java.nio.charset.StandardCharsets.US_ASCII;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.DatagramPacket;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import at.bravalia.remotemouse.util.NetworkContract.PacketTypes;

@RunWith(RobolectricTestRunner.class)
public class NetworkPacketParserTest {
  /**
   * Twelve ASCII bytes, so the 16-bit type code starts at offset SIGNATURE.length() in every
   * packet.
   */
  private static final String SIGNATURE = "GBRemote0000";
  private static final String ID = "0242AC110002";
  /**
   * The ü takes two bytes in UTF-8, so the seven characters become eight bytes, which tests the
   * name's encoding rather than a plain char copy.
   */
  private static final String NAME = "Büro-PC";
  /**
   * The emoji is one code point but two Java chars, so its UTF-32 form shows whether text is
   * encoded by code point.
   */
  private static final String TEXT = "Grüße 😀";
  /** The parser reads what a desktop sends; it has no reading for 32-bit numbers and UTF-32 text. */
  private static final EnumSet<PacketTypes> READ_BY_THE_APP =
      EnumSet.of(PacketTypes.HELLO, PacketTypes.BYE, PacketTypes.CLICK, PacketTypes.RIGHT_CLICK);

  private final NetworkPacketParser parser = new NetworkPacketParser();

  @Test
  public void buildsEachPacketTypeInTheWireLayoutAndReadsBackWhatTheAppReceives() {
    // Any type without a case in payload() and wire() gets an empty payload, so it is checked as a
    // header-only packet.
    for (PacketTypes type : PacketTypes.values()) {
      List<Object> payload = payload(type);
      byte[] built = bytes(parser.createDatagramPacket(type, payload));

      assertArrayEquals(type.name(), wire(type), built);
      if (READ_BY_THE_APP.contains(type)) {
        List<String> expected = new ArrayList<>(Arrays.asList(SIGNATURE, String.valueOf(type.getNetworkCode())));
        for (Object field : payload) {
          // For HELLO this gives "2", the ID and the NAME after the signature and the code.
          expected.add(String.valueOf(field));
        }
        assertEquals(type.name(), expected, parser.parsePacket(built, built.length));
      }
    }
  }

  @Test
  public void rejectsAWrongSignatureAnUnknownTypeOrAShortPacket() {
    byte[] hello = bytes(parser.createDatagramPacket(PacketTypes.HELLO, payload(PacketTypes.HELLO)));
    byte[] wrongSignature = hello.clone();
    wrongSignature[0] = 'g';

    assertTrue(parser.parsePacket(wrongSignature, wrongSignature.length).isEmpty());
    byte[] unknownType = hello.clone();
    unknownType[SIGNATURE.length()] = 0x7F; // a type code that no packet type has
    assertTrue(parser.parsePacket(unknownType, unknownType.length).isEmpty());
    // cut inside the header, and inside the HELLO's id
    assertTrue(parser.parsePacket(hello, SIGNATURE.length() + 1).isEmpty());
    // 12 + 2 + 2 + 12 - 1 = 27 bytes: a 14-byte header and the 2-byte kind, then only 11 of the 12
    // id bytes.
    assertTrue(parser.parsePacket(hello, SIGNATURE.length() + 2 + 2 + ID.length() - 1).isEmpty());
  }

  /** A sample payload for each type, in the order of its contract. */
  private static List<Object> payload(PacketTypes type) {
    switch (type) {
      case HELLO: return Arrays.asList(2, ID, NAME);
      case BYE: return Arrays.asList(ID);
      // -3 checks the sign, and 70000 lies outside 16 bits, so a field written as a short would
      // not match wire's putInt.
      case MOUSE_MOVE: case MOUSE_SCROLL: return Arrays.asList(-3, 70000);
      case TEXT: return Arrays.asList(TEXT);
      case SPECIAL_KEY: return Arrays.asList(0x13);
      default: return Collections.emptyList();
    }
  }

  /** The bytes the desktop expects for the sample payload: signature, 16-bit type, then the fields. */
  private static byte[] wire(PacketTypes type) {
    // A fresh ByteBuffer is big-endian, so the type and numbers are compared in network order. 100
    // bytes covers the largest sample: TEXT is 14 + 7 × 4 = 42 bytes, and an overflow would throw.
    ByteBuffer out = ByteBuffer.allocate(100).put(SIGNATURE.getBytes(US_ASCII)).putShort((short) type.getNetworkCode());
    switch (type) {
      case HELLO: out.putShort((short) 2).put(ID.getBytes(US_ASCII)).put(NAME.getBytes(UTF_8)); break;
      case BYE: out.put(ID.getBytes(US_ASCII)); break;
      case MOUSE_MOVE: case MOUSE_SCROLL: out.putInt(-3).putInt(70000); break;
      case TEXT: out.put(TEXT.getBytes(Charset.forName("UTF-32"))); break;
      case SPECIAL_KEY: out.putInt(0x13); break;
      default: break;
    }
    // Only the bytes written so far are kept, not the unused rest of the 100-byte array.
    return Arrays.copyOf(out.array(), out.position());
  }

  private static byte[] bytes(DatagramPacket packet) {
    // The packet's array may be longer than its data, so only the offset-to-length window is
    // compared.
    return Arrays.copyOfRange(packet.getData(), packet.getOffset(), packet.getOffset() + packet.getLength());
  }
}
