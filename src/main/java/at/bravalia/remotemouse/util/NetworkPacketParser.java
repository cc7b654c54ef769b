package at.bravalia.remotemouse.util;

import android.util.Log;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.Metadata;
import kotlin.NoWhenBranchMatchedException;
import kotlin.NotImplementedError;
import kotlin.Pair;
import kotlin.ranges.IntRange;
import kotlin.text.Charsets;

import java.net.DatagramPacket;
import java.nio.ByteBuffer;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

@Metadata(bv = {1, 0, 2}, d1 = {"\0J\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010 \n\u0002\b\u0002\n\u0002\u0010\u0012\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010!\n\u0002\b\u0002\n\u0002\u0010\b\n\0\n\u0002\u0010\u0005\n\u0002\b\u0003\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u001e\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\n2\u000e\b\u0002\u0010\u000b\u001a\b\u0012\u0004\u0012\u00020\u00010\fJ\u001d\u0010\r\u001a\u00020\u00042\u0006\u0010\u000e\u001a\u00020\u000f2\u0006\u0010\t\u001a\u00020\u0010H\0\u00a2\u0006\u0002\b\u0011J\u001c\u0010\u0012\u001a\b\u0012\u0004\u0012\u00020\u00040\u00132\u0006\u0010\u0014\u001a\u00020\u000f2\u0006\u0010\u0015\u001a\u00020\u0016J#\u0010\u0017\u001a\b\u0012\u0004\u0012\u00020\u00180\f2\u0006\u0010\u0019\u001a\u00020\u00012\u0006\u0010\t\u001a\u00020\u0010H\0\u00a2\u0006\u0002\b\u001aR\u0016\u0010\u0003\u001a\u0004\u0018\u00010\u0004X\u0080\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\u001b"}, d2 = {"Lat/bravalia/remotemouse/util/NetworkPacketParser;", "", "()V", "TAG", "", "getTAG$app_release", "()Ljava/lang/String;", "createDatagramPacket", "Ljava/net/DatagramPacket;", "type", "Lat/bravalia/remotemouse/util/NetworkContract$PacketTypes;", "payload", "", "parseEntryToString", "array", "", "Lat/bravalia/remotemouse/util/NetworkContract$SupportedTypes;", "parseEntryToString$app_release", "parsePacket", "", "packet", "length", "", "parseToEntry", "", "content", "parseToEntry$app_release", "app_release"}, k = 1, mv = {1, 1, 9})
public final class NetworkPacketParser {
    @Nullable
    private final String TAG;

    public NetworkPacketParser() {
        this.TAG = Reflection.getOrCreateKotlinClass(NetworkPacketParser.class).getSimpleName();
    }

    @NotNull
    public static DatagramPacket createDatagramPacket$default(NetworkPacketParser networkPacketParser, NetworkContract.PacketTypes packetTypes, List list, int obj, Object obj2) {
        if ((obj & 2) != 0) {
            list = new LinkedList<>();
        }
        return networkPacketParser.createDatagramPacket(packetTypes, list);
    }

    // Builds a packet of the signature, the packet type code and as many payload entries as the type's contract holds.
    @NotNull
    public final DatagramPacket createDatagramPacket(@NotNull NetworkContract.PacketTypes packetTypes, @NotNull List<? extends Object> list) {
        Intrinsics.checkParameterIsNotNull(packetTypes, "type");
        Intrinsics.checkParameterIsNotNull(list, "payload");
        Collection<Byte> linkedList = new LinkedList<>();
        linkedList.addAll(parseToEntry$app_release(NetworkContract.Companion.getSignature(), CollectionsKt.first(NetworkContract.Companion.getStubContract()).getFirst()));
        linkedList.addAll(parseToEntry$app_release(Integer.valueOf(packetTypes.getNetworkCode()), CollectionsKt.last(NetworkContract.Companion.getStubContract()).getFirst()));
        Iterator<? extends Object> it = list.iterator();
        Iterator<Pair<NetworkContract.SupportedTypes, Integer>> it2 = packetTypes.getContract().iterator();
        while (it.hasNext()) {
            if (!it2.hasNext()) {
                break;
            }
            linkedList.addAll(parseToEntry$app_release(it.next(), it2.next().getFirst()));
        }
        Log.d(this.TAG, linkedList.toString());
        return new DatagramPacket(CollectionsKt.toByteArray(linkedList), linkedList.size());
    }

    // Returns the packet's entries as strings, or an empty list if the packet is too short, has the wrong signature or an unknown type.
    @NotNull
    public final List<String> parsePacket(@NotNull byte[] bArr, int i) {
        Intrinsics.checkParameterIsNotNull(bArr, "packet");
        List<String> linkedList = new LinkedList<>();
        int i2 = 0;
        for (Pair pair : NetworkContract.Companion.getStubContract()) {
            if (((Number) pair.getSecond()).intValue() + i2 <= i) {
                linkedList.add(parseEntryToString$app_release(ArraysKt.sliceArray(bArr, new IntRange(i2, (i2 + ((Number) pair.getSecond()).intValue()) - 1)), (NetworkContract.SupportedTypes) pair.getFirst()));
                i2 += ((Number) pair.getSecond()).intValue();
            } else {
                return new LinkedList<>();
            }
        }
        NetworkContract.PacketTypes packetType = NetworkContract.PacketTypes.Companion.fromNetworkCode(Integer.parseInt(CollectionsKt.last(linkedList)));
        if (Intrinsics.areEqual(linkedList.get(0), NetworkContract.Companion.getSignature()) && packetType != null) {
            for (Pair pair2 : packetType.getContract()) {
                String parseEntryToString;
                if (i2 + ((Number) pair2.getSecond()).intValue() <= i) {
                    // an entry of size 0 takes the rest of the packet
                    if (((Number) pair2.getSecond()).intValue() == 0) {
                        parseEntryToString = parseEntryToString$app_release(ArraysKt.sliceArray(bArr, new IntRange(i2, i - 1)), (NetworkContract.SupportedTypes) pair2.getFirst());
                    } else {
                        parseEntryToString = parseEntryToString$app_release(ArraysKt.sliceArray(bArr, new IntRange(i2, (i2 + ((Number) pair2.getSecond()).intValue()) - 1)), (NetworkContract.SupportedTypes) pair2.getFirst());
                    }
                    linkedList.add(parseEntryToString);
                    i2 += ((Number) pair2.getSecond()).intValue();
                } else {
                    return new LinkedList<>();
                }
            }
            return linkedList;
        }
        return new LinkedList<>();
    }

    @NotNull
    public final String parseEntryToString$app_release(@NotNull byte[] bArr, @NotNull NetworkContract.SupportedTypes supportedTypes) {
        Intrinsics.checkParameterIsNotNull(bArr, "array");
        Intrinsics.checkParameterIsNotNull(supportedTypes, "type");
        switch (supportedTypes) {
            case UTF8:
                return new String(bArr, Charsets.UTF_8);
            case ASCII:
                return new String(bArr, Charsets.US_ASCII);
            case NUMBER_16BIT:
                int i = 0;
                for (byte b : bArr) {
                    // big-endian, bytes read unsigned
                    i = (i << 8) + (b & 0xFF);
                }
                return String.valueOf(i);
            default:
                throw new NotImplementedError("invalid datatype recived from server");
        }
    }

    @NotNull
    public final List<Byte> parseToEntry$app_release(@NotNull Object obj, @NotNull NetworkContract.SupportedTypes supportedTypes) {
        Intrinsics.checkParameterIsNotNull(obj, "content");
        Intrinsics.checkParameterIsNotNull(supportedTypes, "type");
        byte[] bytes;
        switch (supportedTypes) {
            case UTF8:
                if (!(obj instanceof String)) {
                    return CollectionsKt.emptyList();
                }
                bytes = ((String) obj).getBytes(Charsets.UTF_8);
                Intrinsics.checkExpressionValueIsNotNull(bytes, "(this as java.lang.String).getBytes(charset)");
                return ArraysKt.toList(bytes);
            case UTF32:
                if (!(obj instanceof String)) {
                    return CollectionsKt.emptyList();
                }
                bytes = ((String) obj).getBytes(Charsets.INSTANCE.UTF32());
                Intrinsics.checkExpressionValueIsNotNull(bytes, "(this as java.lang.String).getBytes(charset)");
                return ArraysKt.toList(bytes);
            case ASCII:
                if (!(obj instanceof String)) {
                    return CollectionsKt.emptyList();
                }
                bytes = ((String) obj).getBytes(Charsets.US_ASCII);
                Intrinsics.checkExpressionValueIsNotNull(bytes, "(this as java.lang.String).getBytes(charset)");
                return ArraysKt.toList(bytes);
            case NUMBER_16BIT:
                if (!(obj instanceof Number)) {
                    return CollectionsKt.emptyList();
                }
                bytes = ByteBuffer.allocate(2).putShort((short) ((Integer) obj).intValue()).array();
                Intrinsics.checkExpressionValueIsNotNull(bytes, "ByteBuffer.allocate(2).p\u2026number.toShort()).array()");
                return ArraysKt.toList(bytes);
            case NUMBER_32BIT:
                if (!(obj instanceof Number)) {
                    return CollectionsKt.emptyList();
                }
                bytes = ByteBuffer.allocate(4).putInt(((Integer) obj).intValue()).array();
                Intrinsics.checkExpressionValueIsNotNull(bytes, "ByteBuffer.allocate(4).putInt(number).array()");
                return ArraysKt.toList(bytes);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
