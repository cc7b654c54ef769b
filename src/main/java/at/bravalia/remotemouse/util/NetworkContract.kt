/*
 * Describes the wire format as ordered lists of field type and byte width, and ties each packet
 * code to one such list. The stub fields, a fixed ASCII signature and a 16-bit value, come before
 * the fields of a packet's own contract. The position constants index into that combined sequence.
 * The key tables convert Android key codes and meta flags into protocol codes.
 */
package at.bravalia.remotemouse.util

import android.view.KeyEvent
import java.util.TreeMap

class NetworkContract {

    companion object {
        /**
         * Its encoded byte length sets the width of the first stub field, so changing this text
         * changes the stub layout.
         */
        val signature = "GBRemote0000"
        /**
         * Only its byte length is used here; it fixes the width of the ASCII field in the hello
         * and bye contracts.
         */
        val dummyMacAddress = "000000000000"

        /**
         * Index 0 is the signature and index 1 is the 16-bit value that
         * POSITION_OF_TYPE_IN_STUB_CONTRACT points at.
         */
        val stubContract = listOf(
            Pair(SupportedTypes.ASCII, signature.toByteArray().size),
            Pair(SupportedTypes.NUMBER_16BIT, Short.SIZE_BYTES)
        )

        /**
         * The text field here (UTF8) and the one in textContract (UTF32) carry a width of 0,
         * unlike the fixed numeric and ASCII fields.
         */
        val helloContract = listOf(
            Pair(SupportedTypes.NUMBER_16BIT, Short.SIZE_BYTES),
            Pair(SupportedTypes.ASCII, dummyMacAddress.toByteArray().size),
            Pair(SupportedTypes.UTF8, 0)
        )

        val byeContract = listOf(
            Pair(SupportedTypes.ASCII, dummyMacAddress.toByteArray().size)
        )

        val mouseMoveContract = listOf(
                Pair(SupportedTypes.NUMBER_32BIT, Int.SIZE_BYTES),
                Pair(SupportedTypes.NUMBER_32BIT, Int.SIZE_BYTES)
        )

        val mouseScrollContract = listOf(
                Pair(SupportedTypes.NUMBER_32BIT, Int.SIZE_BYTES),
                Pair(SupportedTypes.NUMBER_32BIT, Int.SIZE_BYTES)
        )

        val textContract = listOf(
                Pair(SupportedTypes.UTF32, 0)
        )

        val specialContract = listOf(
                Pair(SupportedTypes.NUMBER_32BIT, Int.SIZE_BYTES)
        )

        val emptyContract = listOf<Pair<SupportedTypes, Int>>()

        // Positions refer to the stub contract followed by the hello contract
        val POSITION_OF_TYPE_IN_STUB_CONTRACT = 1
        /**
         * With a two-field stub this is 2, the index of hello's 16-bit field in the combined
         * stub-plus-hello sequence.
         */
        val POSITION_OF_KIND_IN_HELLO_CONTRACT = stubContract.size
        /**
         * With a two-field stub and a three-field hello this is 2 + 3 - 1 = 4, the last combined
         * index, which is hello's UTF8 field.
         */
        val POSITION_OF_NAME_IN_HELLO_CONTRACT = stubContract.size + helloContract.size - 1


        // Android key codes mapped to the protocol's special key codes
        val specialKeyTranslation: TreeMap<Number, Number> = TreeMap(mapOf(
                KeyEvent.KEYCODE_ENTER to 0x01,
                KeyEvent.KEYCODE_DEL to 0x02,
                KeyEvent.KEYCODE_F1 to 0x03,
                KeyEvent.KEYCODE_F2 to 0x04,
                KeyEvent.KEYCODE_F3 to 0x05,
                KeyEvent.KEYCODE_F4 to 0x06,
                KeyEvent.KEYCODE_F5 to 0x07,
                KeyEvent.KEYCODE_F6 to 0x08,
                KeyEvent.KEYCODE_F7 to 0x09,
                KeyEvent.KEYCODE_F8 to 0x0a,
                KeyEvent.KEYCODE_F9 to 0x0b,
                KeyEvent.KEYCODE_F10 to 0x0c,
                KeyEvent.KEYCODE_F11 to 0x0d,
                KeyEvent.KEYCODE_F12 to 0x0e,
                KeyEvent.KEYCODE_ESCAPE to 0x0f,
                KeyEvent.KEYCODE_MOVE_HOME to 0x13,
                KeyEvent.KEYCODE_PAGE_UP to 0x14,
                KeyEvent.KEYCODE_MOVE_END to 0x15,
                KeyEvent.KEYCODE_PAGE_DOWN to 0x16,
                KeyEvent.KEYCODE_DPAD_UP to 0x17,
                KeyEvent.KEYCODE_DPAD_LEFT to 0x18,
                KeyEvent.KEYCODE_DPAD_DOWN to 0x19,
                KeyEvent.KEYCODE_DPAD_RIGHT to 0x1a
        ))

        // Meta state flags mapped to a pair of protocol key codes
        val metaKeyTranslation: Map<Number, Pair<Number, Number>> = mapOf(
            KeyEvent.META_CTRL_ON to Pair(0x11, 0x1b),
            KeyEvent.META_ALT_ON to Pair(0x12, 0x1c)
        )
    }

    enum class SupportedTypes {
        ASCII, NUMBER_16BIT, NUMBER_32BIT, UTF8, UTF32
    }

    /**
     * The constructor arguments become networkCode and contract, so each constant binds one
     * numeric code to one field layout.
     */
    enum class PacketTypes(code: Int, definition: List<Pair<NetworkContract.SupportedTypes, Int>>) {
        HELLO(1, helloContract),
        BYE(2, byeContract),
        /**
         * Click packets have an empty contract, so they add no fields after the stub.
         */
        CLICK(1001, emptyContract),
        RIGHT_CLICK(1002, emptyContract),
        MOUSE_MOVE(1003, mouseMoveContract),
        MOUSE_SCROLL(1004, mouseScrollContract),
        TEXT(1005, textContract),
        SPECIAL_KEY(1006, specialContract);

        /**
         * This is the value matched by fromNetworkCode, so each code must stay distinct.
         */
        val networkCode: Int = code
        val contract: List<Pair<NetworkContract.SupportedTypes, Int>> = definition

        companion object {
            fun fromNetworkCode(findCode: Int): PacketTypes? {
                // Null when no packet type has this code. If two types ever shared a code, only
                // the first declared would be returned.
                return PacketTypes.values().firstOrNull { it.networkCode == findCode }
            }
        }
    }

}
